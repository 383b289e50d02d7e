package com.telvavik.deliveryguru.ui.groups

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvavik.deliveryguru.ui.groups.expand_adapter.ExpandableRecyclerAdapter

/**
 * The expandable list of menu groups. Its behaviour comes with the menu screen issue.
 */
class MenuGroupAdapter(
    private val groups: List<MenuCategory>,
    private val onClick: (MenuCategory) -> Unit
) : ExpandableRecyclerAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        throw NotImplementedError(ISSUE)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        throw NotImplementedError(ISSUE)
    }

    override fun getItemCount(): Int {
        throw NotImplementedError(ISSUE)
    }

    private companion object {
        const val ISSUE = "Menu screen: MenuActivity, groups, search, tags, banners, active orders (jobs J4, J5, J11)"
    }
}
