package com.telvavik.deliveryguru.data.api.models.errors

import com.squareup.moshi.Json

/**
 * The shape of a promo code error body: {"promocode": {"message": "..."}}.
 */
class PromoCodeErrorJson(
    @Json(name = "promocode") val promocode: PromoCode? = null
) {
    class PromoCode(
        @Json(name = "message") val message: String? = null
    )
}
