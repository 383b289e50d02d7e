package com.telvavik.deliveryguru.cartmanager

/**
 * The cart's lines and the gifts the promo actions add to it.
 */
class Cart(
    val items: List<CartItem>,
    val gifts: List<CartItem>
) {
    /**
     * Lines and gifts together.
     */
    fun itemsCount(): Int = items.size + gifts.size
}
