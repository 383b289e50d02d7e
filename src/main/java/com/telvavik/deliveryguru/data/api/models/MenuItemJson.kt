package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * A dish as the server sends it. It carries what the Room menu_item row is built from; the stop
 * list flag, the lowercase search columns and the position are filled in locally.
 */
class MenuItemJson(
    @Json(name = "id") val id: Long = 0,
    @Json(name = "name") val name: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "composition") val composition: String = "",
    @Json(name = "price") val price: BigDecimal = BigDecimal.ZERO,
    @Json(name = "calories") val calories: Int = 0,
    @Json(name = "weight") val weight: String? = null,
    @Json(name = "proteins") val proteins: String? = null,
    @Json(name = "fats") val fats: String? = null,
    @Json(name = "carbohydrates") val carbohydrates: String? = null,
    @Json(name = "nutritional_value_type") val nutritionalValueType: String? = null,
    @Json(name = "images") val images: List<ItemImageJson> = emptyList(),
    @Json(name = "tag_ids") val tagIds: List<Long> = emptyList(),
    @Json(name = "modifier_group_ids") val modifierGroupIds: List<Long> = emptyList(),
    @Json(name = "hidden") val hidden: Boolean = false,
    @Json(name = "min_count") val minCount: Int = 1,
    @Json(name = "max_count") val maxCount: Int = 99
)
