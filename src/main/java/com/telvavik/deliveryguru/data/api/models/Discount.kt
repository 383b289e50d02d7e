package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * One applied discount: what it is called and how much it takes off.
 */
class Discount(
    @Json(name = "name") val name: String = "",
    @Json(name = "amount") val amount: BigDecimal = BigDecimal.ZERO
)
