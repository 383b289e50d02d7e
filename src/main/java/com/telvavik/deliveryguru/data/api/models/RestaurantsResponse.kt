/*
 * Wraps a JSON restaurants array, parsing each item as type T.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class RestaurantsResponse<T>(
    @Json(name = "restaurants")
    val restaurants: List<T> = emptyList()
)
