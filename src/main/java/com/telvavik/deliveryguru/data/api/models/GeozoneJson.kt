package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

/**
 * polygon is only sent with the zone list (geo_zones); a null one is left out of order requests.
 */
class GeozoneJson(
    @Json(name = "id") val id: Long = 0,
    @Json(name = "restaurant_id") val restaurantId: Long = 0,
    @Json(name = "delivery_time") val deliveryTimeMinutes: Int = 0,
    @Json(name = "polygon") val polygon: List<GeoPoint>? = null
)
