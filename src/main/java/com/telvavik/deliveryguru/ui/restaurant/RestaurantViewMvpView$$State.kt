package com.telvavik.deliveryguru.ui.restaurant

import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * Records each call as a command and forwards it to the attached views; the view has no commands
 * yet.
 */
class `RestaurantViewMvpView$$State` :
    MvpViewState<RestaurantViewMvpView>(),
    RestaurantViewMvpView
