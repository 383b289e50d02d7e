package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * A promo action offered by the calculator; the ones that apply to the cart are sent back with
 * the order. type is one of "discount_percent" (value in percent), "discount_amount" (value in
 * money), "gift" (menuItemId added for value, zero meaning free) and "free_delivery". It applies
 * once the items cost at least minTotal and, when promocode is set, only with that code entered.
 */
class PromoAction(
    @Json(name = "id") val id: Long = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "type") val type: String = "",
    @Json(name = "value") val value: BigDecimal = BigDecimal.ZERO,
    @Json(name = "min_total") val minTotal: BigDecimal = BigDecimal.ZERO,
    @Json(name = "promocode") val promocode: String? = null,
    @Json(name = "menu_item_id") val menuItemId: Long? = null
)
