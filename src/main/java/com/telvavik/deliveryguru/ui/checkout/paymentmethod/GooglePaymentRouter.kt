/*
 * Asks Google Pay, in its production environment, whether this user and device can pay by card,
 * and wraps the answer in an RxJava Single. Each subscription to isAvailableSingle builds a
 * payments client for the injected activity and sends the fixed readiness request from the
 * companion object. The task's completion then becomes one success or one error.
 */
package com.telvavik.deliveryguru.ui.checkout.paymentmethod

import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.squareup.moshi.Moshi
import com.telvavik.deliveryguru.ui.base.BaseActivity
import com.telvavik.deliveryguru.ui.utils.ActivityResultController
import io.reactivex.Single
import javax.inject.Inject

/**
 * Google Pay for the activity it is built for.
 */
class GooglePaymentRouter @Inject constructor(
    private val activity: BaseActivity,
    private val activityResultController: ActivityResultController,
    private val moshi: Moshi
) {

    /**
     * Emits whether Google Pay can be used, on the main thread.
     */
    fun isAvailableSingle(): Single<Boolean> = Single.create { emitter ->
        val options = Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION).build()
        // A successful task whose result is false or null emits false; a failed task that carries
        // no exception still errors, with an IllegalStateException.
        Wallet.getPaymentsClient(activity, options)
            .isReadyToPay(IsReadyToPayRequest.fromJson(READY_TO_PAY_REQUEST))
            .addOnCompleteListener { task ->
                if (task.isSuccessful) emitter.onSuccess(task.result == true)
                else emitter.onError(task.exception ?: IllegalStateException("isReadyToPay failed"))
            }
    }

    private companion object {
        /**
         * Google Pay API 2.0 readiness request: card payments only, on the VISA and MASTERCARD
         * networks, with both the PAN_ONLY and CRYPTOGRAM_3DS auth methods allowed.
         */
        const val READY_TO_PAY_REQUEST = """{"apiVersion":2,"apiVersionMinor":0,"allowedPaymentMethods":[{"type":"CARD",""" +
            """"parameters":{"allowedAuthMethods":["PAN_ONLY","CRYPTOGRAM_3DS"],"allowedCardNetworks":["VISA","MASTERCARD"]}}]}"""
    }
}
