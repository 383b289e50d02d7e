/*
 * Moxy asks this for NavigationActivityPresenter's view state; the returned
 * NavigationActivityMvpView$$State queues every viewState call it makes.
 */
package com.telvavik.deliveryguru.ui.base

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `NavigationActivityPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * A fresh state per presenter; none is shared.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `NavigationActivityMvpView$$State`()
    }
}
