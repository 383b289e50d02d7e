/*
 * Bonus points used on an order and points expected, as BigDecimal; both default to zero.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json
import java.math.BigDecimal

class BonusPointsJson(
    @Json(name = "points_used") val pointsUsed: BigDecimal = BigDecimal.ZERO,
    @Json(name = "points_expected") val pointsExpected: BigDecimal = BigDecimal.ZERO
)
