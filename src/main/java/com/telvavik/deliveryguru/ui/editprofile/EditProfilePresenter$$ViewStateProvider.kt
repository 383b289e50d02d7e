/*
 * Gives Moxy a fresh EditProfileMvpView$$State to serve as the presenter's viewState, which
 * records view calls and forwards them.
 */
package com.telvavik.deliveryguru.ui.editprofile

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `EditProfilePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `EditProfileMvpView$$State`()
    }
}
