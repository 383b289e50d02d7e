package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

/**
 * The signed-in client's bonus point balance.
 */
class BonusPointsClient(
    @Json(name = "points") val points: Float = 0f
)
