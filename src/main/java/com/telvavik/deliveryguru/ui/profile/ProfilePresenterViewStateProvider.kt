/*
 * Supplies the presenter's view state by creating a new ProfileMvpView$$State on each getViewState
 * call.
 */
package com.telvavik.deliveryguru.ui.profile

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ProfilePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ProfileMvpView$$State`();
    }

}
