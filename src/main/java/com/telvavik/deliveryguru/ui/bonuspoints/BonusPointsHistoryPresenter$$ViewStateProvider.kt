package com.telvavik.deliveryguru.ui.bonuspoints

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `BonusPointsHistoryPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * A fresh state object on every call, so command queues are never shared.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BonusPointsHistoryMvpView$$State`()
    }
}
