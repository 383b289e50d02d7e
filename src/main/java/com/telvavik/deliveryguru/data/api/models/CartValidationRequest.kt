/*
 * Request body for cart validation: each line names a dish by menu item id with its count and
 * chosen modifiers, alongside promo codes, promo actions and the server context taken from
 * CalculatorResponse.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

/**
 * The cart as the server checks it, in the same shape CartValidationResponse returns it.
 */
class CartValidationRequest(
    @Json(name = "cart_items") val cartItems: List<Item> = emptyList(),
    @Json(name = "promocodes") val promocodes: List<String> = emptyList(),
    @Json(name = "promo_actions") val promoActions: List<PromoAction> = emptyList(),
    @Json(name = "server_context") val serverContext: CalculatorResponse.ServerContext? = null
) {
    /**
     * One cart line: count units of the dish menuItemId, each carrying the listed modifiers; an
     * empty list means a plain dish.
     */
    class Item(
        @Json(name = "count") val count: Int = 0,
        @Json(name = "menu_item_id") val menuItemId: Long = 0,
        @Json(name = "cart_item_modifiers") val modifiers: List<ItemModifier> = emptyList()
    )

    /**
     * A chosen modifier referenced by id, with how many of it were picked.
     */
    class ItemModifier(
        @Json(name = "count") val count: Int = 0,
        @Json(name = "modifier_id") val modifierId: Long = 0
    )
}
