/*
 * Moshi wrapper for the orders array; a missing key gives an empty list.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class ActiveOrdersResponse(
    @Json(name = "orders") val orders: List<ActiveOrder> = listOf()
)
