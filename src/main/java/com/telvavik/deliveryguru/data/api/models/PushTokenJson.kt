/*
 * Wraps one token string as a JSON object under the "token" key.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class PushTokenJson(
    @Json(name = "token") val token: String = ""
)
