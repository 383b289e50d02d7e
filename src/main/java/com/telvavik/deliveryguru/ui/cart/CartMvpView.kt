package com.telvavik.deliveryguru.ui.cart

import com.telvavik.deliveryguru.cartmanager.CalculatorResult
import com.telvavik.deliveryguru.cartmanager.Cart
import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView
import java.math.BigDecimal

interface CartMvpView : BaseActivityMvpView {
    /**
     * The lines, gifts and totals; [freeDeliveryFrom] is the items price from which delivery is free.
     */
    fun showCart(cart: Cart, result: CalculatorResult, promoCodes: List<String>, freeDeliveryFrom: BigDecimal?)

    fun onPromoCodeApplied()

    fun showPromoCodeError(e: Throwable)

    /**
     * Dishes of a repeated order that were not put into the cart.
     */
    fun showUnavailableItems(names: List<String>)

    /**
     * Why the cart cannot go to checkout, as the server tells it.
     */
    fun showWarnings(messages: List<String>)

    fun showError(e: Throwable)

    fun openCheckout()
}
