/*
 * Holds the list of menu item ids read from the "menu_item_ids" JSON key.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class RecommendationsResponse(
    @Json(name = "menu_item_ids") val menuItemIds: List<Long> = emptyList()
)
