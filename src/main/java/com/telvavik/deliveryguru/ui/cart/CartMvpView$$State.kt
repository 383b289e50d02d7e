/*
 * Acts as the view that CartPresenter talks to and passes each call on to the real views. Each
 * method builds a command, lets the queue's strategy record it with beforeApply, calls every
 * attached view, and calls afterApply only if at least one view received the call. With no view
 * attached, the command is only recorded and is replayed when a view attaches. The strategy set on
 * each command decides what is kept: showCart keeps only its latest snapshot, blockUi and
 * unblockUi keep every call in order, and the others run once and are then dropped.
 */
package com.telvavik.deliveryguru.ui.cart

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.telvavik.deliveryguru.cartmanager.CalculatorResult
import com.telvavik.deliveryguru.cartmanager.Cart
import java.math.BigDecimal

/**
 * Stands in for the real views. Each call is recorded as a command and forwarded to every attached
 * view, so views that attach later can be brought up to date from the recorded commands.
 */
class `CartMvpView$$State` : MvpViewState<CartMvpView>(), CartMvpView {
    /**
     * A new snapshot replaces the previous one in the queue, so a view that attaches later redraws
     * from the latest cart only.
     */
    override fun showCart(cart: Cart, result: CalculatorResult, promoCodes: List<String>, freeDeliveryFrom: BigDecimal?) {
        val command = ShowCartCommand(cart, result, promoCodes, freeDeliveryFrom)
        mViewCommands.beforeApply(command)
        // When there is no view or the list is empty, nothing is called and the command stays
        // recorded in the queue.
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showCart(cart, result, promoCodes, freeDeliveryFrom)
            }
            // Runs only after delivery, so the strategy can drop a command that has now been
            // shown.
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Runs once: clearing the field on one view does not repeat when the view attaches again.
     */
    override fun onPromoCodeApplied() {
        val command = OnPromoCodeAppliedCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.onPromoCodeApplied()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * A promo code error that arrives while no view is attached is shown once on the next attach
     * and then dropped.
     */
    override fun showPromoCodeError(e: Throwable) {
        val command = ShowPromoCodeErrorCommand(e)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showPromoCodeError(e)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Skipped dishes from a repeated order are reported once, not on every attach.
     */
    override fun showUnavailableItems(names: List<String>) {
        val command = ShowUnavailableItemsCommand(names)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showUnavailableItems(names)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showWarnings(messages: List<String>) {
        val command = ShowWarningsCommand(messages)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showWarnings(messages)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Errors are shown once; a view that attaches later does not show them again after they have
     * been delivered.
     */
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
     * If validation succeeds while no view is attached, checkout opens once when a view attaches,
     * not on every attach after that.
     */
    override fun openCheckout() {
        val command = OpenCheckoutCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.openCheckout()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * blockUi and unblockUi are both kept in the order they were called, so a view that attaches
     * again replays them and ends in the state of the last call.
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
     * Holds the arguments so the same call can be replayed later on a view that attaches.
     */
    inner class ShowCartCommand(val cart: Cart, val result: CalculatorResult, val promoCodes: List<String>, val freeDeliveryFrom: BigDecimal?) : ViewCommand<CartMvpView>("showCart", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CartMvpView) {
            mvpView.showCart(cart, result, promoCodes, freeDeliveryFrom)
        }
    }

    /**
     * A command with no arguments; the tag names the method it replays.
     */
    inner class OnPromoCodeAppliedCommand : ViewCommand<CartMvpView>("onPromoCodeApplied", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CartMvpView) {
            mvpView.onPromoCodeApplied()
        }
    }

    inner class ShowPromoCodeErrorCommand(val e: Throwable) : ViewCommand<CartMvpView>("showPromoCodeError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CartMvpView) {
            mvpView.showPromoCodeError(e)
        }
    }

    inner class ShowUnavailableItemsCommand(val names: List<String>) : ViewCommand<CartMvpView>("showUnavailableItems", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CartMvpView) {
            mvpView.showUnavailableItems(names)
        }
    }

    inner class ShowWarningsCommand(val messages: List<String>) : ViewCommand<CartMvpView>("showWarnings", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CartMvpView) {
            mvpView.showWarnings(messages)
        }
    }

    inner class ShowErrorCommand(val e: Throwable) : ViewCommand<CartMvpView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CartMvpView) {
            mvpView.showError(e)
        }
    }

    inner class OpenCheckoutCommand : ViewCommand<CartMvpView>("openCheckout", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CartMvpView) {
            mvpView.openCheckout()
        }
    }

    /**
     * Kept in the queue for good, unlike the one-time commands above.
     */
    inner class BlockUiCommand : ViewCommand<CartMvpView>("blockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CartMvpView) {
            mvpView.blockUi()
        }
    }

    /**
     * Paired with BlockUiCommand; replaying both in order leaves the UI unblocked once a request
     * has finished.
     */
    inner class UnblockUiCommand : ViewCommand<CartMvpView>("unblockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CartMvpView) {
            mvpView.unblockUi()
        }
    }
}
