package com.telvavik.deliveryguru.ui.cart.recommended

import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * Stands in for the real views. Each call is recorded as a command and forwarded to every attached
 * view, so views that attach later can be brought up to date from the recorded commands.
 */
class `RecommendedMvpView$$State` : MvpViewState<RecommendedMvpView>(), RecommendedMvpView
