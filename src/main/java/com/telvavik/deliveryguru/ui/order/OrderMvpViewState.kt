/*
 * Implements OrderMvpView by turning each call into a command object and passing it to every
 * attached view. For each call, the command is first handed to mViewCommands. The method then
 * returns early if no view is attached, so the command is kept for views that attach later.
 * Otherwise it calls the same method on each attached view and then calls afterApply. The inner
 * command classes hold the call's arguments, and their apply method replays the call on one view.
 */
package com.telvavik.deliveryguru.ui.order

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.data.api.models.Profile
import com.telvavik.deliveryguru.data.api.models.Region

/**
 * Every override follows the same order: build the command, call beforeApply, deliver it to the
 * views, then call afterApply; changing the order changes what a later view sees.
 */
open class `OrderMvpView$$State` : MvpViewState<OrderMvpView>(), OrderMvpView {

    override fun showLoading() {
        val cmd = ShowLoadingCommand()
        // beforeApply comes before the empty-view check, so the command is recorded even when
        // nothing is attached yet.
        mViewCommands.beforeApply(cmd)

        // With no attached view, afterApply is skipped and the command waits in mViewCommands
        // until a view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: OrderMvpView in mViews) {
            view.showLoading()
        }
        // afterApply runs only after every attached view has handled the call.
        mViewCommands.afterApply(cmd)
    }

    override fun onDataLoaded(order: Order, region: Region, profile: Profile, totalOrdersCount: Int) {
        val cmd = OnDataLoadedCommand(order, region, profile, totalOrdersCount)
        mViewCommands.beforeApply(cmd)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: OrderMvpView in mViews) {
            view.onDataLoaded(order, region, profile, totalOrdersCount)
        }
        mViewCommands.afterApply(cmd)
    }

    override fun onDataLoadingError(e: Throwable) {
        val cmd = OnDataLoadingErrorCommand(e)
        mViewCommands.beforeApply(cmd)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: OrderMvpView in mViews) {
            view.onDataLoadingError(e)
        }
        mViewCommands.afterApply(cmd)
    }

    override fun onItemsDeletedChecked(allItemsDeleted: Boolean) {
        val cmd = OnItemsDeletedCheckedCommand(allItemsDeleted)
        mViewCommands.beforeApply(cmd)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: OrderMvpView in mViews) {
            view.onItemsDeletedChecked(allItemsDeleted)
        }
        mViewCommands.afterApply(cmd)
    }

    override fun onOrderDeleted() {
        val cmd = OnOrderDeletedCommand()
        mViewCommands.beforeApply(cmd)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: OrderMvpView in mViews) {
            view.onOrderDeleted()
        }
        mViewCommands.afterApply(cmd)
    }

    override fun onOrderDeletionError(e: Throwable) {
        val cmd = OnOrderDeletionErrorCommand(e)
        mViewCommands.beforeApply(cmd)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: OrderMvpView in mViews) {
            view.onOrderDeletionError(e)
        }
        mViewCommands.afterApply(cmd)
    }

    /**
     * blockUi and unblockUi come from BaseActivityMvpView and are queued the same way as the
     * order-specific calls.
     */
    override fun blockUi() {
        val cmd = BlockUiCommand()
        mViewCommands.beforeApply(cmd)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: OrderMvpView in mViews) {
            view.blockUi()
        }
        mViewCommands.afterApply(cmd)
    }

    override fun unblockUi() {
        val cmd = UnblockUiCommand()
        mViewCommands.beforeApply(cmd)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: OrderMvpView in mViews) {
            view.unblockUi()
        }
        mViewCommands.afterApply(cmd)
    }

    /**
     * Each command passes a tag equal to the method name and uses AddToEndStrategy, which appends
     * the command to the end of the queue instead of replacing earlier ones.
     */
    inner class ShowLoadingCommand : ViewCommand<OrderMvpView>("showLoading", AddToEndStrategy::class.java) {

        override fun apply(mvpView: OrderMvpView) {
            mvpView.showLoading()
        }
    }

    /**
     * The command keeps all four loaded values so that apply can replay the exact same
     * onDataLoaded call on a view that attaches later.
     */
    inner class OnDataLoadedCommand(val order: Order,
                                    val region: Region,
                                    val profile: Profile,
                                    val totalOrdersCount: Int) :
            ViewCommand<OrderMvpView>("onDataLoaded", AddToEndStrategy::class.java) {

        override fun apply(mvpView: OrderMvpView) {
            mvpView.onDataLoaded(order, region, profile, totalOrdersCount)
        }
    }

    /**
     * Keeps the Throwable so a view that attaches later receives the same error object.
     */
    inner class OnDataLoadingErrorCommand(val e: Throwable)
        : ViewCommand<OrderMvpView>("onDataLoadingError", AddToEndStrategy::class.java) {

        override fun apply(mvpView: OrderMvpView) {
            mvpView.onDataLoadingError(e)
        }
    }

    inner class OnItemsDeletedCheckedCommand(val allItemsDeleted: Boolean)
        : ViewCommand<OrderMvpView>("onItemsDeletedChecked", AddToEndStrategy::class.java) {

        override fun apply(mvpView: OrderMvpView) {
            mvpView.onItemsDeletedChecked(allItemsDeleted)
        }
    }

    inner class OnOrderDeletedCommand : ViewCommand<OrderMvpView>("onOrderDeleted", AddToEndStrategy::class.java) {

        override fun apply(mvpView: OrderMvpView) {
            mvpView.onOrderDeleted()
        }
    }

    inner class OnOrderDeletionErrorCommand(val e: Throwable)
        : ViewCommand<OrderMvpView>("onOrderDeletionError", AddToEndStrategy::class.java) {

        override fun apply(mvpView: OrderMvpView) {
            mvpView.onOrderDeletionError(e)
        }
    }

    inner class BlockUiCommand : ViewCommand<OrderMvpView>("blockUi", AddToEndStrategy::class.java) {

        override fun apply(mvpView: OrderMvpView) {
            mvpView.blockUi()
        }
    }

    inner class UnblockUiCommand : ViewCommand<OrderMvpView>("unblockUi", AddToEndStrategy::class.java) {

        override fun apply(mvpView: OrderMvpView) {
            mvpView.unblockUi()
        }
    }
}
