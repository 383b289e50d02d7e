package com.telvavik.deliveryguru.data.interactors

import com.squareup.moshi.Moshi
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.api.ApiService
import com.telvavik.deliveryguru.data.repositories.PaymentRepository
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository
import com.telvavik.deliveryguru.data.repositories.menu.MenuStorage
import javax.inject.Inject

/**
 * Checks the cart with the server before checkout.
 */
class CartValidationInteractor @Inject constructor(
    private val api: ApiService,
    private val menuStorage: MenuStorage,
    private val cartManager: CartManager,
    private val menuRepository: MenuRepository,
    private val moshi: Moshi,
    private val startupInteractor: StartupInteractor,
    private val paymentRepository: PaymentRepository
)
