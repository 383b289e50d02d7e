/*
 * Each public method names one event and its parameters and hands them to report, which sends the
 * same map to both services. AppMetrica receives the values as they are, and MyTracker receives
 * them as strings. The item and cartItem helpers build the shared menu-item parameters, which
 * events spread into their own arguments. Nullable values such as a missing payment type are still
 * sent, under their key.
 */
package com.telvavik.deliveryguru.utils

import com.my.tracker.MyTracker
import com.telvavik.deliveryguru.cartmanager.CartItem
import com.telvavik.deliveryguru.data.api.ApiException
import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.data.database.MenuItem
import com.telvavik.deliveryguru.entity.OrderDetails
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.ui.groups.MenuCategory
import com.yandex.metrica.YandexMetrica

/**
 * Reports user actions to the analytics services started in App (AppMetrica, MyTracker): each
 * call is one event with its parameters. Screens and enums go by their lowercase names.
 */
object Analytics {

    private fun report(event: String, vararg params: Pair<String, Any?>) {
        // associate keeps the last pair when keys repeat. Enum names are lowercased without regard
        // to locale, so a constant named FOO_BAR is sent as foo_bar; other values pass unchanged.
        val attributes = params.associate { (key, value) -> key to if (value is Enum<*>) value.name.lowercase() else value }
        YandexMetrica.reportEvent(event, attributes)
        // MyTracker only takes strings: 3 becomes "3", true becomes "true", and null becomes "".
        MyTracker.trackEvent(event, attributes.mapValues { it.value?.toString() ?: "" })
    }

    /**
     * Two parameters, item_id and item_name, to be spread with * into an event.
     */
    private fun item(item: MenuItem): Array<Pair<String, Any?>> = arrayOf("item_id" to item.id, "item_name" to item.name)

    /**
     * The menu-item parameters plus the cart record's count, three pairs in all.
     */
    private fun cartItem(item: CartItem): Array<Pair<String, Any?>> = item(item.menuItem) + ("count" to item.cartRecord.count)

    fun setPushToken(token: String) = report("push_token", "token" to token)

    fun logAuthFormError(e: ApiException) = report("auth_form_error", "error" to e.error, "http_code" to e.httpCode)

    fun logAuthCodeFormError(e: ApiException) = report("auth_code_form_error", "error" to e.error, "http_code" to e.httpCode)

    fun logAuthFinished(timerValue: String, name: String) = report("auth_finished", "timer" to timerValue, "name" to name)

    fun logOpenSidebar(screen: Screen) = report("open_sidebar", "screen" to screen)

    fun logCloseSidebar() = report("close_sidebar")

    fun logChangeOrderComment(oldComment: String?, newComment: String) =
        report("change_order_comment", "old_comment" to oldComment, "new_comment" to newComment)

    /**
     * Errors are joined with the default ", " separator, so ["a", "b"] becomes "a, b" and an empty
     * list becomes "".
     */
    fun logGetFormValidationError(errors: List<String>) = report("form_validation_error", "errors" to errors.joinToString())

    /**
     * [from] is "checkout" or "menu".
     */
    fun logMapOpened(from: String) = report("map_opened", "from" to from)

    fun logCheckoutClosed() = report("checkout_closed")

    /**
     * A missing shipping or payment method sends null to AppMetrica and "" to MyTracker.
     */
    fun logOrderCreatedEvent(order: Order) = report(
        "order_created",
        "order_number" to order.number,
        "total_price" to order.totalPrice,
        "shipping_type" to order.shippingMethod?.type,
        "payment_type" to order.paymentMethod?.type
    )

    fun logChangePaymentMethods(oldType: String?, newType: String) =
        report("change_payment_method", "old_type" to oldType, "new_type" to newType)

    /**
     * old_type is whatever the details hold at the time of the call; new_type and address come
     * from the arguments.
     */
    fun logChangeDeliveryMethods(details: OrderDetails, type: ShippingType, address: String) =
        report("change_delivery_method", "old_type" to details.shippingType, "new_type" to type, "address" to address)

    fun logOpenMenuCategory(category: MenuCategory) = report("open_menu_category", "category_id" to category.id)

    fun logViewMenuCategory(category: MenuCategory) = report("view_menu_category", "category_id" to category.id)

    fun logOpenSearch(from: Screen) = report("open_search", "from" to from)

    fun logOpenDishDetails(from: Screen, item: MenuItem) = report("open_dish_details", "from" to from, *item(item))

    /**
     * cart_size is reported as passed in and is not computed here.
     */
    fun logItemAddedToCart(item: MenuItem, from: Screen, cartSize: Int) =
        report("item_added_to_cart", "from" to from, "cart_size" to cartSize, *item(item))

    fun logItemAddedToCartFromSearchRecommendations(item: MenuItem) =
        report("item_added_from_search_recommendations", *item(item))

    fun logItemAddedToCartFromCartRecommendations(item: MenuItem) =
        report("item_added_from_cart_recommendations", *item(item))

    /**
     * The from parameter comes first, followed by the item id, name and cart count.
     */
    fun logCartMinusButtonClicked(item: CartItem, from: Screen) = report("cart_minus_clicked", "from" to from, *cartItem(item))

    fun logCartPlusButtonClicked(item: CartItem, from: Screen) = report("cart_plus_clicked", "from" to from, *cartItem(item))

    fun logActiveOrderOpened(status: String?) = report("active_order_opened", "status" to status)

    fun logLogOut(auid: String?, name: String) = report("log_out", "auid" to auid, "name" to name)

    fun logRepeatOrder(number: String, ordersCount: Int) =
        report("repeat_order", "order_number" to number, "orders_count" to ordersCount)

    fun logCancelOrder(number: String, ordersCount: Int) =
        report("cancel_order", "order_number" to number, "orders_count" to ordersCount)

    fun logEnableNotificationsDialogResult(enabled: Boolean) = report("enable_notifications_dialog", "enabled" to enabled)
}
