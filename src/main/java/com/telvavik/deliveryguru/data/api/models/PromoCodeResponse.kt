package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

/**
 * A valid promo code. An invalid one comes back as an error body instead.
 */
class PromoCodeResponse(
    @Json(name = "code") val code: String = "",
    @Json(name = "description") val description: String? = null
)
