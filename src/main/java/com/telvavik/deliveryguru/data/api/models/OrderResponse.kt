/*
 * Wraps the order returned by the API, defaulting to a fresh Order() when constructed without one.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class OrderResponse(
    @Json(name = "order")
    val order: Order = Order()
)
