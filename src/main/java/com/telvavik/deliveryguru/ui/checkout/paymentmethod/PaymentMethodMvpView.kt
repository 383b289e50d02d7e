/*
 * Calls the payment-method presenter makes on its screen, delivered through the view state.
 */
package com.telvavik.deliveryguru.ui.checkout.paymentmethod

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView

interface PaymentMethodMvpView : BaseActivityMvpView {

	fun onRegionLoaded(region: Region)
	fun onBindingDeleted(bindingId: String)
	/**
	 * Shown once and not replayed when the view reattaches.
	 */
	@StateStrategyType(OneExecutionStateStrategy::class)
	fun cardDeleteError()
}
