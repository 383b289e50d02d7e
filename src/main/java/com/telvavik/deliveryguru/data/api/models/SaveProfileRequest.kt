/*
 * Moshi body for saving the user profile; name is sent under the firstname key and gender under
 * sex.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json
import java.time.LocalDateTime

data class SaveProfileRequest(
    @Json(name = "firstname")
    val name: String = "",
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "birthday")
    val birthday: LocalDateTime? = null,
    @Json(name = "sex")
    val gender: Gender? = null
)
