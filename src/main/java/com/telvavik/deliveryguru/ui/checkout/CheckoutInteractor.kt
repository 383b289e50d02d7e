package com.telvavik.deliveryguru.ui.checkout

import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.api.ApiService
import com.telvavik.deliveryguru.data.interactors.CartValidationInteractor
import com.telvavik.deliveryguru.data.repositories.PromoCodesRepository
import javax.inject.Inject

/**
 * Cart, promo code and validation work behind CheckoutPresenter. Its behaviour comes with the
 * checkout issue.
 */
class CheckoutInteractor @Inject constructor(
    private val cartManager: CartManager,
    private val promoCodesRepository: PromoCodesRepository,
    private val cartValidationInteractor: CartValidationInteractor,
    private val apiService: ApiService
)
