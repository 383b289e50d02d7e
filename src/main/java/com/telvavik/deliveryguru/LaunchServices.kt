package com.telvavik.deliveryguru

import com.telvavik.deliveryguru.cartmanager.CartManager
import javax.inject.Inject

/**
 * The services that live as long as the app process. App calls create() once at start and
 * destroy() in onTerminate. Getting this object builds the singleton CartManager, and with it the
 * database, the API services and the repositories the cart needs.
 */
class LaunchServices @Inject constructor(private val cartManager: CartManager) {

    fun create() {
        cartManager.start()
    }

    fun destroy() {
        cartManager.stop()
    }
}
