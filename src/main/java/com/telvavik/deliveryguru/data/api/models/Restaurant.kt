/*
 * Moshi model of a restaurant that maps "pickup_point" to pickupAvailable and "coordinates" to
 * location; absent text fields stay null and absent images become an empty list.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

data class Restaurant(
    @Json(name = "id") val id: Long = 0,
    @Json(name = "pickup_point") val pickupAvailable: Boolean = false,
    @Json(name = "name") val name: String? = null,
    @Json(name = "phone") val phone: String? = null,
    @Json(name = "address") val address: String? = null,
    @Json(name = "landmark") val landmark: String? = null,
    @Json(name = "coordinates") val location: LocationJson? = null,
    @Json(name = "opening_hours") val workingHours: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "images") val images: List<Image> = emptyList(),
) {

    /**
     * Each image carries only a thumbnail URL, which may be null.
     */
    data class Image(
        @Json(name = "thumb_url") val thumb: String? = null
    )

}
