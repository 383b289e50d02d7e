package com.telvavik.deliveryguru.ui.events.eventcard

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `EventCardPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * A fresh state object on every call, so command queues are never shared.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `EventCardMvpView$$State`()
    }
}
