/*
 * Assembles the order-creation request from Prefs.orderDetails, a fresh cart calculation and the
 * last cart validation. Order matters: the cart is calculated with the user's point balance only
 * when points are being spent. That same result supplies the item, discount and delivery sums and
 * the points deduction. The total comes from the validation unless points are used or no
 * validation exists.
 */
package com.telvavik.deliveryguru.data.repositories

import com.telvavik.deliveryguru.cartmanager.CartCalculatorParams
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.api.models.AddressJson
import com.telvavik.deliveryguru.data.api.models.BonusPointsJson
import com.telvavik.deliveryguru.data.api.models.GeozoneJson
import com.telvavik.deliveryguru.data.api.models.OrderCreationRequest
import com.telvavik.deliveryguru.data.api.models.OrderPaymentMethod
import com.telvavik.deliveryguru.data.api.models.ShippingMethod
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.utils.NumberUtils
import com.telvavik.deliveryguru.utils.Prefs
import javax.inject.Inject

/**
 * Builds the body of a new order from Prefs.orderDetails and the cart.
 */
class OrderCreationRequestBuilder @Inject constructor(private val cartManager: CartManager) {

    /**
     * The total is the one the last cart validation gave; spending points takes them off as
     * the cart's calculation caps them.
     */
    fun buildOrderCreationBody(promoCodes: List<String>): OrderCreationRequest {
        val details = Prefs.orderDetails
        // The point balance is passed only when spending points; otherwise 0f, so the calculation
        // applies no points.
        val result = cartManager.calculate(CartCalculatorParams(if (details.usingPoints) Prefs.regionSettings.client.points else 0f))
        val validated = cartManager.validated
        // Example: validated totalSum 1000 and usingPoints false sends 1000. With usingPoints
        // true, the locally calculated totalPrice is sent instead.
        val total = if (details.usingPoints || validated == null) result.totalPrice else validated.totalSum
        val address = details.address
        val shipping = when (details.shippingType) {
            // If no shipping methods are stored, the method id is sent as 0, and the same holds
            // for a missing geozone id.
            ShippingType.PICKUP -> ShippingMethod(Prefs.shippingMethods?.pickup?.id ?: 0, ShippingType.PICKUP, point = details.pickupPoint)
            ShippingType.DELIVERY -> ShippingMethod(Prefs.shippingMethods?.delivery?.id ?: 0, ShippingType.DELIVERY,
                address = address?.let { AddressJson(it.city, it.street, it.building, it.apartment, it.entrance, it.floor, it.intercom, it.comment, it.coordinates) },
                geozone = GeozoneJson(address?.geozoneId ?: 0))
            // With no shipping type chosen, shippingMethod is null in the request.
            null -> null
        }
        // cartId is null when the cart has not been validated.
        return OrderCreationRequest(
            cartId = validated?.cartId,
            peopleCount = details.peopleCount,
            comment = details.comment,
            change = details.changeFor?.toString(),
            shippingMethod = shipping,
            paymentMethod = OrderPaymentMethod(details.paymentMethod?.type, details.card),
            bonusPoints = if (details.usingPoints) with(result) {
                // The points amount is what the calculation took off the price. For example, items
                // 1000 − discount 100 + delivery 50 − total 800 = 150.
                BonusPointsJson(itemsPrice - discount + deliveryPrice - totalPrice, pointsExpected.toBigDecimal())
            } else null,
            totalSum = NumberUtils.formatPriceForServer(total),
            totalItems = NumberUtils.formatPriceForServer(result.itemsPrice),
            totalDiscount = NumberUtils.formatPriceForServer(result.discount),
            deliveryPrice = NumberUtils.formatPriceForServer(result.deliveryPrice),
            promocodes = promoCodes,
            desiredAt = details.desiredAt
        )
    }
}
