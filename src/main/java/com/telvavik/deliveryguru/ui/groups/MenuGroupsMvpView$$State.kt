/*
 * Queues every groups list the presenter sends to the menu groups view and passes it on to each
 * attached view. Because each call is appended, a view that attaches later has every earlier list
 * replayed in order. With no view attached, the list is only queued and afterApply is not reached.
 */
package com.telvavik.deliveryguru.ui.groups

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `MenuGroupsMvpView$$State` : MvpViewState<MenuGroupsMvpView>(), MenuGroupsMvpView {
    override fun onMenuGroupsLoaded(menuGroups: List<MenuCategory>) {
        val command = OnMenuGroupsLoadedCommand(menuGroups)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.onMenuGroupsLoaded(menuGroups)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * AddToEndStrategy appends every call, so a view attaching later gets them all, in order.
     */
    inner class OnMenuGroupsLoadedCommand(val menuGroups: List<MenuCategory>) : ViewCommand<MenuGroupsMvpView>("onMenuGroupsLoaded", AddToEndStrategy::class.java) {
        override fun apply(mvpView: MenuGroupsMvpView) {
            mvpView.onMenuGroupsLoaded(menuGroups)
        }
    }
}
