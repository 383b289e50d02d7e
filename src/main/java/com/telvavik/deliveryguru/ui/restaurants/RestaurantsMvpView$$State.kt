/*
 * Sits between RestaurantsPresenter and the attached RestaurantsActivity. Every presenter call
 * becomes a command that is queued and, when a view is attached, applied to it at once. All four
 * commands use AddToEndStrategy, so the queue grows with each call. A view that attaches later
 * sees the same calls in the same order, for example a list in server order followed by the sorted
 * list.
 */
package com.telvavik.deliveryguru.ui.restaurants

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.telvavik.deliveryguru.data.api.models.Restaurant

/**
 * Records each call as a command and forwards it to the attached views; a view attaching
 * later gets the recorded commands replayed.
 */
class `RestaurantsMvpView$$State` :
    MvpViewState<RestaurantsMvpView>(),
    RestaurantsMvpView {

    /**
     * A load that finishes while no view is attached is only queued here, and reaches the activity
     * when a view next attaches.
     */
    override fun onRestaurantsLoaded(restaurants: List<Restaurant>) {
        val command = OnRestaurantsLoadedCommand(restaurants)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) view.onRestaurantsLoaded(restaurants)
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Errors are queued like results, so a replay passes loaded lists and errors to the view in
     * the order they happened.
     */
    override fun onRestaurantsLoadingError(e: Throwable) {
        val command = OnRestaurantsLoadingErrorCommand(e)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) view.onRestaurantsLoadingError(e)
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Block and unblock calls are queued too, so a replay restores the blocking state in call
     * order.
     */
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
     * Keeps the list reference for replay; the list is not copied here.
     */
    inner class OnRestaurantsLoadedCommand(val restaurants: List<Restaurant>) : ViewCommand<RestaurantsMvpView>(
        "onRestaurantsLoaded",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: RestaurantsMvpView) { mvpView.onRestaurantsLoaded(restaurants) }
    }

    /**
     * Stores the throwable, so a replay shows the same error.
     */
    inner class OnRestaurantsLoadingErrorCommand(val e: Throwable) : ViewCommand<RestaurantsMvpView>(
        "onRestaurantsLoadingError",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: RestaurantsMvpView) { mvpView.onRestaurantsLoadingError(e) }
    }

    inner class BlockUiCommand() : ViewCommand<RestaurantsMvpView>(
        "blockUi",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: RestaurantsMvpView) { mvpView.blockUi() }
    }

    inner class UnblockUiCommand() : ViewCommand<RestaurantsMvpView>(
        "unblockUi",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: RestaurantsMvpView) { mvpView.unblockUi() }
    }
}
