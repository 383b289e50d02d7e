/*
 * A modifier offered by a ModifierGroup: id, name and price as BigDecimal, zero if absent.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json
import java.math.BigDecimal

class Modifier(
    @Json(name = "id") val id: Long = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "price") val price: BigDecimal = BigDecimal.ZERO
)
