/*
 * Builds the order request from the promo codes stored in PromoCodesRepository.
 */
package com.telvavik.deliveryguru.ui.checkout

import com.squareup.moshi.Moshi
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.data.repositories.OrderRepository
import com.telvavik.deliveryguru.data.repositories.PromoCodesRepository
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository
import io.reactivex.Single
import javax.inject.Inject

/**
 * Creates the order from the cart and the order details.
 */
class CreateOrderInteractor @Inject constructor(
    private val menuRepository: MenuRepository,
    private val promoCodesRepository: PromoCodesRepository,
    private val moshi: Moshi,
    private val cartManager: CartManager,
    private val orderRepository: OrderRepository
) {
    /**
     * The codes are read when createOrder is called; the returned Single runs on the scheduler the
     * caller chooses, which CheckoutPresenter sets to io.
     */
    fun createOrder(): Single<Order> = orderRepository.createOrder(promoCodesRepository.promoCodes)
}
