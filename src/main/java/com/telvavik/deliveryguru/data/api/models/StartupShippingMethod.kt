package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json
import com.telvavik.deliveryguru.entity.ShippingType
import org.joda.time.DateTime
import org.joda.time.LocalTime

/**
 * A shipping method as a region offers it. paymentMethods holds the raw payment type strings
 * ("cash", "online_card", ...).
 */
class StartupShippingMethod(
    @Json(name = "type") val type: ShippingType? = null,
    @Json(name = "payment_methods") val paymentMethods: List<String> = emptyList(),
    @Json(name = "order_on_time") val orderOnTime: OrderOnTime? = null,
    @Json(name = "working_hours") val workingHours: List<WorkingHours> = emptyList()
) {
    /**
     * Keyed by Joda day of week (1 = Monday ... 7 = Sunday). A later entry for the same day wins.
     */
    fun workingHoursMap(): Map<Int, WorkingHours> = workingHours.associateBy { it.dayOfWeek }

    class OrderOnTime(
        @Json(name = "enabled") val enabled: Boolean = false
    )

    /**
     * Opening hours of one day as "HH:mm" times in the region's zone. A closing time not after the
     * opening time runs past midnight; equal times mean open all day.
     */
    class WorkingHours(
        @Json(name = "day_of_week") val dayOfWeek: Int = 0,
        @Json(name = "opens_at") val opensAt: String = "00:00",
        @Json(name = "closes_at") val closesAt: String = "00:00"
    ) {
        /**
         * [time] must already be in the region's zone (Utils.getCorrectCurrentTime gives that).
         */
        fun isWorking(time: DateTime): Boolean {
            val now = time.toLocalTime()
            val opens = LocalTime.parse(opensAt)
            val closes = LocalTime.parse(closesAt)
            return if (opens.isBefore(closes)) {
                !now.isBefore(opens) && now.isBefore(closes)
            } else {
                !now.isBefore(opens) || now.isBefore(closes)
            }
        }
    }
}
