/*
 * Request body naming the payment method and binding id to delete.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

data class DeletePaymentBindingRequest(
    @Json(name = "payment_method")
    val paymentMethod: String,
    @Json(name = "id")
    val id: String
)
