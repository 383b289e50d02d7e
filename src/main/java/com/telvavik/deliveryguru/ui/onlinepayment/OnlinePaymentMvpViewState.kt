/*
 * Sits between the presenter and any attached OnlinePaymentMvpView: each call is wrapped in a
 * ViewCommand, queued through mViewCommands, then forwarded to every view in mViews. Every command
 * uses AddToEndStrategy, so the queue keeps each call in order and a view that attaches later is
 * replayed the whole sequence. All seven overrides share one order of steps: build the command,
 * run beforeApply, return early when no view is attached, call the views, then run afterApply.
 */
package com.telvavik.deliveryguru.ui.onlinepayment

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.telvavik.deliveryguru.data.api.models.CardPaymentInfoResponse
import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.data.api.models.PaymentStatusResponse

class `OnlinePaymentMvpView$$State` : MvpViewState<OnlinePaymentMvpView>(), OnlinePaymentMvpView {

    /**
     * Delivers loaded card payment info; the command holds the response object itself, so a replay
     * passes the same instance.
     */
    override fun onInfoLoaded(response: CardPaymentInfoResponse) {
        val command = OnInfoLoadedCommand(response)
        // The strategy acts on the queue here, before any view is called, so the command is
        // recorded even if delivery below is skipped.
        mViewCommands.beforeApply(command)

        // With no attached view nothing is delivered now and afterApply is not reached; the queued
        // command is replayed when a view attaches.
        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.onInfoLoaded(response) }

        mViewCommands.afterApply(command)
    }

    override fun onInfoLoadingError(e: Throwable) {
        val command = OnInfoLoadingErrorCommand(e)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.onInfoLoadingError(e) }

        mViewCommands.afterApply(command)
    }

    override fun onPaymentResultReceived(response: PaymentStatusResponse) {
        val command = OnPaymentResultReceivedCommand(response)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.onPaymentResultReceived(response) }

        mViewCommands.afterApply(command)
    }

    override fun onOrderCloned(order: Order) {
        val command = OnOrderClonedCommand(order)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.onOrderCloned(order) }

        mViewCommands.afterApply(command)
    }

    override fun onOrderCloningError(e: Throwable) {
        val command = OnOrderCloningErrorCommand(e)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.onOrderCloningError(e) }

        mViewCommands.afterApply(command)
    }

    /**
     * blockUi and unblockUi are queued with AddToEndStrategy as well, so a view attaching after a
     * finished load is replayed blockUi, unblockUi, onInfoLoaded in that order and ends unblocked.
     */
    override fun blockUi() {
        val command = BlockUiCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.blockUi() }

        mViewCommands.afterApply(command)
    }

    override fun unblockUi() {
        val command = UnblockUiCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.unblockUi() }

        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the argument so apply can repeat the call on any view; the name string and
     * AddToEndStrategy tell the queue how to place it.
     */
    inner class OnInfoLoadedCommand(val response: CardPaymentInfoResponse) : ViewCommand<OnlinePaymentMvpView>("onInfoLoaded", AddToEndStrategy::class.java) {
        override fun apply(mvpView: OnlinePaymentMvpView) = mvpView.onInfoLoaded(response)
    }

    /**
     * Keeps the Throwable so a replay shows the same error.
     */
    inner class OnInfoLoadingErrorCommand(val e: Throwable) : ViewCommand<OnlinePaymentMvpView>("onInfoLoadingError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: OnlinePaymentMvpView) = mvpView.onInfoLoadingError(e)
    }

    inner class OnPaymentResultReceivedCommand(val response: PaymentStatusResponse) : ViewCommand<OnlinePaymentMvpView>("onPaymentResultReceived", AddToEndStrategy::class.java) {
        override fun apply(mvpView: OnlinePaymentMvpView) = mvpView.onPaymentResultReceived(response)
    }

    inner class OnOrderClonedCommand(val order: Order) : ViewCommand<OnlinePaymentMvpView>("onOrderCloned", AddToEndStrategy::class.java) {
        override fun apply(mvpView: OnlinePaymentMvpView) = mvpView.onOrderCloned(order)
    }

    inner class OnOrderCloningErrorCommand(val e: Throwable) : ViewCommand<OnlinePaymentMvpView>("onOrderCloningError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: OnlinePaymentMvpView) = mvpView.onOrderCloningError(e)
    }

    /**
     * Carries no data; apply only repeats the call.
     */
    inner class BlockUiCommand : ViewCommand<OnlinePaymentMvpView>("blockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: OnlinePaymentMvpView) = mvpView.blockUi()
    }

    inner class UnblockUiCommand : ViewCommand<OnlinePaymentMvpView>("unblockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: OnlinePaymentMvpView) = mvpView.unblockUi()
    }
}
