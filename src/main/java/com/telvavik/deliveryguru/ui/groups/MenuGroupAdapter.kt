/*
 * Adapts menu groups to the expandable base class. The base keeps the visible rows, and this class
 * supplies group and subgroup counts and binds each row as an indented line of text. A tap on a
 * row either toggles its group or passes the chosen category to the callback.
 */
package com.telvavik.deliveryguru.ui.groups

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.ui.groups.expand_adapter.ExpandableRecyclerAdapter
import com.telvavik.deliveryguru.utils.dp

/**
 * The expandable list of menu groups: a tap on a group with subgroups expands or collapses it, a
 * tap on any other group or on a subgroup chooses it.
 */
class MenuGroupAdapter(
    private val groups: List<MenuCategory>,
    private val onClick: (MenuCategory) -> Unit
) : ExpandableRecyclerAdapter() {

    override val parentCount: Int
        get() = groups.size

    init {
        // Kotlin sets groups before this init block runs, so the first build can read it. Every
        // group starts collapsed.
        buildRows()
    }

    override fun childCount(parent: Int): Int = groups[parent].subcategories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_menu_group, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (parent, child) = rows[position]
        val group = groups[parent]
        // A child of -1 marks the group row itself; for example, row (2, 1) binds the second
        // subgroup of the third group.
        val category = if (child < 0) group else group.subcategories[child]
        val view = holder.itemView as TextView
        view.text = category.name
        view.setPaddingRelative(if (child < 0) 16.dp() else 32.dp(), 0, 16.dp(), 0)
        view.setOnClickListener {
            // A group without subgroups has nothing to expand, so a tap chooses it just as it
            // would choose a subgroup.
            if (child < 0 && group.subcategories.isNotEmpty()) toggle(parent) else onClick(category)
        }
    }
}
