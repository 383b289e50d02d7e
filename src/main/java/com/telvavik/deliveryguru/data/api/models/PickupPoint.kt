/*
 * A pickup point read from JSON: its id, plus an optional name and landmark.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class PickupPoint(
    @Json(name = "id") val id: Long = 0,
    @Json(name = "name") val name: String? = null,
    @Json(name = "landmark") val landmark: String? = null
)
