package com.telvavik.deliveryguru.ui.groups

/**
 * A menu group or subgroup as the groups list shows it, with its subgroups.
 */
class MenuCategory(
    val id: Long,
    val name: String,
    val subcategories: List<MenuCategory> = emptyList()
)
