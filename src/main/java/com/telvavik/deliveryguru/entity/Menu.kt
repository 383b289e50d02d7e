package com.telvavik.deliveryguru.entity

import com.telvavik.deliveryguru.data.database.MenuItem

/**
 * The menu as the menu screen lists it: groups in display order, each with its dishes and its
 * subgroups (one level deep).
 */
class Menu(
    val groups: List<Group> = emptyList()
) {
    class Group(
        val id: Long,
        val name: String,
        val items: List<MenuItem> = emptyList(),
        val subgroups: List<Group> = emptyList()
    )
}
