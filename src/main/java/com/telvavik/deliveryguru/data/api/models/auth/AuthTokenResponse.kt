/*
 * Carries one auth token string read from the "auth_token" JSON key.
 */
package com.telvavik.deliveryguru.data.api.models.auth

import com.squareup.moshi.Json

class AuthTokenResponse(
    @Json(name = "auth_token") val authToken: String = ""
)
