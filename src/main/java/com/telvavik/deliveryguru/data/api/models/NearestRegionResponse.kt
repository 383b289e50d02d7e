/*
 * Carries only region_id, read as 0 when the server leaves it out.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class NearestRegionResponse(
    @Json(name = "region_id") val regionId: Long = 0
)
