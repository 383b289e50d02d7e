package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

/**
 * isOther is also true when type is null.
 */
data class PaymentMethod(
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "name")
    val name: String = ""
) {
    /**
     * These are the raw "type" strings. ANDROID_PAY's value is "google_pay".
     */
    companion object {
        const val CASH = "cash"
        const val ONLINE_CARD = "online_card"
        const val OFFLINE_CARD = "offline_card"
        const val ANDROID_PAY = "google_pay"
        const val SBP = "sbp"
    }

    /**
     * Вернёт true, если это онлайн-оплата картой или через СБП
     */
    val isOnlinePayment: Boolean
        get() = type == ONLINE_CARD || type == SBP

    /**
     * Вернёт true, если это любой другой способ платежа, не из известных
     */
    val isOther: Boolean
        get() = type != CASH && type != ONLINE_CARD && type != OFFLINE_CARD && type != ANDROID_PAY && type != SBP
}
