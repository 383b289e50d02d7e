package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

/**
 * Device and app details sent with a feedback message; filled in field by field.
 */
class SystemInfoJson(
    @Json(name = "region_id") var regionId: Long = 0,
    @Json(name = "region_name") var regionName: String = "",
    @Json(name = "uuid") var uuid: String = "",
    @Json(name = "auid") var auid: String? = null,
    @Json(name = "app_platform") var appPlatform: String = "",
    @Json(name = "app_version") var appVersion: String = "",
    @Json(name = "app_build") var appBuild: Int = 0,
    @Json(name = "os_version") var osVersion: Int = 0,
    @Json(name = "device_manufacturer") var deviceManufacturer: String = "",
    @Json(name = "device_model") var deviceModel: String = "",
    @Json(name = "device_type") var deviceType: String = "",
    @Json(name = "locale") var locale: String = "",
    @Json(name = "screen_width") var screenWidth: Int = 0,
    @Json(name = "screen_height") var screenHeight: Int = 0,
    @Json(name = "screen_scale_factor") var screenScaleFactor: Float = 0f
)
