package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

/**
 * Drawer item ids in display order: "menu", "orders", "restaurants", "delivery_rules", "news",
 * "promoactions", "profile", "app_info".
 */
class NavigationJson(
    @Json(name = "items") val items: List<String> = emptyList()
)
