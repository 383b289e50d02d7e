package com.telvavik.deliveryguru.ui.menu.search

import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * Stands in for the real views. Each call is recorded as a command and forwarded to every attached
 * view, so views that attach later can be brought up to date from the recorded commands.
 */
class `ItemSearchMvpView$$State` : MvpViewState<ItemSearchMvpView>(), ItemSearchMvpView
