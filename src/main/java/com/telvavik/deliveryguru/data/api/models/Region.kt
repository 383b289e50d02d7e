/*
 * Describes a delivery region decoded from JSON by Moshi and derives answers from its shipping
 * methods: whether delivery or pickup exists, whether any method is open now, and whether online
 * card or sbp payment is offered. The delivery and pickup checks go through getShippingMethod.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.utils.Utils
import java.util.concurrent.TimeUnit

class Region(
    @Json(name = "id") val id: Long = 0L,
    @Json(name = "phone") val phone: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "shipping_methods") val shippingMethods: List<StartupShippingMethod> = emptyList(),
    @Json(name = "order_cancellation_period") val orderCancellationPeriodMinutes: Int = 0,
    @Json(name = "merchant_id") val merchantId: String = "",
    @Json(name = "acquiring_system") val gateway: String = "",
    @Json(name = "delivery_conditions_url") val deliveryConditionsUrl: String? = null,
    @Json(name = "utc_offset") val utcOffset: Long = 0,
    @Json(name = "bounding_box") val boundingBox: String? = null,
    @Json(name = "center_point") val center: LocationJson? = null,
    @Json(name = "show_active_order_statuses") val activeOrderStatusesEnabled: Boolean = false,
) {
    /**
     * Converts the stored minutes to milliseconds, e.g. 15 gives 900000; the default of 0 gives 0.
     */
    fun orderCancellationPeriod(): Long = TimeUnit.MINUTES.toMillis(orderCancellationPeriodMinutes.toLong())

    /**
     * Returns the first method whose type matches, or null when none does; hasDelivery and
     * hasPickup test that null.
     */
    fun getShippingMethod(type: ShippingType) = shippingMethods.find { it.type == type }

    fun hasDelivery() = getShippingMethod(ShippingType.DELIVERY) != null

    fun hasPickup() = getShippingMethod(ShippingType.PICKUP) != null

    fun hasShippingMethods() = hasDelivery() || hasPickup()

    fun restaurantsWorking(): Boolean {
        // The current time is shifted by the region's utcOffset before the weekday lookup.
        val time = Utils.getCorrectCurrentTime(utcOffset)
        // A weekday missing from a method's hours map counts as closed, and an empty method list
        // gives false.
        return shippingMethods.any { it.workingHoursMap()[time.dayOfWeek]?.isWorking(time) == true }
    }

    /**
     * True when at least one shipping method lists either payment key; an empty method list gives
     * false.
     */
    fun onlineCardOrSbpEnabled() = shippingMethods.any {
        it.paymentMethods.contains("online_card") || it.paymentMethods.contains("sbp")
    }
}
