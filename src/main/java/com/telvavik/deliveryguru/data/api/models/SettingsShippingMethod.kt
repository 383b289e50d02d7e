/*
 * Moshi model that links a shipping method id to its payment methods.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

open class SettingsShippingMethod {
    @Json(name = "id")
    var id: Long = 0L

    @Json(name = "payment_methods")
    var paymentMethods: List<PaymentMethod> = emptyList()

    /**
     * A plain class gets no generated toString, so this one prints both fields.
     */
    override fun toString() = "SettingsShippingMethod(id=$id, paymentMethods=$paymentMethods)"
}
