/*
 * Moshi model of a shipping method: type, optional pickup point or delivery address, and a geo
 * zone that is never null, defaulting to GeozoneJson().
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json
import com.telvavik.deliveryguru.entity.ShippingType

class ShippingMethod(
    @Json(name = "id")
    val id: Long = 0,
    @Json(name = "type")
    val type: ShippingType? = null,
    @Json(name = "point")
    val point: PickupPoint? = null,
    @Json(name = "delivery_address")
    val address: AddressJson? = null,
    @Json(name = "geo_zone")
    val geozone: GeozoneJson = GeozoneJson(),
)
