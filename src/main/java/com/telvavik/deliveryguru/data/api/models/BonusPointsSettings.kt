package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

/**
 * maxPaymentPercent is the largest share of an order, in percent, that points may pay.
 */
class BonusPointsSettings(
    @Json(name = "enabled") val enabled: Boolean = false,
    @Json(name = "max_payment_percent") val maxPaymentPercent: Float = 100f
)
