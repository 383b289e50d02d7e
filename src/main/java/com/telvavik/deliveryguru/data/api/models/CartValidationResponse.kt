/*
 * Moshi model of a cart validation result: warnings, the validated cart with its items and
 * modifiers, available shipping methods, default order values and the menu items the server flags.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json
import com.telvavik.deliveryguru.data.api.ApiException
import java.math.BigDecimal

class CartValidationResponse(
    @Json(name = "warnings") val warnings: List<Warning> = listOf(),
    @Json(name = "cart") val cart: Cart? = null,
    @Json(name = "shipping_methods") val shippingMethods: ShippingMethods? = null,
    @Json(name = "default_values") val defaultValues: DefaultOrderValues? = null,
    @Json(name = "menu_items") val errorMenuItems: List<MenuItemJson> = listOf(),
    @Json(ignore = true) var apiException: ApiException? = null
) {

    class Warning(
        @Json(name = "code") val code: String? = null,
        @Json(name = "title") val title: String? = null,
        @Json(name = "description") val description: String? = null
    )

    class Cart(
        @Json(name = "id") val id: String? = null,
        @Json(name = "total_items") val totalPrice: BigDecimal? = null,
        @Json(name = "total_discounts") private val totalDiscount: BigDecimal? = null,
        @Json(name = "total_sum") private val totalSum: BigDecimal? = null,
        @Json(name = "cart_items") val menuItems: List<MenuItem> = listOf()
    )

    class MenuItem(
        @Json(name = "count") val count: Int = 0,
        @Json(name = "menu_item") val item: MenuItemJson = MenuItemJson(),
        @Json(name = "cart_item_modifiers") val modifiers: List<Modifier> = listOf()
    )

    /**
     * This nested Modifier shadows the top-level models Modifier, so the wrapped field must name
     * that type by its full package path.
     */
    class Modifier(
        @Json(name = "count") val count: Int = 0,
        @Json(name = "modifier") val modifier: com.telvavik.deliveryguru.data.api.models.Modifier = com.telvavik.deliveryguru.data.api.models.Modifier()
    )
}
