package com.telvavik.deliveryguru.data.api.models.payment

import com.squareup.moshi.Json

/**
 * The Google Pay payment token, passed to the server as the wallet returned it.
 */
class PaymentToken(
    @Json(name = "token") val token: String = ""
)
