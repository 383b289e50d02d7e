/*
 * Holds the orders read from the "orders" key of an undelivered-orders body.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class UndeliveredOrdersResponse(
    @Json(name = "orders") val orders: List<Order> = emptyList()
)
