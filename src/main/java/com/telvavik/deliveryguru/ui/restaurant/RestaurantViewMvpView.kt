package com.telvavik.deliveryguru.ui.restaurant

import com.arellomobile.mvp.MvpView

interface RestaurantViewMvpView : MvpView
