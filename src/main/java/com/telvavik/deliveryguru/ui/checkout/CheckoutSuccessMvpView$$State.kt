/*
 * Stands between the presenter and its CheckoutSuccessMvpView views. Each call becomes a command
 * that is first recorded in mViewCommands and then run on every attached view, so a view that
 * attaches later still gets the calls it missed. All three commands use AddToEndStrategy.
 */
package com.telvavik.deliveryguru.ui.checkout

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.data.api.models.Region

class `CheckoutSuccessMvpView$$State` : MvpViewState<CheckoutSuccessMvpView>(), CheckoutSuccessMvpView {
    override fun onDataLoaded(region: Region, order: Order) {
        val command = OnDataLoadedCommand(region, order)
        // The command is recorded before the views are checked, so it is kept even when no view is
        // attached and waits in the queue until one attaches.
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.onDataLoaded(region, order)
            }
            // afterApply is reached only if some view received the call directly.
            mViewCommands.afterApply(command)
        }
    }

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

    /**
     * Example: blockUi then unblockUi with no view attached leaves both queued, and a view
     * attaching later replays blockUi and then unblockUi, ending unblocked.
     */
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
    inner class OnDataLoadedCommand(val region: Region, val order: Order) : ViewCommand<CheckoutSuccessMvpView>("onDataLoaded", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CheckoutSuccessMvpView) {
            mvpView.onDataLoaded(region, order)
        }
    }

    inner class BlockUiCommand : ViewCommand<CheckoutSuccessMvpView>("blockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CheckoutSuccessMvpView) {
            mvpView.blockUi()
        }
    }

    inner class UnblockUiCommand : ViewCommand<CheckoutSuccessMvpView>("unblockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CheckoutSuccessMvpView) {
            mvpView.unblockUi()
        }
    }
}
