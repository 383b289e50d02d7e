/*
 * Implements RestaurantActivityMvpView by turning each call into a ViewCommand. Every method
 * queues its command before checking for views, delivers it to each attached view, then marks it
 * applied. Each command's apply repeats the same view call when the queue is replayed.
 */
package com.telvavik.deliveryguru.ui.restaurant

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.telvavik.deliveryguru.data.api.models.RestaurantFromServer

/**
 * Records each call as a command and forwards it to the attached views; a view attaching
 * later gets the recorded commands replayed.
 */
class `RestaurantActivityMvpView$$State` :
    MvpViewState<RestaurantActivityMvpView>(),
    RestaurantActivityMvpView {

    /**
     * With no view attached, the restaurant waits in the queue and reaches the next view that
     * attaches.
     */
    override fun onRestaurantLoaded(restaurant: RestaurantFromServer) {
        val command = OnRestaurantLoadedCommand(restaurant)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) view.onRestaurantLoaded(restaurant)
            // afterApply is reached only when at least one view received the call.
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Errors take the same path, so a view that attaches after a failure still receives the error.
     */
    override fun onRestaurantLoadingError(e: Throwable) {
        val command = OnRestaurantLoadingErrorCommand(e)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) view.onRestaurantLoadingError(e)
            mViewCommands.afterApply(command)
        }
    }

    override fun blockUi() {
        val command = BlockUiCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) view.blockUi()
            mViewCommands.afterApply(command)
        }
    }

    override fun unblockUi() {
        val command = UnblockUiCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) view.unblockUi()
            mViewCommands.afterApply(command)
        }
    }

    /**
     * AddToEndStrategy appends every call, so a later view replays each loaded and error call in
     * the order they came, ending on the newest.
     */
    inner class OnRestaurantLoadedCommand(val restaurant: RestaurantFromServer) : ViewCommand<RestaurantActivityMvpView>(
        "onRestaurantLoaded",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: RestaurantActivityMvpView) { mvpView.onRestaurantLoaded(restaurant) }
    }

    inner class OnRestaurantLoadingErrorCommand(val e: Throwable) : ViewCommand<RestaurantActivityMvpView>(
        "onRestaurantLoadingError",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: RestaurantActivityMvpView) { mvpView.onRestaurantLoadingError(e) }
    }

    /**
     * Both blocking and unblocking are kept: blockUi then unblockUi while detached replays both,
     * leaving the view unblocked.
     */
    inner class BlockUiCommand() : ViewCommand<RestaurantActivityMvpView>(
        "blockUi",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: RestaurantActivityMvpView) { mvpView.blockUi() }
    }

    inner class UnblockUiCommand() : ViewCommand<RestaurantActivityMvpView>(
        "unblockUi",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: RestaurantActivityMvpView) { mvpView.unblockUi() }
    }
}
