package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

/**
 * One change of the point balance: positive when points were earned, negative when spent.
 */
class BonusPointsHistoryJson(
    @Json(name = "id") val id: Long = 0,
    @Json(name = "points") val points: Float = 0f,
    @Json(name = "description") val description: String? = null,
    @Json(name = "created_at") val createdAtSeconds: Long = 0
)
