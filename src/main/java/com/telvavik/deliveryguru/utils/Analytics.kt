package com.telvavik.deliveryguru.utils

import com.telvavik.deliveryguru.cartmanager.CartItem
import com.telvavik.deliveryguru.data.api.ApiException
import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.data.database.MenuItem
import com.telvavik.deliveryguru.entity.OrderDetails
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.ui.groups.MenuCategory

/**
 * Reports user actions to the analytics services started in App (AppMetrica, MyTracker).
 */
object Analytics {

    private const val NOT_YET = "Data layer: preferences, network, auth, repositories and interactors"

    fun setPushToken(token: String) {
        throw NotImplementedError(NOT_YET)
    }

    fun logAuthFormError(e: ApiException) {
        throw NotImplementedError(NOT_YET)
    }

    fun logAuthCodeFormError(e: ApiException) {
        throw NotImplementedError(NOT_YET)
    }

    fun logAuthFinished(timerValue: String, name: String) {
        throw NotImplementedError(NOT_YET)
    }

    fun logOpenSidebar(screen: Screen) {
        throw NotImplementedError(NOT_YET)
    }

    fun logCloseSidebar() {
        throw NotImplementedError(NOT_YET)
    }

    fun logChangeOrderComment(oldComment: String?, newComment: String) {
        throw NotImplementedError(NOT_YET)
    }

    fun logGetFormValidationError(errors: List<String>) {
        throw NotImplementedError(NOT_YET)
    }

    /**
     * [from] is "checkout" or "menu".
     */
    fun logMapOpened(from: String) {
        throw NotImplementedError(NOT_YET)
    }

    fun logCheckoutClosed() {
        throw NotImplementedError(NOT_YET)
    }

    fun logOrderCreatedEvent(order: Order) {
        throw NotImplementedError(NOT_YET)
    }

    fun logChangePaymentMethods(oldType: String?, newType: String) {
        throw NotImplementedError(NOT_YET)
    }

    fun logChangeDeliveryMethods(details: OrderDetails, type: ShippingType, address: String) {
        throw NotImplementedError(NOT_YET)
    }

    fun logOpenMenuCategory(category: MenuCategory) {
        throw NotImplementedError(NOT_YET)
    }

    fun logViewMenuCategory(category: MenuCategory) {
        throw NotImplementedError(NOT_YET)
    }

    fun logOpenSearch(from: Screen) {
        throw NotImplementedError(NOT_YET)
    }

    fun logOpenDishDetails(from: Screen, item: MenuItem) {
        throw NotImplementedError(NOT_YET)
    }

    fun logItemAddedToCart(item: MenuItem, from: Screen, cartSize: Int) {
        throw NotImplementedError(NOT_YET)
    }

    fun logItemAddedToCartFromSearchRecommendations(item: MenuItem) {
        throw NotImplementedError(NOT_YET)
    }

    fun logItemAddedToCartFromCartRecommendations(item: MenuItem) {
        throw NotImplementedError(NOT_YET)
    }

    fun logCartMinusButtonClicked(item: CartItem, from: Screen) {
        throw NotImplementedError(NOT_YET)
    }

    fun logCartPlusButtonClicked(item: CartItem, from: Screen) {
        throw NotImplementedError(NOT_YET)
    }

    fun logActiveOrderOpened(status: String?) {
        throw NotImplementedError(NOT_YET)
    }

    fun logLogOut(auid: String?, name: String) {
        throw NotImplementedError(NOT_YET)
    }

    fun logRepeatOrder(number: String, ordersCount: Int) {
        throw NotImplementedError(NOT_YET)
    }

    fun logCancelOrder(number: String, ordersCount: Int) {
        throw NotImplementedError(NOT_YET)
    }

    fun logEnableNotificationsDialogResult(enabled: Boolean) {
        throw NotImplementedError(NOT_YET)
    }
}
