package com.telvavik.deliveryguru.ui.menu

import com.telvavik.deliveryguru.data.database.MenuItem
import com.telvavik.deliveryguru.entity.Menu

/**
 * One dish row of the menu list with the group it is listed under.
 *
 * @param subgroup the subgroup of group the dish is listed in, or null when it sits in group itself
 */
class UiMenuItem(
    val item: MenuItem,
    val group: Menu.Group,
    val subgroup: Menu.Group?
) {
    /**
     * The id of the innermost group the dish is listed in.
     */
    fun itemGroupId(): Long = subgroup?.id ?: group.id
}
