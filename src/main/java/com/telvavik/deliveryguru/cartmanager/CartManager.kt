package com.telvavik.deliveryguru.cartmanager

import com.squareup.moshi.Moshi
import com.telvavik.deliveryguru.data.api.ApiService
import com.telvavik.deliveryguru.data.database.AppDatabase
import com.telvavik.deliveryguru.data.database.CartRecordDao
import com.telvavik.deliveryguru.data.database.MenuItem
import com.telvavik.deliveryguru.data.repositories.AuthRepository
import com.telvavik.deliveryguru.data.repositories.PromoCodesRepository
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository
import com.telvavik.deliveryguru.utils.AppSchedulers
import com.telvavik.deliveryguru.utils.Empty
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The one cart of the app: its lines persisted in cart_record, the price calculator loaded from
 * the server, and the totals computed from both.
 */
@Singleton
class CartManager @Inject constructor(
    private val api: ApiService,
    private val authRepository: AuthRepository,
    private val appSchedulers: AppSchedulers,
    private val menuRepository: MenuRepository,
    private val moshi: Moshi,
    private val promoCodesRepository: PromoCodesRepository,
    private val cartRecordDao: CartRecordDao,
    private val appDatabase: AppDatabase
) {
    /**
     * The cart's lines in the order they were added.
     */
    val items: List<CartItem>
        get() = throw NotImplementedError(NOT_YET)

    /**
     * Portions of [item] in the cart, over all its lines.
     */
    fun getCount(item: MenuItem): Int {
        throw NotImplementedError(NOT_YET)
    }

    /**
     * Adds one portion of [item] (without modifiers), added from the menu group [groupId] (null
     * from search and recommendations), and returns its line.
     */
    fun addItem(item: MenuItem, groupId: Long?): CartItem {
        throw NotImplementedError(NOT_YET)
    }

    /**
     * Removes one portion of [item] and returns its line, or null when the cart has none.
     */
    fun removeItem(item: MenuItem): CartItem? {
        throw NotImplementedError(NOT_YET)
    }

    /**
     * Emits after every change of the cart.
     */
    fun cartChangedObservable(): Observable<Empty> {
        throw NotImplementedError(NOT_YET)
    }

    /**
     * Loads the calculator again for the current restaurant or delivery address.
     */
    fun reloadCalculator() {
        throw NotImplementedError(NOT_YET)
    }

    fun clearCart() {
        throw NotImplementedError(NOT_YET)
    }

    fun calculate(params: CartCalculatorParams = CartCalculatorParams()): CalculatorResult {
        throw NotImplementedError(NOT_YET)
    }

    private companion object {
        const val NOT_YET = "Menu data, Room database and the cart"
    }
}
