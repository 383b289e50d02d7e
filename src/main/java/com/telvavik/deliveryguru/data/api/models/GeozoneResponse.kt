/*
 * Wraps one geo_zone object; a missing one becomes a default GeozoneJson with id 0.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class GeozoneResponse(
    @Json(name = "geo_zone") val geozone: GeozoneJson = GeozoneJson()
)
