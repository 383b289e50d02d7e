/*
 * Holds the geo_zones array; an absent array gives an empty list.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class GeoZonesResponse(
    @Json(name = "geo_zones") val geozones: List<GeozoneJson> = emptyList()
)
