/*
 * Reads a single boolean from the "enabled" JSON key, with false as its default.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class PromoCodesSettings(
    @Json(name = "enabled") val enabled: Boolean = false
)
