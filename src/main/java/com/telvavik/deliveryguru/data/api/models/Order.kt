/*
 * An order as the server returns it: prices as BigDecimal, dish lines and gifts, discounts and
 * bonus points. Four of the time fields are private and reached only through the conversion
 * functions below, which turn seconds into milliseconds. Optional times stay null when the server
 * omits them. Item lines reuse MenuItemJson and the cart validation modifier type, so each
 * modifier carries its count and name.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/**
 * Times come from the server in epoch seconds; the functions below give milliseconds.
 */
class Order(
    @Json(name = "id") val id: Long = 0,
    @Json(name = "number") val number: String = "",
    @Json(name = "status") val status: String? = null,
    @Json(name = "created_at") val createdAtSeconds: Long = 0,
    @Json(name = "updated_at") private val updatedAtSeconds: Long = 0,
    @Json(name = "expected_at") private val expectedAtSeconds: Long? = null,
    @Json(name = "desired_at") private val desiredAtSeconds: Long? = null,
    @Json(name = "regulated_at") private val regulatedAtSeconds: Long? = null,
    @Json(name = "cancelable") val isCancelable: Boolean = false,
    @Json(name = "number_of_persons") val peopleCount: Int = 1,
    @Json(name = "shipping_method") val shippingMethod: ShippingMethod? = null,
    @Json(name = "payment_method") val paymentMethod: PaymentMethod? = null,
    @Json(name = "user_name") val userName: String? = null,
    @Json(name = "comment") val comment: String? = null,
    @Json(name = "total_items") val itemsPrice: BigDecimal = BigDecimal.ZERO,
    @Json(name = "total_sum") val totalPrice: BigDecimal = BigDecimal.ZERO,
    @Json(name = "total_discount") val totalDiscount: BigDecimal = BigDecimal.ZERO,
    @Json(name = "delivery_price") val deliveryPrice: BigDecimal = BigDecimal.ZERO,
    @Json(name = "bonus_points") val bonusPoints: BonusPointsJson = BonusPointsJson(),
    @Json(name = "items") val items: List<Item> = emptyList(),
    @Json(name = "gifts") val gifts: List<Item> = emptyList(),
    @Json(name = "discounts") val discounts: List<Discount> = emptyList()
) {
    /**
     * The same status string that OrderState maps to CANCELED.
     */
    val isCancelled: Boolean
        get() = status == "cancelled"

    // Null when there are no discounts; otherwise only the name of the first listed one.
    val firstDiscountName: String?
        get() = discounts.firstOrNull()?.name

    // Multiplies by 1000, so 1700 seconds gives 1700000 ms; toMillis saturates at Long.MAX_VALUE
    // instead of overflowing.
    fun createdAt(): Long = TimeUnit.SECONDS.toMillis(createdAtSeconds)

    // A missing updated_at gives 0, the epoch itself, not an unknown time.
    fun updatedAt(): Long = TimeUnit.SECONDS.toMillis(updatedAtSeconds)

    // Null stays null, so callers can tell a missing expected time from time zero.
    fun expectedAt(): Long? = expectedAtSeconds?.let { TimeUnit.SECONDS.toMillis(it) }

    // Same conversion as expectedAt; null when no desired time was sent.
    fun desiredAt(): Long? = desiredAtSeconds?.let { TimeUnit.SECONDS.toMillis(it) }

    // Same conversion; null when regulated_at is absent.
    fun regulatedAt(): Long? = regulatedAtSeconds?.let { TimeUnit.SECONDS.toMillis(it) }

    /**
     * oneItemPrice is the price of one unit with its modifiers; zero marks a gift.
     */
    class Item(
        @Json(name = "menu_item") val menuItem: MenuItemJson = MenuItemJson(),
        @Json(name = "count") val count: Int = 0,
        @Json(name = "price") val oneItemPrice: BigDecimal = BigDecimal.ZERO,
        @Json(name = "modifiers") val modifiers: List<CartValidationResponse.Modifier> = emptyList()
    ) {
        /**
         * True when at least one modifier was chosen for this line.
         */
        fun hasModifiers(): Boolean = modifiers.isNotEmpty()

        /**
         * For example "Cheese, Bacon × 2".
         */
        fun getModifiersDescription(): String = modifiers.joinToString(", ") {
            // A count of one or less shows only the name; above one appends the multiplication
            // sign and count, so count 3 gives "Bacon × 3".
            if (it.count > 1) "${it.modifier.name} \u00D7 ${it.count}" else it.modifier.name
        }
    }
}
