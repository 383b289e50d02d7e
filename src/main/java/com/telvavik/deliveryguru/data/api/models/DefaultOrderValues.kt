package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

/**
 * Values the server suggests for a new order after validating the cart.
 */
class DefaultOrderValues(
    @Json(name = "payment_method") val paymentMethod: PaymentMethod? = null
)
