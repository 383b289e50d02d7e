/*
 * Moxy's view state for NavigationActivityMvpView: each call becomes an AddToEndStrategy command,
 * is queued first, and reaches the attached views at once if there are any.
 */
package com.telvavik.deliveryguru.ui.base

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.telvavik.deliveryguru.data.api.models.Region

/**
 * Records each call as a command and forwards it to the attached views; a view attaching later
 * gets the commands it has not seen yet.
 */
class `NavigationActivityMvpView$$State` :
    MvpViewState<NavigationActivityMvpView>(),
    NavigationActivityMvpView {

    /**
     * Every loaded region is queued, so a view attaching after two loads gets both regions in
     * order and ends on the later one.
     */
    override fun onCurrentRegionLoaded(region: Region) {
        val command = OnCurrentRegionLoadedCommand(region)
        mViewCommands.beforeApply(command)
        // While the presenter is detached, as between onPause and onResume, the command only waits
        // in the queue.
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) view.onCurrentRegionLoaded(region)
            mViewCommands.afterApply(command)
        }
    }

    override fun onDeliveryConditionsUrlLoaded(url: String) {
        val command = OnDeliveryConditionsUrlLoadedCommand(url)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) view.onDeliveryConditionsUrlLoaded(url)
            mViewCommands.afterApply(command)
        }
    }

    inner class OnCurrentRegionLoadedCommand(val region: Region) : ViewCommand<NavigationActivityMvpView>(
        "onCurrentRegionLoaded",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: NavigationActivityMvpView) { mvpView.onCurrentRegionLoaded(region) }
    }

    /**
     * Keeps the url for replay; the presenter calls onDeliveryConditionsUrlLoaded only with a
     * non-empty url.
     */
    inner class OnDeliveryConditionsUrlLoadedCommand(val url: String) : ViewCommand<NavigationActivityMvpView>(
        "onDeliveryConditionsUrlLoaded",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: NavigationActivityMvpView) { mvpView.onDeliveryConditionsUrlLoaded(url) }
    }
}
