/*
 * Every method of the checkout view contract is mirrored here: it wraps its arguments in a
 * matching inner command, records it through mViewCommands, then calls the same method on each
 * attached view. With AddToEndStrategy on every command, a pending blockUi then unblockUi reach
 * the next attaching view as blockUi followed by unblockUi, leaving it unblocked. Each command's
 * apply makes the same call with the stored arguments.
 */
package com.telvavik.deliveryguru.ui.checkout

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.telvavik.deliveryguru.cartmanager.CalculatorResult
import com.telvavik.deliveryguru.cartmanager.Cart
import com.telvavik.deliveryguru.data.api.models.CartValidationResponse
import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.ui.checkout.models.CheckoutBonusModel

/**
 * Stands in for the real views. Each call is recorded as a command and forwarded to every attached
 * view, so views that attach later can be brought up to date from the recorded commands.
 */
class `CheckoutActivityMvpView$$State` : MvpViewState<CheckoutActivityMvpView>(), CheckoutActivityMvpView {
    /**
     * The region object is stored in the command and reaches every view unchanged.
     */
    override fun onCurrentRegionLoaded(region: Region) {
        val command = OnCurrentRegionLoadedCommand(region)
        // Recorded before delivery, so the command is kept even when no view is attached.
        mViewCommands.beforeApply(command)
        // With no view attached nothing is delivered now, and the command waits in the queue for
        // the next view that attaches.
        if (mViews != null && !mViews.isEmpty()) {
            // Every attached view gets the call, not only the first one.
            for (view in mViews) {
                view.onCurrentRegionLoaded(region)
            }
            // afterApply runs only once at least one view has received the command.
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Each price update is its own queued command; three calls before any view attaches replay as
     * three updatePrices calls, and the third leaves the shown prices.
     */
    override fun updatePrices(calculatorResult: CalculatorResult) {
        val command = UpdatePricesCommand(calculatorResult)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.updatePrices(calculatorResult)
            }
            // Called once after the loop, so two attached views still mean a single afterApply for
            // this command.
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The command keeps the Cart object it was given, and a replay passes that same object; no
     * copy is made here.
     */
    override fun updateCartItems(cart: Cart) {
        val command = UpdateCartItemsCommand(cart)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.updateCartItems(cart)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The two bonus renders are separate commands, so a replay keeps their relative order; for
     * example, renderBonusChooseBox then renderBonusPayment comes back in that order.
     */
    override fun renderBonusChooseBox(bonusModel: CheckoutBonusModel) {
        val command = RenderBonusChooseBoxCommand(bonusModel)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.renderBonusChooseBox(bonusModel)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Delivered and queued independently of renderBonusChooseBox; calling one does not drop the
     * other.
     */
    override fun renderBonusPayment(bonusModel: CheckoutBonusModel) {
        val command = RenderBonusPaymentCommand(bonusModel)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.renderBonusPayment(bonusModel)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * No arguments; each call still queues its own command, so two calls replay as two
     * showCalculateError calls.
     */
    override fun showCalculateError() {
        val command = ShowCalculateErrorCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showCalculateError()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Same pattern as showCalculateError: one argument-free command per call.
     */
    override fun renderGPayDisable() {
        val command = RenderGPayDisableCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.renderGPayDisable()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * desiredAt may be null; null is stored and forwarded as null.
     */
    override fun onOrderCreated(order: Order, desiredAt: Long?) {
        val command = OnOrderCreatedCommand(order, desiredAt)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.onOrderCreated(order, desiredAt)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * deliveryTime is non-null here, unlike onOrderCreated's desiredAt.
     */
    override fun onPaySuccess(order: Order, deliveryTime: Long) {
        val command = OnPaySuccessCommand(order, deliveryTime)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.onPaySuccess(order, deliveryTime)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The Throwable is held by the queued command, so a view attaching later receives the same
     * exception object.
     */
    override fun onOrderCreationError(e: Throwable) {
        val command = OnOrderCreationErrorCommand(e)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.onOrderCreationError(e)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The validation response is forwarded as given; reading it is left to the view.
     */
    override fun onCartValidationResult(response: CartValidationResponse) {
        val command = OnCartValidationResultCommand(response)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.onCartValidationResult(response)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Validation errors go through this separate method rather than onError, each with its own
     * command type.
     */
    override fun onCartValidationError(e: Throwable) {
        val command = OnCartValidationErrorCommand(e)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.onCartValidationError(e)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Argument-free notice; every call is recorded and replayed separately.
     */
    override fun deletedItemsRemoved() {
        val command = DeletedItemsRemovedCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.deletedItemsRemoved()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Recorded like any other command, so a view attaching later also gets clearComment, in its
     * place among the other queued calls.
     */
    override fun clearComment() {
        val command = ClearCommentCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.clearComment()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * General errors; the stored Throwable is replayed to views that attach later, as with the
     * order-creation error.
     */
    override fun onError(e: Throwable) {
        val command = OnErrorCommand(e)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.onError(e)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The flag is captured when called; a later replay passes that value, whatever it would be
     * now.
     */
    override fun showDisableDiscountsAndPromoCodesConfirmation(hasPromoCodes: Boolean) {
        val command = ShowDisableDiscountsAndPromoCodesConfirmationCommand(hasPromoCodes)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showDisableDiscountsAndPromoCodesConfirmation(hasPromoCodes)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * A view attaching while only blockUi is queued begins blocked, and stays so until an
     * unblockUi reaches it.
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

    /**
     * Paired with blockUi; each call adds its own entry, so three blockUi and one unblockUi replay
     * as four calls.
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
    inner class OnCurrentRegionLoadedCommand(val region: Region) : ViewCommand<CheckoutActivityMvpView>("onCurrentRegionLoaded", AddToEndStrategy::class.java) {
        /**
         * Used on replay: makes the same call with the region stored at record time.
         */
        override fun apply(mvpView: CheckoutActivityMvpView) {
            mvpView.onCurrentRegionLoaded(region)
        }
    }

    /**
     * The first ViewCommand argument is the tag, here the method's name; the second picks the
     * strategy.
     */
    inner class UpdatePricesCommand(val calculatorResult: CalculatorResult) : ViewCommand<CheckoutActivityMvpView>("updatePrices", AddToEndStrategy::class.java) {
        /**
         * Called when the queue replays this command to a view.
         */
        override fun apply(mvpView: CheckoutActivityMvpView) {
            mvpView.updatePrices(calculatorResult)
        }
    }

    /**
     * inner, so each command instance also holds a reference to this state object.
     */
    inner class UpdateCartItemsCommand(val cart: Cart) : ViewCommand<CheckoutActivityMvpView>("updateCartItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CheckoutActivityMvpView) {
            mvpView.updateCartItems(cart)
        }
    }

    /**
     * Stores the bonus model given to renderBonusChooseBox for replay.
     */
    inner class RenderBonusChooseBoxCommand(val bonusModel: CheckoutBonusModel) : ViewCommand<CheckoutActivityMvpView>("renderBonusChooseBox", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CheckoutActivityMvpView) {
            mvpView.renderBonusChooseBox(bonusModel)
        }
    }

    inner class RenderBonusPaymentCommand(val bonusModel: CheckoutBonusModel) : ViewCommand<CheckoutActivityMvpView>("renderBonusPayment", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CheckoutActivityMvpView) {
            mvpView.renderBonusPayment(bonusModel)
        }
    }

    /**
     * Even without arguments, a fresh instance is made per call, so the queue keeps one entry for
     * each call.
     */
    inner class ShowCalculateErrorCommand : ViewCommand<CheckoutActivityMvpView>("showCalculateError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CheckoutActivityMvpView) {
            mvpView.showCalculateError()
        }
    }

    inner class RenderGPayDisableCommand : ViewCommand<CheckoutActivityMvpView>("renderGPayDisable", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CheckoutActivityMvpView) {
            mvpView.renderGPayDisable()
        }
    }

    /**
     * Holds both arguments, so a replay restores the nullable desiredAt exactly as passed.
     */
    inner class OnOrderCreatedCommand(val order: Order, val desiredAt: Long?) : ViewCommand<CheckoutActivityMvpView>("onOrderCreated", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CheckoutActivityMvpView) {
            mvpView.onOrderCreated(order, desiredAt)
        }
    }

    /**
     * order and deliveryTime are replayed together, as one call.
     */
    inner class OnPaySuccessCommand(val order: Order, val deliveryTime: Long) : ViewCommand<CheckoutActivityMvpView>("onPaySuccess", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CheckoutActivityMvpView) {
            mvpView.onPaySuccess(order, deliveryTime)
        }
    }

    /**
     * Keeps the Throwable as a property; it stays referenced for as long as the command is queued.
     */
    inner class OnOrderCreationErrorCommand(val e: Throwable) : ViewCommand<CheckoutActivityMvpView>("onOrderCreationError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CheckoutActivityMvpView) {
            mvpView.onOrderCreationError(e)
        }
    }

    /**
     * Carries the response object for replay.
     */
    inner class OnCartValidationResultCommand(val response: CartValidationResponse) : ViewCommand<CheckoutActivityMvpView>("onCartValidationResult", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CheckoutActivityMvpView) {
            mvpView.onCartValidationResult(response)
        }
    }

    inner class OnCartValidationErrorCommand(val e: Throwable) : ViewCommand<CheckoutActivityMvpView>("onCartValidationError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CheckoutActivityMvpView) {
            mvpView.onCartValidationError(e)
        }
    }

    inner class DeletedItemsRemovedCommand : ViewCommand<CheckoutActivityMvpView>("deletedItemsRemoved", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CheckoutActivityMvpView) {
            mvpView.deletedItemsRemoved()
        }
    }

    inner class ClearCommentCommand : ViewCommand<CheckoutActivityMvpView>("clearComment", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CheckoutActivityMvpView) {
            mvpView.clearComment()
        }
    }

    /**
     * Same shape as the other error commands: the Throwable is the only field.
     */
    inner class OnErrorCommand(val e: Throwable) : ViewCommand<CheckoutActivityMvpView>("onError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CheckoutActivityMvpView) {
            mvpView.onError(e)
        }
    }

    /**
     * hasPromoCodes is the only state this command carries.
     */
    inner class ShowDisableDiscountsAndPromoCodesConfirmationCommand(val hasPromoCodes: Boolean) : ViewCommand<CheckoutActivityMvpView>("showDisableDiscountsAndPromoCodesConfirmation", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CheckoutActivityMvpView) {
            mvpView.showDisableDiscountsAndPromoCodesConfirmation(hasPromoCodes)
        }
    }

    /**
     * No fields; apply simply repeats the call.
     */
    inner class BlockUiCommand : ViewCommand<CheckoutActivityMvpView>("blockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CheckoutActivityMvpView) {
            mvpView.blockUi()
        }
    }

    inner class UnblockUiCommand : ViewCommand<CheckoutActivityMvpView>("unblockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CheckoutActivityMvpView) {
            mvpView.unblockUi()
        }
    }
}
