/*
 * Stands between the presenter and its views by wrapping each OrdersMvpView call in a command. The
 * command goes to the command queue and is then forwarded to every attached view. With no view
 * attached, the call is only queued, and Moxy replays queued commands to a view that attaches
 * later. Every command here uses AddToEndStrategy, so the queue keeps all calls in the order they
 * were made.
 */
package com.telvavik.deliveryguru.ui.orders

import com.arellomobile.mvp.viewstate.MvpViewState
import com.telvavik.deliveryguru.data.api.models.Order
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `OrdersMvpView$$State` : MvpViewState<OrdersMvpView>(), OrdersMvpView {
    override fun showLoading() {
        val command = ShowLoadingCommand()
        // beforeApply runs first, so the command is queued even when no view is there to receive
        // it now.
        mViewCommands.beforeApply(command)
        // afterApply runs only when at least one view got the call. Under AddToEndStrategy it
        // removes nothing either way.
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showLoading()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun onDataLoaded(orders: List<Order>, error: Throwable?) {
        // The list and the error travel together in one command, so a replay gives a later view
        // the same pair. For example, a cached list arrives together with the server error that
        // caused it.
        val command = OnDataLoadedCommand(orders, error)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.onDataLoaded(orders, error)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * An error goes through the queue like any other call, so a view that attaches after the
     * failure still sees it.
     */
    override fun onDataLoadingError(e: Throwable) {
        val command = OnDataLoadingErrorCommand(e)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.onDataLoadingError(e)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * blockUi and unblockUi are queued as separate commands, so a replay ends in whichever of the
     * two came last.
     */
    override fun blockUi() {
        val command = BlockUiCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.blockUi()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun unblockUi() {
        val command = UnblockUiCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.unblockUi()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * AddToEndStrategy appends every call, so a view attaching later gets them all, in order.
     */
    inner class ShowLoadingCommand : ViewCommand<OrdersMvpView>("showLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: OrdersMvpView) {
            mvpView.showLoading()
        }
    }

    /**
     * Keeps the arguments themselves, not copies, for replay.
     */
    inner class OnDataLoadedCommand(val orders: List<Order>, val error: Throwable?) :
        ViewCommand<OrdersMvpView>("onDataLoaded", AddToEndStrategy::class.java) {
        override fun apply(mvpView: OrdersMvpView) {
            mvpView.onDataLoaded(orders, error)
        }
    }

    inner class OnDataLoadingErrorCommand(val e: Throwable) :
        ViewCommand<OrdersMvpView>("onDataLoadingError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: OrdersMvpView) {
            mvpView.onDataLoadingError(e)
        }
    }

    inner class BlockUiCommand : ViewCommand<OrdersMvpView>("blockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: OrdersMvpView) {
            mvpView.blockUi()
        }
    }

    inner class UnblockUiCommand : ViewCommand<OrdersMvpView>("unblockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: OrdersMvpView) {
            mvpView.unblockUi()
        }
    }
}
