/*
 * Holds an auth token, a refresh token and an optional auid, all read from JSON.
 */
package com.telvavik.deliveryguru.data.api.models.auth

import com.squareup.moshi.Json

class PhoneConfirmResponse(
    @Json(name = "auth_token") val authToken: String = "",
    @Json(name = "refresh_token") val refreshToken: String = "",
    @Json(name = "auid") val auid: String? = null
)
