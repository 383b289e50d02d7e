package com.telvavik.deliveryguru.ui.menu

import com.telvavik.deliveryguru.entity.Menu

object UiMenuMapper {

    /**
     * Flattens the menu into list rows in display order: for each group its own dishes first, then
     * the dishes of each of its subgroups. A dish listed in several groups gives several rows.
     */
    fun map(menu: Menu): List<UiMenuItem> = menu.groups.flatMap { group ->
        group.items.map { UiMenuItem(it, group, null) } +
            group.subgroups.flatMap { subgroup ->
                subgroup.items.map { UiMenuItem(it, group, subgroup) }
            }
    }
}
