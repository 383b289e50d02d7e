/*
 * Moshi reads and writes these as the strings male and female.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

enum class Gender {
    @Json(name = "male")
    MALE,
    @Json(name = "female")
    FEMALE
}
