/*
 * Gives each new presenter a fresh CheckoutSuccessMvpView$$State, which queues view calls and
 * replays them when a view attaches.
 */
package com.telvavik.deliveryguru.ui.checkout

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CheckoutSuccessPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CheckoutSuccessMvpView$$State`()
    }
}
