package com.telvavik.deliveryguru.entity

import com.squareup.moshi.Json

/**
 * How the region signs users in, as the startup data gives it (e.g. "sms").
 */
class AuthMethodType(
    @Json(name = "type") val type: String? = null
)
