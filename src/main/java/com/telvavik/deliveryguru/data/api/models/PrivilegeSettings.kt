package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

/**
 * Whether points may be spent in the same order as discounts and promo codes. When false,
 * spending points drops them, which checkout asks the user to confirm.
 */
class PrivilegeSettings(
    @Json(name = "points_with_discounts") val pointsWithDiscounts: Boolean = false
)
