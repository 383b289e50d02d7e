/*
 * Sits between RestaurantViewPresenter and the RestaurantView attached to it. Each method the
 * presenter calls builds a command, hands it to the command queue, and applies it to every
 * attached view. All three commands use AddToEndStrategy, so each call is appended to the queue
 * and replayed in call order to a view that attaches later.
 */
package com.telvavik.deliveryguru.ui.restaurant

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

/**
 * Records each call as a command and forwards it to the attached views; a view attaching
 * later gets the recorded commands replayed.
 */
class `RestaurantViewMvpView$$State` :
    MvpViewState<RestaurantViewMvpView>(),
    RestaurantViewMvpView {

    /**
     * beforeApply queues the command even when no view is attached. The views receive the call,
     * and afterApply runs, only when at least one view is attached.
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

    override fun onLocationError(e: Throwable) {
        val command = OnLocationErrorCommand(e)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) view.onLocationError(e)
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Carries no data; applying it repeats blockUi on the given view.
     */
    inner class BlockUiCommand() : ViewCommand<RestaurantViewMvpView>(
        "blockUi",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: RestaurantViewMvpView) { mvpView.blockUi() }
    }

    inner class UnblockUiCommand() : ViewCommand<RestaurantViewMvpView>(
        "unblockUi",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: RestaurantViewMvpView) { mvpView.unblockUi() }
    }

    /**
     * Keeps the throwable, so a replay passes the same error to the view.
     */
    inner class OnLocationErrorCommand(val e: Throwable) : ViewCommand<RestaurantViewMvpView>(
        "onLocationError",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: RestaurantViewMvpView) { mvpView.onLocationError(e) }
    }
}
