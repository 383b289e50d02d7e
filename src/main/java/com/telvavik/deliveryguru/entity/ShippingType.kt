/*
 * How the order reaches the user, mapped to the JSON strings "delivery" and "pickup".
 */
package com.telvavik.deliveryguru.entity

import com.squareup.moshi.Json

enum class ShippingType {
    @Json(name = "delivery")
    DELIVERY,
    @Json(name = "pickup")
    PICKUP
}
