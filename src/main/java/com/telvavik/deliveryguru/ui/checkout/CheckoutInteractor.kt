/*
 * Supplies CheckoutPresenter with the cart, its prices and the bonus-point figures, all computed
 * by CartManager. Prices depend on Prefs.orderDetails.usingPoints, which the presenter changes, so
 * calculate returns new figures after that flag flips. Validation sends the promo codes stored in
 * PromoCodesRepository along with the cart. Every method except validateCart runs at once on the
 * calling thread; validateCart returns a Single that does nothing until the caller subscribes.
 */
package com.telvavik.deliveryguru.ui.checkout

import com.telvavik.deliveryguru.cartmanager.CalculatorResult
import com.telvavik.deliveryguru.cartmanager.Cart
import com.telvavik.deliveryguru.cartmanager.CartCalculatorParams
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.api.ApiService
import com.telvavik.deliveryguru.data.api.models.CartValidationResponse
import com.telvavik.deliveryguru.data.interactors.CartValidationInteractor
import com.telvavik.deliveryguru.data.repositories.PromoCodesRepository
import com.telvavik.deliveryguru.ui.checkout.models.CheckoutBonusModel
import com.telvavik.deliveryguru.utils.Prefs
import io.reactivex.Single
import javax.inject.Inject

/**
 * Cart, promo code and validation work behind CheckoutPresenter.
 */
class CheckoutInteractor @Inject constructor(
    private val cartManager: CartManager,
    private val promoCodesRepository: PromoCodesRepository,
    private val cartValidationInteractor: CartValidationInteractor,
    private val apiService: ApiService
) {
    /**
     * The cart's lines and gifts. Blocks: call off the main thread.
     */
    fun getCart(): Cart = cartManager.get()

    /**
     * The cart's prices, with the user's points spent when the order uses them.
     */
    fun calculate(): CalculatorResult =
        cartManager.calculate(CartCalculatorParams(if (Prefs.orderDetails.usingPoints) Prefs.regionSettings.client.points else 0f))

    /**
     * Bonus figures for the box shown next to the prices; result supplies only pointsExpected.
     */
    fun bonusModel(result: CalculatorResult): CheckoutBonusModel {
        val settings = Prefs.regionSettings
        val balance = settings.client.points
        // Computed with the whole balance offered, whether or not the user has chosen to spend
        // points, so the model always shows what spending would cover.
        val spent = cartManager.calculate(CartCalculatorParams(balance))
        // Points used are what the calculator took off the price: items 1000, discount 100,
        // delivery 200 and total 800 give 300.
        val used = spent.itemsPrice - spent.discount + spent.deliveryPrice - spent.totalPrice
        return CheckoutBonusModel(used.toFloat(), balance, settings.pointsSettings.maxPaymentPercent,
            settings.pointsSettings.enabled, Prefs.orderDetails.usingPoints, result.pointsExpected)
    }

    /**
     * Whether spending points would drop a discount or an applied promo code.
     */
    fun pointsDropDiscounts(): Boolean = !Prefs.regionSettings.privilegeSettings.pointsWithDiscounts &&
        (hasPromoCodes() || cartManager.calculate().discount.signum() > 0)

    /**
     * An empty code list gives false, and so does the confirmation text that omits promo codes.
     */
    fun hasPromoCodes(): Boolean = promoCodesRepository.promoCodes.isNotEmpty()

    /**
     * The codes are read when this is called, not when the Single is subscribed.
     */
    fun validateCart(): Single<CartValidationResponse> = cartValidationInteractor.validateCart(promoCodesRepository.promoCodes)
}
