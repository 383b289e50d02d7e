package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

/**
 * The whole menu of the current restaurant or geozone. Groups nest one level: a group with a
 * parentId is a subgroup. Lists keep the server's display order.
 */
class MenuResponse(
    @Json(name = "groups") val groups: List<Group> = emptyList(),
    @Json(name = "menu_items") val menuItems: List<MenuItemJson> = emptyList(),
    @Json(name = "modifier_groups") val modifierGroups: List<ModifierGroup> = emptyList(),
    @Json(name = "tags") val tags: List<Tag> = emptyList()
) {
    class Group(
        @Json(name = "id") val id: Long = 0,
        @Json(name = "name") val name: String = "",
        @Json(name = "parent_id") val parentId: Long? = null,
        @Json(name = "menu_item_ids") val menuItemIds: List<Long> = emptyList()
    )

    /**
     * A dish may take between minCount and maxCount modifiers of this group in total.
     */
    class ModifierGroup(
        @Json(name = "id") val id: Long = 0,
        @Json(name = "name") val name: String = "",
        @Json(name = "min_count") val minCount: Int = 0,
        @Json(name = "max_count") val maxCount: Int = 0,
        @Json(name = "modifiers") val modifiers: List<Modifier> = emptyList()
    )

    class Tag(
        @Json(name = "id") val id: Long = 0,
        @Json(name = "name") val name: String = "",
        @Json(name = "icon_url") val iconUrl: String? = null
    )
}
