/*
 * Wraps the errors array of ErrorJson entries; a missing key gives an empty list.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class ErrorResponse(
    @Json(name = "errors") val errors: List<ErrorJson> = emptyList()
)
