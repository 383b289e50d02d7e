package com.telvavik.deliveryguru.cartmanager

import com.telvavik.deliveryguru.data.api.models.Discount
import java.math.BigDecimal

/**
 * The cart's prices. [itemsPrice] is the lines before discounts; [discount] the sum of
 * [discountsList]; [totalPrice] what is to be paid, delivery and spent bonus points included;
 * [pointsExpected] the bonus points the order will earn.
 */
data class CalculatorResult(
    val itemsPrice: BigDecimal,
    val totalPrice: BigDecimal,
    val discount: BigDecimal,
    val discountsList: List<Discount>,
    val pointsExpected: Float,
    val deliveryPrice: BigDecimal
)
