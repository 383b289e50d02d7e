package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json
import com.telvavik.deliveryguru.entity.BannerType

/**
 * The template holds placeholders (%{percent}, %{days_left}, %{delivery_time},
 * %{min_delivery_price}) filled from constants. eventId is the news or promo event the banner
 * opens, if any.
 */
class Banner(
    @Json(name = "id") val id: Long = 0,
    @Json(name = "type") val type: BannerType? = null,
    @Json(name = "template") val template: String? = null,
    @Json(name = "constants") val constants: Constants = Constants(),
    @Json(name = "image_url") val imageUrl: String? = null,
    @Json(name = "event_id") val eventId: Int? = null
) {
    class Constants(
        @Json(name = "percent") val percent: String = "",
        @Json(name = "days_left") val daysLeft: Int = 0,
        @Json(name = "delivery_time") val deliveryTime: String = "",
        @Json(name = "min_delivery_price") val minDeliveryPrice: String = ""
    )
}
