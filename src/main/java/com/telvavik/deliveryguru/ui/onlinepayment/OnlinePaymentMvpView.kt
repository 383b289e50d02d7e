/*
 * Declares the callbacks the online payment presenter sends to its screen: info loaded or failed,
 * payment result received, and order cloned or cloning failed, alongside the inherited UI blocking
 * calls.
 */
package com.telvavik.deliveryguru.ui.onlinepayment

import com.telvavik.deliveryguru.data.api.models.CardPaymentInfoResponse
import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.data.api.models.PaymentStatusResponse
import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView

interface OnlinePaymentMvpView : BaseActivityMvpView {
    fun onInfoLoaded(response: CardPaymentInfoResponse)
    fun onInfoLoadingError(e: Throwable)
    fun onPaymentResultReceived(response: PaymentStatusResponse)
    fun onOrderCloned(order: Order)
    fun onOrderCloningError(e: Throwable)
}
