/*
 * Carries one payment status as a PaymentStatusResponse.Status value, null by default.
 */
package com.telvavik.deliveryguru.data.api.models.payment

import com.squareup.moshi.Json
import com.telvavik.deliveryguru.data.api.models.PaymentStatusResponse

class GooglePaymentResponse(
    @Json(name = "status") val status: PaymentStatusResponse.Status? = null
)
