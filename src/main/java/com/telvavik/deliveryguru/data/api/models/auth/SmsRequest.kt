package com.telvavik.deliveryguru.data.api.models.auth

import com.squareup.moshi.Json

/**
 * signature signs "time|nonce"; time is the server's clock in epoch seconds.
 */
class SmsRequest(
    @Json(name = "phone") val phone: String = "",
    @Json(name = "client_id") val clientId: String = "",
    @Json(name = "nonce") val nonce: String = "",
    @Json(name = "time") val time: Int = 0,
    @Json(name = "signature") val signature: String = ""
)
