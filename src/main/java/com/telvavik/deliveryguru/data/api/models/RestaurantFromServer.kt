/*
 * Moshi model of one restaurant from the server; the @Json names, not the property names, are the
 * JSON keys, so renaming a property leaves the wire format unchanged.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * BigDecimal keeps the minimum pickup order price exact; the pickup_point key fills
 * isPickupAvailable.
 */
data class RestaurantFromServer(
    @Json(name = "id")
    val id: Long,
    @Json(name = "name")
    val name: String,
    @Json(name = "description")
    val description: String?,
    @Json(name = "pickup_point")
    val isPickupAvailable: Boolean,
    @Json(name = "phone")
    val phone: String?,
    @Json(name = "landmark")
    val landmark: String?,
    @Json(name = "opening_hours")
    val openingHours: String?,
    @Json(name = "coordinates")
    val coordinates: LocationJson?,
    @Json(name = "address")
    val address: String?,
    @Json(name = "region_id")
    val regionId: Int,
    @Json(name = "min_order_price_for_pickup")
    val minOrderPriceForPickup: BigDecimal = BigDecimal.ZERO,
    @Json(name = "images")
    val images: List<ItemImageJson> = emptyList(),
    @Json(name = "pickup_time")
    val pickupTimeMinutes: Int = 0,
)
