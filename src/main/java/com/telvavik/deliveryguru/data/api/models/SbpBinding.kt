/*
 * Moshi model of an SBP binding: a string id, a display label and a numeric binding id.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

data class SbpBinding(
    @Json(name = "id")
    val id: String = "",
    @Json(name = "label")
    val label: String = "",
    @Json(name = "binding_id")
    val bindingId: Int = 0
)
