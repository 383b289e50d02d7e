/*
 * Request body setting hidden_from_active, true unless another value is passed.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class HideOrderFromActiveRequest(
    @Json(name = "hidden_from_active") val hiddenFromActive: Boolean = true
)
