package com.telvavik.deliveryguru.ui.groups

/**
 * A menu group or subgroup as the groups list shows it.
 */
class MenuCategory(
    val id: Long
)
