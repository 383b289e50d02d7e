package com.telvavik.deliveryguru.ui.auth

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `AuthPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * A fresh state object on every call, so command queues are never shared.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `AuthMvpView$$State`()
    }
}
