package com.telvavik.deliveryguru.ui.cart

import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.repositories.OrderRepository
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository
import javax.inject.Inject

/**
 * Puts the lines of an earlier order back into the cart. Its behaviour comes with the cart issue.
 */
class RepeatOrderInteractor @Inject constructor(
    private val cartManager: CartManager,
    private val menuRepository: MenuRepository,
    private val orderRepository: OrderRepository
)
