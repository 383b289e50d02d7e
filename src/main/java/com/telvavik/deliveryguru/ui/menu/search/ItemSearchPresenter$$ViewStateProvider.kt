/*
 * Each call returns a new ItemSearchMvpView$$State, which records ItemSearchPresenter's view calls
 * and replays them to attached views.
 */
package com.telvavik.deliveryguru.ui.menu.search

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ItemSearchPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ItemSearchMvpView$$State`()
    }
}
