package com.telvavik.deliveryguru.ui.checkout.paymentmethod

import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView

/**
 * Calls reach views through PaymentMethodMvpView$$State, which queues them for replay.
 */
interface PaymentMethodMvpView : BaseActivityMvpView {

	fun onRegionLoaded(region: Region)
	fun onBindingDeleted(bindingId: String)
	fun cardDeleteError()
}
