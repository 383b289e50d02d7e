/*
 * Feeds a ViewPager2 one ItemDetailFragment per menu entry, built from the entry's item id and
 * group id. setMenuItems replaces the whole list. getPositionForItem turns an item, group and
 * subgroup into a page index.
 */
package com.telvavik.deliveryguru.ui.dish

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.telvavik.deliveryguru.ui.menu.UiMenuItem

class DishFragmentPagerAdapter(fragmentActivity: FragmentActivity): FragmentStateAdapter(fragmentActivity) {

    private var menuItems: List<UiMenuItem> = emptyList()

    fun setMenuItems(menuItems: List<UiMenuItem>) {
        this.menuItems = menuItems
        // Pages are keyed by dish and group (getItemId), so a page whose dish left its position is
        // rebuilt.
        notifyDataSetChanged()
    }

    /**
     * A groupId of 0 or less matches any group. A subgroupId of 0 or less matches only entries
     * without a subgroup; otherwise the subgroup ids must be equal. If nothing matches, page 0 is
     * returned.
     */
    fun getPositionForItem(id: Long, groupId: Long, subgroupId: Long) : Int {
        menuItems.forEachIndexed { index, uiMenuItem ->
            if (uiMenuItem.item.id == id
                    && (groupId <= 0 || uiMenuItem.group.id == groupId)
                    && ((subgroupId <= 0 && uiMenuItem.subgroup == null)
                            || (subgroupId > 0 && uiMenuItem.subgroup != null && subgroupId == uiMenuItem.subgroup.id))) {
                return index
            }
        }
        return 0
    }

    fun getMenuItem(index: Int) = menuItems[index]

    override fun getItemCount(): Int = menuItems.size

    override fun getItemId(position: Int): Long = menuItems[position].let { it.item.id + (it.itemGroupId() shl 32) }

    /**
     * ViewPager2 uses this to decide whether a stored fragment still belongs to a current page,
     * comparing against the same combined keys that getItemId produces.
     */
    override fun containsItem(itemId: Long): Boolean = menuItems.indices.any { getItemId(it) == itemId }

    override fun createFragment(position: Int): Fragment = menuItems[position].let { uiMenuItem ->
        ItemDetailFragment.newInstance(uiMenuItem.item.id, uiMenuItem.itemGroupId())
    }
}
