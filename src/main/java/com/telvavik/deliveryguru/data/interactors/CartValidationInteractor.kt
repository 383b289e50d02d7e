package com.telvavik.deliveryguru.data.interactors

import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.api.ApiService
import com.telvavik.deliveryguru.data.api.ApiUtils
import com.telvavik.deliveryguru.data.api.models.CartValidationRequest
import com.telvavik.deliveryguru.data.api.models.CartValidationResponse
import com.telvavik.deliveryguru.data.repositories.PaymentRepository
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository
import com.telvavik.deliveryguru.data.repositories.menu.MenuStorage
import com.telvavik.deliveryguru.utils.Prefs
import io.reactivex.Single
import okio.Buffer
import java.math.BigDecimal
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
) {
    /**
     * Sends the cart with [promoCodes]; stores the shipping methods and the validated cart, and
     * takes the dishes the server refused out of the cart (they stay listed in the response).
     */
    fun validateCart(promoCodes: List<String>): Single<CartValidationResponse> = Single.defer {
        val items = cartManager.items.map { line ->
            CartValidationRequest.Item(line.cartRecord.count, line.menuItem.id,
                line.cartRecord.modifierIds.groupingBy { it }.eachCount().map { (id, n) -> CartValidationRequest.ItemModifier(n, id) })
        }
        ApiUtils.wrapApiCallSingle(api.validateCart(CartValidationRequest(items, promoCodes, serverContext = cartManager.serverContext)))
    }.doOnSuccess { response ->
        response.shippingMethods?.let { Prefs.shippingMethods = it }
        cartManager.validated = response.cart?.id?.let { CartManager.Validated(it, totalSum(response.cart)) }
        val refused = response.errorMenuItems.map { it.id }.toSet()
        cartManager.items.filter { it.menuItem.id in refused }.forEach { line -> while (cartManager.removeItem(line.menuItem) != null) Unit }
    }

    /**
     * total_sum is private in the model, so it is read back from the model's JSON.
     */
    private fun totalSum(cart: CartValidationResponse.Cart): BigDecimal {
        val reader = JsonReader.of(Buffer().writeUtf8(moshi.adapter(CartValidationResponse.Cart::class.java).toJson(cart)))
        reader.beginObject()
        while (reader.hasNext()) if (reader.nextName() == "total_sum") return BigDecimal(reader.nextString()) else reader.skipValue()
        return BigDecimal.ZERO
    }
}
