/*
 * Carries the startup settings read from one JSON body: the regions, navigation, language, VAT
 * message, sign-in method type and feedback reasons. It also has flags for single-restaurant mode
 * and person count, and an integer limit on online payment time. Every field has a default value.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json
import com.telvavik.deliveryguru.entity.AuthMethodType
import com.telvavik.deliveryguru.entity.FeedbackReason

class StartupResponse(
    @Json(name = "regions") val regions: List<Region> = emptyList(),
    @Json(name = "navigation") val navigation: NavigationJson = NavigationJson(),
    @Json(name = "single_restaurant") val isSingleRestaurant: Boolean = false,
    @Json(name = "language") val language: String = "",
    @Json(name = "vat_message") val vatMessage: String = "",
    @Json(name = "person_count_enabled") val personCountEnabled: Boolean = false,
    @Json(name = "online_payment_max_time") val onlinePaymentMaxTime: Int = 0,
    @Json(name = "auth_method_type") val authMethodType: AuthMethodType = AuthMethodType(),
    @Json(name = "feedback_reasons") val feedbackReasons: List<FeedbackReason> = emptyList()
)
