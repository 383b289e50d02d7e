/*
 * Moxy view state for PaymentMethodMvpView: each view call is wrapped in a named ViewCommand,
 * queued and forwarded to every attached view. Each override keeps the same order. beforeApply
 * lets the command's strategy store it, the method returns early when no view is attached so the
 * command waits for the next attach, and afterApply runs only after delivery. AddToEnd commands
 * stay queued and replay on each reattach, while the OneExecution delete error is dropped once
 * shown.
 */
package com.telvavik.deliveryguru.ui.checkout.paymentmethod

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.telvavik.deliveryguru.data.api.models.Region

// The name is looked up by Moxy at runtime
open class `PaymentMethodMvpView$$State` : MvpViewState<PaymentMethodMvpView>(), PaymentMethodMvpView {

	/**
	 * Holds the argument so the queued call can be replayed later with the same region.
	 */
	inner class OnRegionLoadedCommand(val region: Region)
		: ViewCommand<PaymentMethodMvpView>("onRegionLoaded", AddToEndStrategy::class.java) {

		override fun apply(mvpView: PaymentMethodMvpView) {
			mvpView.onRegionLoaded(region)
		}
	}

	override fun onRegionLoaded(region: Region) {

		val command = OnRegionLoadedCommand(region)
		// Must come before the view check so the call is kept even with no view attached.
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews) {
			view.onRegionLoaded(region)
		}

		// Skipped on the early return, so with no views a OneExecution command stays queued until
		// a view attaches.
		mViewCommands.afterApply(command)
	}

	inner class OnBindingDeletedCommand(val bindingId: String)
		: ViewCommand<PaymentMethodMvpView>("onBindingDeleted", AddToEndStrategy::class.java) {

		override fun apply(mvpView: PaymentMethodMvpView) {
			mvpView.onBindingDeleted(bindingId)
		}
	}

	override fun onBindingDeleted(bindingId: String) {
		val command = OnBindingDeletedCommand(bindingId)
		mViewCommands.beforeApply(command)
		if (mViews == null || mViews.isEmpty()) {
			return
		}
		for (view in mViews) {
			view.onBindingDeleted(bindingId)
		}
		mViewCommands.afterApply(command)
	}

	/**
	 * OneExecution means afterApply removes it, so a reattached view does not show the error
	 * again.
	 */
	inner class CardDeleteErrorCommand : ViewCommand<PaymentMethodMvpView>("cardDeleteError", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: PaymentMethodMvpView) {
			mvpView.cardDeleteError()
		}
	}

	override fun cardDeleteError() {
		val command = CardDeleteErrorCommand()
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews) {
			view.cardDeleteError()
		}

		mViewCommands.afterApply(command)
	}



	/**
	 * Block and unblock commands both stay queued in order, so a reattached view replays them and
	 * ends in the latest state.
	 */
	inner class BlockUiCommand : ViewCommand<PaymentMethodMvpView>("blockUi", AddToEndStrategy::class.java) {
		override fun apply(mvpView: PaymentMethodMvpView) {
			mvpView.blockUi()
		}
	}

	override fun blockUi() {
		val command = BlockUiCommand()
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews) {
			view.blockUi()
		}

		mViewCommands.afterApply(command)
	}

	inner class UnblockUiCommand : ViewCommand<PaymentMethodMvpView>("unblockUi", AddToEndStrategy::class.java) {
		override fun apply(mvpView: PaymentMethodMvpView) {
			mvpView.unblockUi()
		}
	}

	override fun unblockUi() {
		val command = UnblockUiCommand()
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews) {
			view.unblockUi()
		}

		mViewCommands.afterApply(command)
	}
}
