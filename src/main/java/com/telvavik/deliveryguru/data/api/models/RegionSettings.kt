/*
 * Groups the region's bonus points, client, promo code and privilege settings decoded by Moshi.
 * Each absent JSON object falls back to a default-constructed instance, so no field is null.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

data class RegionSettings(
    @Json(name = "points_settings") val pointsSettings: BonusPointsSettings = BonusPointsSettings(),
    @Json(name = "client") val client: BonusPointsClient = BonusPointsClient(),
    @Json(name = "promocodes_settings") val promoCodesSettings: PromoCodesSettings = PromoCodesSettings(),
    @Json(name = "priveleges_settings") val privilegeSettings: PrivilegeSettings = PrivilegeSettings(),
)
