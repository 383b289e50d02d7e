package com.telvavik.deliveryguru.entity

import android.content.Context
import com.telvavik.deliveryguru.data.api.models.LocationJson
import com.telvavik.deliveryguru.data.api.models.formatAddress

/**
 * The delivery address the user chose, kept as JSON in Prefs.
 *
 * @param timestamp when it was chosen, in epoch ms; 0 never expires
 * @param deliveryTime the expected delivery time of its geozone, in ms
 */
class Address(
    val city: String? = null,
    val street: String? = null,
    val building: String? = null,
    var apartment: String? = null,
    var entrance: String? = null,
    var floor: String? = null,
    var intercom: String? = null,
    var comment: String? = null,
    val coordinates: LocationJson? = null,
    val geozoneId: Long? = null,
    val deliveryTime: Long = 0,
    val timestamp: Long = 0
) {
    /**
     * The street line alone, without the apartment.
     */
    fun address(): String = formatAddress(city, street, building)

    @Suppress("UNUSED_PARAMETER")
    fun getAddressString(context: Context): String = formatAddress(city, street, building, apartment)
}
