package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

/**
 * IN_PROGRESS is polled again; anything but SUCCESS counts as a failed payment.
 */
class PaymentStatusResponse(
    @Json(name = "status") val status: Status? = null
) {
    enum class Status {
        @Json(name = "in_progress")
        IN_PROGRESS,
        @Json(name = "success")
        SUCCESS,
        @Json(name = "failed")
        FAILED
    }
}
