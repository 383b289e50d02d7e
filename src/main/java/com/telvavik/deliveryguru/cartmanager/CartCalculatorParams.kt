package com.telvavik.deliveryguru.cartmanager

/**
 * What a calculation depends on besides the cart: [points] is the number of bonus points to
 * spend on the order (0 when none are used).
 */
data class CartCalculatorParams(
    val points: Float = 0f
)
