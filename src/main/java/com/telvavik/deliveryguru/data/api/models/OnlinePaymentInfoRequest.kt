package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

/**
 * createPaymentBinding asks the bank to remember the card or SBP account for later orders.
 */
class OnlinePaymentInfoRequest(
    @Json(name = "create_payment_binding") val createPaymentBinding: Boolean = false
)
