package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

/**
 * A binding object for a selected payment card. Contains a card id and a card label
 *
 * @param[id] card id
 * @param[label] card label
 */
data class PaymentBindingJson(
    @Json(name = "id")
    val id: String = "",
    @Json(name = "label")
    val label: String = ""
)
