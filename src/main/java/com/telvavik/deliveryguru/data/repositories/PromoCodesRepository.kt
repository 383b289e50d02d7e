package com.telvavik.deliveryguru.data.repositories

import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.api.ApiService
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The promo codes applied to the cart. CartManager comes as a Lazy because CartManager itself
 * needs this repository: it must not be resolved in the constructor.
 */
@Singleton
class PromoCodesRepository @Inject constructor(
    private val api: ApiService,
    private val cartManager: Lazy<CartManager>
)
