/*
 * Sign-in screen callbacks: the code request and the phone confirmation each report success and
 * error through separate methods, alongside a received SMS code and the delivery conditions URL.
 */
package com.telvavik.deliveryguru.ui.auth

import com.telvavik.deliveryguru.data.api.models.auth.AuthRequestResponse
import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView

interface AuthMvpView : BaseActivityMvpView {
    fun onSmsCodeReceived(code: String)

    fun onCodeRequestSuccess(response: AuthRequestResponse)

    fun onCodeRequestError(e: Throwable)

    fun onPhoneConfirmed()

    fun onPhoneConfirmationError(e: Throwable)

    fun onDeliveryConditionsUrlLoaded(url: String)
}
