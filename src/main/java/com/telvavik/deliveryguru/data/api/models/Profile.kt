/*
 * Holds a user profile decoded by Moshi, mapping JSON "firstname" to name and "sex" to gender;
 * absent fields default to empty strings or null.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json
import java.time.LocalDateTime

data class Profile(
    @Json(name = "firstname") val name: String = "",
    @Json(name = "phone") val phone: String = "",
    @Json(name = "email") val email: String = "",
    @Json(name = "birthday") val birthday: LocalDateTime? = null,
    @Json(name = "sex") val gender: Gender? = null
)
