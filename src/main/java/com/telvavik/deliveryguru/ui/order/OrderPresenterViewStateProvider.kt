/*
 * Provides the presenter's view state by returning a new OrderMvpView$$State each time it is
 * asked.
 */
package com.telvavik.deliveryguru.ui.order

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `OrderPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView>? {
        return `OrderMvpView$$State`()
    }
}
