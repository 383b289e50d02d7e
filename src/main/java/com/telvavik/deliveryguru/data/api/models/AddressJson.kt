package com.telvavik.deliveryguru.data.api.models

import android.content.Context
import com.squareup.moshi.Json

class AddressJson(
    @Json(name = "city") val city: String? = null,
    @Json(name = "street") val street: String? = null,
    @Json(name = "building") val building: String? = null,
    @Json(name = "apartment") val apartment: String? = null,
    @Json(name = "entrance") val entrance: String? = null,
    @Json(name = "floor") val floor: String? = null,
    @Json(name = "intercom") val intercom: String? = null,
    @Json(name = "comment") val comment: String? = null,
    @Json(name = "coordinates") val coordinates: LocationJson? = null
) {
    @Suppress("UNUSED_PARAMETER")
    fun getAddressString(context: Context): String = formatAddress(city, street, building, apartment)
}

/**
 * "street, building[, apartment]", with the city standing in for a missing street. Blank parts
 * are skipped. Shared with entity.Address so an order shows its address as it was chosen.
 */
internal fun formatAddress(city: String?, street: String?, building: String?, apartment: String? = null): String =
    listOf(if (street.isNullOrBlank()) city else street, building, apartment)
        .filterNot { it.isNullOrBlank() }
        .joinToString(", ")
