package com.telvavik.deliveryguru.data.repositories

import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.api.models.OrderCreationRequest
import javax.inject.Inject

/**
 * Builds the body of a new order from Prefs.orderDetails and the cart.
 */
class OrderCreationRequestBuilder @Inject constructor(private val cartManager: CartManager) {

    fun buildOrderCreationBody(promoCodes: List<String>): OrderCreationRequest {
        throw NotImplementedError("Menu data, Room database and the cart")
    }
}
