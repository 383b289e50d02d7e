/*
 * Records the search screen's view calls for Moxy. Each override wraps its call in a command, lets
 * the command's strategy record it, forwards the call to every attached view, and then tells the
 * strategy it was applied. The nested commands each replay one call on a view that attaches later.
 */
package com.telvavik.deliveryguru.ui.checkout.shipping.search_address

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.telvavik.deliveryguru.data.api.models.geo.GeoCodeResponse

/**
 * Stands in for the real views. Each call is recorded as a command and forwarded to every attached
 * view, so views that attach later can be brought up to date from the recorded commands.
 */
class `AddressSearchMvpView$$State` : MvpViewState<AddressSearchMvpView>(), AddressSearchMvpView {
    override fun showAddresses(addresses: List<GeoCodeResponse>) {
        val command = ShowAddressesCommand(addresses)
        // The command is recorded before the views are checked, so a call made while no view is
        // attached is still replayed later.
        mViewCommands.beforeApply(command)
        // afterApply runs only when at least one view received the call.
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showAddresses(addresses)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showError(e: Throwable) {
        val command = ShowErrorCommand(e)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showError(e)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * blockUi and unblockUi are not declared in AddressSearchMvpView, so they come from
     * BaseActivityMvpView. Under AddToEndStrategy both stay queued and replay in the order made,
     * so a new view ends in the state set by the last one.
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
    inner class ShowAddressesCommand(val addresses: List<GeoCodeResponse>) : ViewCommand<AddressSearchMvpView>("showAddresses", AddToEndStrategy::class.java) {
        override fun apply(mvpView: AddressSearchMvpView) {
            mvpView.showAddresses(addresses)
        }
    }

    /**
     * Errors are kept too, so a view that attaches later is shown each recorded error again.
     */
    inner class ShowErrorCommand(val e: Throwable) : ViewCommand<AddressSearchMvpView>("showError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: AddressSearchMvpView) {
            mvpView.showError(e)
        }
    }

    inner class BlockUiCommand : ViewCommand<AddressSearchMvpView>("blockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: AddressSearchMvpView) {
            mvpView.blockUi()
        }
    }

    inner class UnblockUiCommand : ViewCommand<AddressSearchMvpView>("unblockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: AddressSearchMvpView) {
            mvpView.unblockUi()
        }
    }
}
