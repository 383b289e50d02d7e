package com.telvavik.deliveryguru.data.api.models.auth

import com.squareup.moshi.Json

/**
 * The body of AuthApi.serverTime(): the server's clock in epoch seconds.
 */
class ServerTimeResponse(
    @Json(name = "time") val timeSeconds: Int = 0
)
