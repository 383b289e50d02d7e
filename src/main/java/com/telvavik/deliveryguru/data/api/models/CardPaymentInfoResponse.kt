package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

/**
 * formUrl is the bank's payment page, opened in a WebView.
 */
class CardPaymentInfoResponse(
    @Json(name = "form_url") val formUrl: String? = null
)
