/*
 * One feedback reason read from JSON; the spinner shows its title, and absent fields default to
 * empty strings.
 */
package com.telvavik.deliveryguru.entity

import com.squareup.moshi.Json

class FeedbackReason(
    @Json(name = "title") val title: String = "",
    @Json(name = "code") val code: String = ""
)
