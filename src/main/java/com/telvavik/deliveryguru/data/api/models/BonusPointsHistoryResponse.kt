package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

/**
 * An empty page means there are no more entries.
 */
class BonusPointsHistoryResponse(
    @Json(name = "point_histories") val pointHistories: List<BonusPointsHistoryJson> = emptyList()
)
