/*
 * Models the JSON body for creating an order, with Moshi mapping each property to the snake_case
 * key in its @Json annotation.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

/**
 * Every field has a default, so callers set only what they know; promoActions defaults to an empty
 * list, not null. The property change is written under the key charge.
 */
data class OrderCreationRequest(
    @Json(name = "cart_id")
    val cartId: String? = null,
    @Json(name = "number_of_persons")
    val peopleCount: Int? = null,
    @Json(name = "comment")
    val comment: String? = null,
    @Json(name = "charge")
    val change: String? = null,
    @Json(name = "shipping_method")
    val shippingMethod: ShippingMethod? = null,
    @Json(name = "payment_method")
    val paymentMethod: OrderPaymentMethod? = null,
    @Json(name = "bonus_points")
    val bonusPoints: BonusPointsJson? = null,
    @Json(name = "total_sum")
    val totalSum: String? = null,
    @Json(name = "total_items")
    val totalItems: String? = null,
    @Json(name = "total_discount")
    val totalDiscount: String? = null,
    @Json(name = "delivery_price")
    val deliveryPrice: String? = null,
    @Json(name = "promo_actions")
    val promoActions: List<PromoAction> = emptyList(),
    @Json(name = "promocodes")
    val promocodes: List<String>? = null,
    @Json(name = "desired_at")
    val desiredAt: Long? = null
)
