/*
 * Supplies the presenter's view state, returning a new OnlinePaymentMvpView$$State each time it is
 * asked.
 */
package com.telvavik.deliveryguru.ui.onlinepayment

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `OnlinePaymentPresenter$$ViewStateProvider` : ViewStateProvider(){
    override fun getViewState(): MvpViewState<out MvpView> {
        return `OnlinePaymentMvpView$$State`()
    }
}
