package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json
import com.telvavik.deliveryguru.entity.ShippingType

/**
 * The payment methods allowed for each shipping type, as returned by cart validation.
 */
class ShippingMethods(
    @Json(name = "delivery") val delivery: SettingsShippingMethod? = null,
    @Json(name = "pickup") val pickup: SettingsShippingMethod? = null
) {
    fun paymentMethods(type: ShippingType): List<PaymentMethod> = when (type) {
        ShippingType.DELIVERY -> delivery
        ShippingType.PICKUP -> pickup
    }?.paymentMethods.orEmpty()
}
