package com.telvavik.deliveryguru.ui.cart.recommended

import com.arellomobile.mvp.MvpView

interface RecommendedMvpView : MvpView
