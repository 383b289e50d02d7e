package com.telvavik.deliveryguru.data.api.models.geo

import com.squareup.moshi.Json
import com.telvavik.deliveryguru.data.api.models.LocationJson

/**
 * One address found by the geocoder. city, street and building are the parts geo_zones/search
 * takes.
 */
class GeoCodeResponse(
    @Json(name = "city") val city: String? = null,
    @Json(name = "street") val street: String? = null,
    @Json(name = "building") val building: String? = null,
    @Json(name = "coordinates") val coordinates: LocationJson? = null
)
