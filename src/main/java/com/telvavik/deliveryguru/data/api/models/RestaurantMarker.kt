/*
 * Moshi model of a restaurant's map pin: normal and selected pin image URLs, its position, and
 * whether pickup is offered.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

data class RestaurantMarker(
    @Json(name = "id")
    val id: Long,
    @Json(name = "network_map_pin_url")
    val pinUrl: String?,
    @Json(name = "network_selected_map_pin_url")
    val selectedPinUrl: String?,
    @Json(name = "coordinates")
    var coordinates: Coordinates?,
    @Json(name = "pickup_point")
    val pickupAvailable: Boolean
)
