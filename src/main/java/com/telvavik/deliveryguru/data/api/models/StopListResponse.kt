package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

/**
 * Dishes the restaurant cannot make right now.
 */
class StopListResponse(
    @Json(name = "menu_item_ids") val menuItemIds: List<Long> = emptyList()
)
