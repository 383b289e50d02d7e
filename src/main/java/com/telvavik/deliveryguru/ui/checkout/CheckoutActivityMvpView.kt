package com.telvavik.deliveryguru.ui.checkout

import com.telvavik.deliveryguru.cartmanager.CalculatorResult
import com.telvavik.deliveryguru.cartmanager.Cart
import com.telvavik.deliveryguru.data.api.models.CartValidationResponse
import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView
import com.telvavik.deliveryguru.ui.checkout.models.CheckoutBonusModel

/**
 * Calls reach the activity through CheckoutActivityMvpView$$State, which queues them for replay.
 */
interface CheckoutActivityMvpView : BaseActivityMvpView {

    fun onCurrentRegionLoaded(region: Region)

    fun updatePrices(calculatorResult: CalculatorResult)

    fun updateCartItems(cart: Cart)

    fun renderBonusChooseBox(bonusModel: CheckoutBonusModel)

    fun renderBonusPayment(bonusModel: CheckoutBonusModel)

    fun showCalculateError()

    fun renderGPayDisable()

    /**
     * @param desiredAt the desired time of the order in epoch seconds; null means as soon as
     * possible
     */
    fun onOrderCreated(order: Order, desiredAt: Long?)

    /**
     * @param deliveryTime the expected delivery time passed on to the success screen, in ms
     */
    fun onPaySuccess(order: Order, deliveryTime: Long)

    fun onOrderCreationError(e: Throwable)

    fun onCartValidationResult(response: CartValidationResponse)

    fun onCartValidationError(e: Throwable)

    fun deletedItemsRemoved()

    fun clearComment()

    fun onError(e: Throwable)

    fun showDisableDiscountsAndPromoCodesConfirmation(hasPromoCodes: Boolean)
}
