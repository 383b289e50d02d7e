/*
 * Moshi model of an active order. state() derives an OrderState from the raw status and from
 * whether the shipping method is DELIVERY, which is also the default.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json
import com.telvavik.deliveryguru.entity.ShippingType

class ActiveOrder(
    @Json(name = "id") val id: Long = 0,
    @Json(name = "number") val number: String = "",
    @Json(name = "status") val status: String? = null,
    @Json(name = "status_label") val statusLabel: String? = null,
    @Json(name = "shipping_method") val shippingType: ShippingType = ShippingType.DELIVERY
) {
    fun state() = OrderState.fromStatus(status, shippingType == ShippingType.DELIVERY)
}
