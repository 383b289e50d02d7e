package com.telvavik.deliveryguru.data.api.models.auth

import com.squareup.moshi.Json

/**
 * id names the sign-in attempt; the SMS code is confirmed against it.
 */
class AuthRequestResponse(
    @Json(name = "id") val id: String = ""
)
