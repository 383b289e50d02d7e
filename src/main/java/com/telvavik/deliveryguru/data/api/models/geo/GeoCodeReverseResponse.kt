package com.telvavik.deliveryguru.data.api.models.geo

import com.squareup.moshi.Json

/**
 * The address nearest to a point; null when there is none.
 */
class GeoCodeReverseResponse(
    @Json(name = "address") val address: GeoCodeResponse? = null
)
