package com.telvavik.deliveryguru.ui.restaurant

import com.arellomobile.mvp.MvpView

interface RestaurantViewMvpView : MvpView {
    fun blockUi()

    fun unblockUi()

    /**
     * The route could not start: no permission, location off or no fix.
     */
    fun onLocationError(e: Throwable)
}
