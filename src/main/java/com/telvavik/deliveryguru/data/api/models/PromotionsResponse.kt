/*
 * Holds the list of banners read from a JSON body's "banners" key.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class PromotionsResponse(
    @Json(name = "banners") val banners: List<Banner> = emptyList()
)
