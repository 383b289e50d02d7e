package com.telvavik.deliveryguru.data.api.models.events

import com.squareup.moshi.Json

/**
 * A news item or promo action. type is the event_type the list is filtered by ("news",
 * "promoaction").
 */
class EventJson(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "type") val type: String? = null,
    @Json(name = "title") val title: String = "",
    @Json(name = "description") val description: String = "",
    @Json(name = "image_url") val imageUrl: String? = null,
    @Json(name = "created_at") val createdAtSeconds: Long = 0
)
