/*
 * Payment choice inside an order request: a type string plus an optional card binding.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

data class OrderPaymentMethod(
    @Json(name = "type")
    val type: String?,
    @Json(name = "card")
    val card: PaymentBindingJson?
)
