package com.telvavik.deliveryguru.ui.checkout.paymentmethod

import com.squareup.moshi.Moshi
import com.telvavik.deliveryguru.ui.base.BaseActivity
import com.telvavik.deliveryguru.ui.utils.ActivityResultController
import io.reactivex.Single
import javax.inject.Inject

/**
 * Google Pay for the activity it is built for. Its behaviour comes with the checkout issue.
 */
class GooglePaymentRouter @Inject constructor(
    private val activity: BaseActivity,
    private val activityResultController: ActivityResultController,
    private val moshi: Moshi
) {

    /**
     * Emits whether Google Pay can be used, on the main thread.
     */
    fun isAvailableSingle(): Single<Boolean> {
        throw NotImplementedError("Checkout, payment method, delivery details, time, online payment, success screen (jobs J9, J10)")
    }
}
