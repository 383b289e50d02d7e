/*
 * Mirrors SelectOrderTypeMvpView for the presenter. Each method wraps its arguments in a command,
 * hands it to the queue through beforeApply, calls the same method on every attached view, and
 * then reports it with afterApply. All seven commands use AddToEndStrategy, so they pile up in
 * call order. For example, after a successful loadRegion, a view that attaches later gets blockUi,
 * unblockUi, showShippingMethods and showPickupPoints in that order, and ends up unblocked with
 * the region shown.
 */
package com.telvavik.deliveryguru.ui.select_order_type

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.telvavik.deliveryguru.data.api.models.Restaurant

/**
 * Stands in for the real views. Each call is recorded as a command and forwarded to every attached
 * view, so views that attach later can be brought up to date from the recorded commands.
 */
class `SelectOrderTypeMvpView$$State` : MvpViewState<SelectOrderTypeMvpView>(), SelectOrderTypeMvpView {
    /**
     * The two flags come from the region's hasDelivery and hasPickup and are passed on unchanged,
     * even when both are false.
     */
    override fun showShippingMethods(delivery: Boolean, pickup: Boolean) {
        val command = ShowShippingMethodsCommand(delivery, pickup)
        mViewCommands.beforeApply(command)
        // With no view attached, the loop and afterApply are skipped and the command waits only in
        // the queue.
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showShippingMethods(delivery, pickup)
            }
            // Reached only after every attached view has run the call.
            mViewCommands.afterApply(command)
        }
    }

    override fun showPickupPoints(points: List<Restaurant>) {
        // The command keeps the very list passed in, since nothing here copies it, so later
        // changes to that list show up on replay.
        val command = ShowPickupPointsCommand(points)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showPickupPoints(points)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showAddressNotFound() {
        val command = ShowAddressNotFoundCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showAddressNotFound()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showError(e: Throwable) {
        // The command holds the Throwable, so each error is queued next to earlier ones instead of
        // replacing them.
        val command = ShowErrorCommand(e)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showError(e)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun onOrderTypeSelected() {
        // Sent once the choice is written to Prefs, and because it is queued it also reaches a
        // view that attaches after the save ended.
        val command = OnOrderTypeSelectedCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.onOrderTypeSelected()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The presenter's run helper pairs this with unblockUi on success and on error, so while a
     * task is still running the last queued call is blockUi.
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
    inner class ShowShippingMethodsCommand(val delivery: Boolean, val pickup: Boolean) : ViewCommand<SelectOrderTypeMvpView>("showShippingMethods", AddToEndStrategy::class.java) {
        /**
         * The queue calls apply on replay, repeating the call with the values captured when the
         * command was made.
         */
        override fun apply(mvpView: SelectOrderTypeMvpView) {
            mvpView.showShippingMethods(delivery, pickup)
        }
    }

    inner class ShowPickupPointsCommand(val points: List<Restaurant>) : ViewCommand<SelectOrderTypeMvpView>("showPickupPoints", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SelectOrderTypeMvpView) {
            mvpView.showPickupPoints(points)
        }
    }

    inner class ShowAddressNotFoundCommand : ViewCommand<SelectOrderTypeMvpView>("showAddressNotFound", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SelectOrderTypeMvpView) {
            mvpView.showAddressNotFound()
        }
    }

    inner class ShowErrorCommand(val e: Throwable) : ViewCommand<SelectOrderTypeMvpView>("showError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SelectOrderTypeMvpView) {
            mvpView.showError(e)
        }
    }

    inner class OnOrderTypeSelectedCommand : ViewCommand<SelectOrderTypeMvpView>("onOrderTypeSelected", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SelectOrderTypeMvpView) {
            mvpView.onOrderTypeSelected()
        }
    }

    inner class BlockUiCommand : ViewCommand<SelectOrderTypeMvpView>("blockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SelectOrderTypeMvpView) {
            mvpView.blockUi()
        }
    }

    inner class UnblockUiCommand : ViewCommand<SelectOrderTypeMvpView>("unblockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SelectOrderTypeMvpView) {
            mvpView.unblockUi()
        }
    }
}
