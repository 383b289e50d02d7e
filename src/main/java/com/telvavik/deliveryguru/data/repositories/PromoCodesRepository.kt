package com.telvavik.deliveryguru.data.repositories

import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.api.ApiException
import com.telvavik.deliveryguru.data.api.ApiService
import com.telvavik.deliveryguru.data.api.ApiUtils
import com.telvavik.deliveryguru.data.api.models.PromoCodeResponse
import com.telvavik.deliveryguru.utils.NumberUtils
import dagger.Lazy
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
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
) {
    /**
     * The applied codes, as the server spells them.
     */
    var promoCodes: List<String> = emptyList()
        private set

    /**
     * Checks [code] with the server for the cart's items price and applies it when valid.
     */
    fun applyPromoCode(code: String): Single<PromoCodeResponse> = validate(code).doOnSuccess { response ->
        promoCodes = promoCodes.filter { !it.equals(response.code, true) } + response.code
    }

    /**
     * Takes [code] off the cart.
     */
    fun removePromoCode(code: String) {
        promoCodes = promoCodes - code
    }

    /**
     * Checks the applied codes again and drops those the cart no longer qualifies for.
     */
    fun revalidatePromoCodes(): Completable = Observable.fromIterable(promoCodes)
        .concatMapMaybe { code ->
            validate(code).ignoreElement().toMaybe<String>().onErrorResumeNext { e: Throwable ->
                if (e is ApiException && e.httpCode in 400..499) Maybe.just(code) else Maybe.error(e)
            }
        }
        .toList()
        .doOnSuccess { refused -> promoCodes = promoCodes - refused.toSet() }
        .ignoreElement()

    private fun validate(code: String): Single<PromoCodeResponse> = Single.defer {
        ApiUtils.wrapApiCallSingle(api.validatePromoCode(code, NumberUtils.formatPriceForServer(cartManager.get().calculate().itemsPrice)))
    }
}
