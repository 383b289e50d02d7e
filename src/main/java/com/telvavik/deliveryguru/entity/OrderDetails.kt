package com.telvavik.deliveryguru.entity

import com.telvavik.deliveryguru.data.api.models.PaymentBindingJson
import com.telvavik.deliveryguru.data.api.models.PaymentMethod
import com.telvavik.deliveryguru.data.api.models.PickupPoint

/**
 * The order being put together, kept as JSON in Prefs and edited in place.
 *
 * @param changeFor the banknote sum a cash payer pays with
 * @param desiredAt the chosen delivery or pickup time in epoch seconds; null means as soon as
 * possible
 */
class OrderDetails(
    var shippingType: ShippingType? = null,
    var address: Address? = null,
    var pickupPoint: PickupPoint? = null,
    var paymentMethod: PaymentMethod? = null,
    var card: PaymentBindingJson? = null,
    var sbpBinding: PaymentBindingJson? = null,
    var changeFor: Int? = null,
    var peopleCount: Int = 1,
    var comment: String? = null,
    var desiredAt: Long? = null,
    var usingPoints: Boolean = false,
    private var createBinding: Boolean = false
) {
    /**
     * Callers use this accessor form, so the flag is a private property behind explicit functions.
     */
    fun getCreatePaymentBinding(): Boolean = createBinding

    fun setCreatePaymentBinding(value: Boolean) {
        createBinding = value
    }
}
