/*
 * Stands in for AuthMvpView on the presenter side. Each method wraps its arguments in a command,
 * queues it with beforeApply, and delivers it at once only if a view is attached. Every command
 * uses AddToEndStrategy, so the queue keeps calls in the order they happened. A view that attaches
 * later sees them replayed in that order, blockUi and unblockUi included.
 */
package com.telvavik.deliveryguru.ui.auth

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.telvavik.deliveryguru.data.api.models.auth.AuthRequestResponse

/**
 * Records each call as a command and forwards it to the attached views; a view attaching
 * later gets the recorded commands replayed.
 */
class `AuthMvpView$$State` :
    MvpViewState<AuthMvpView>(),
    AuthMvpView {

    /**
     * With no view attached, beforeApply still queues the command, so the code reaches the screen
     * on its next attach; afterApply runs only after a live delivery.
     */
    override fun onSmsCodeReceived(code: String) {
        val command = OnSmsCodeReceivedCommand(code)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) view.onSmsCodeReceived(code)
            // Lets the strategy act after delivery; under AddToEndStrategy the command stays in
            // the queue.
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The queued command keeps a reference to response until this state is dropped.
     */
    override fun onCodeRequestSuccess(response: AuthRequestResponse) {
        val command = OnCodeRequestSuccessCommand(response)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) view.onCodeRequestSuccess(response)
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Each failed request adds its own command: three errors while detached replay as three
     * onCodeRequestError calls on attach.
     */
    override fun onCodeRequestError(e: Throwable) {
        val command = OnCodeRequestErrorCommand(e)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) view.onCodeRequestError(e)
            mViewCommands.afterApply(command)
        }
    }

    /**
     * There are no arguments, but each call still queues a new command.
     */
    override fun onPhoneConfirmed() {
        val command = OnPhoneConfirmedCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) view.onPhoneConfirmed()
            mViewCommands.afterApply(command)
        }
    }

    override fun onPhoneConfirmationError(e: Throwable) {
        val command = OnPhoneConfirmationErrorCommand(e)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) view.onPhoneConfirmationError(e)
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Same pattern as the other calls; the url string is kept in the command for replay.
     */
    override fun onDeliveryConditionsUrlLoaded(url: String) {
        val command = OnDeliveryConditionsUrlLoadedCommand(url)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) view.onDeliveryConditionsUrlLoaded(url)
            mViewCommands.afterApply(command)
        }
    }

    /**
     * blockUi then unblockUi while detached leaves both queued, so on attach the view blocks and
     * then unblocks, ending unblocked.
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
     * The name string labels the command for its strategy; the captured code is what apply passes
     * on replay.
     */
    inner class OnSmsCodeReceivedCommand(val code: String) : ViewCommand<AuthMvpView>(
        "onSmsCodeReceived",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: AuthMvpView) { mvpView.onSmsCodeReceived(code) }
    }

    inner class OnCodeRequestSuccessCommand(val response: AuthRequestResponse) : ViewCommand<AuthMvpView>(
        "onCodeRequestSuccess",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: AuthMvpView) { mvpView.onCodeRequestSuccess(response) }
    }

    /**
     * apply hands the captured Throwable to each view the command is replayed to.
     */
    inner class OnCodeRequestErrorCommand(val e: Throwable) : ViewCommand<AuthMvpView>(
        "onCodeRequestError",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: AuthMvpView) { mvpView.onCodeRequestError(e) }
    }

    inner class OnPhoneConfirmedCommand : ViewCommand<AuthMvpView>(
        "onPhoneConfirmed",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: AuthMvpView) { mvpView.onPhoneConfirmed() }
    }

    inner class OnPhoneConfirmationErrorCommand(val e: Throwable) : ViewCommand<AuthMvpView>(
        "onPhoneConfirmationError",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: AuthMvpView) { mvpView.onPhoneConfirmationError(e) }
    }

    inner class OnDeliveryConditionsUrlLoadedCommand(val url: String) : ViewCommand<AuthMvpView>(
        "onDeliveryConditionsUrlLoaded",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: AuthMvpView) { mvpView.onDeliveryConditionsUrlLoaded(url) }
    }

    inner class BlockUiCommand : ViewCommand<AuthMvpView>(
        "blockUi",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: AuthMvpView) { mvpView.blockUi() }
    }

    /**
     * Queued like blockUi, so the two are replayed in the order they were called.
     */
    inner class UnblockUiCommand : ViewCommand<AuthMvpView>(
        "unblockUi",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: AuthMvpView) { mvpView.unblockUi() }
    }
}
