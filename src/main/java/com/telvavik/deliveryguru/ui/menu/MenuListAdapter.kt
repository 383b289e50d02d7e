/*
 * Turns a flat list of UiMenuItem into RecyclerView rows, inserting a Menu.Group title row the
 * first time each group or subgroup id appears. Title rows are TextViews inflated from
 * item_menu_group and also report as sub-headers through ISubHeader. Dish rows are MenuItemHolders
 * bound with the app's cart manager and the dialogs controller. getAdapterPosition maps a group or
 * dish id back to its row.
 */
package com.telvavik.deliveryguru.ui.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.entity.Menu
import com.telvavik.deliveryguru.ui.dialogs.DialogsController
import com.telvavik.deliveryguru.ui.widget.subheader.ISubHeader

/**
 * The menu list: a title row for each group and subgroup, followed by its dish rows.
 */
class MenuListAdapter(
    private val listener: Listener,
    private val dialogsController: DialogsController
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ISubHeader {

    /**
     * Taken from the app component rather than passed in like the listener and the dialogs
     * controller.
     */
    private val cartManager = App.instance().appComponent().cartManager()

    /**
     * Each row is either a group (a title) or a dish.
     */
    private var rows: List<Any> = emptyList()

    fun setMenuItems(items: List<UiMenuItem>) {
        val list = mutableListOf<Any>()
        // Holds the ids that already have a title row. A group id seen again after another group
        // gets no second title, so its later dishes follow the previous group's rows with no
        // header of their own.
        val groups = mutableSetOf<Long>()
        // Example: items A (group 1), B (group 1, subgroup 5) and C (group 2) give the rows 1, A,
        // 5, B, 2, C.
        for (item in items) {
            // A subgroup's title follows its group's, before its first dish.
            listOfNotNull(item.group, item.subgroup).filter { groups.add(it.id) }.forEach { list += it }
            list += item
        }
        rows = list
        notifyDataSetChanged()
    }

    /**
     * @return the adapter position for the id, or -1 when it is not listed
     */
    fun getAdapterPosition(id: Long): Int {
        // Group titles are searched first, so if a group and a dish share an id the group's row is
        // returned. A dish listed several times returns its first row.
        val group = rows.indexOfFirst { it is Menu.Group && it.id == id }
        return if (group != -1) group else rows.indexOfFirst { it is UiMenuItem && it.item.id == id }
    }

    /**
     * getOrNull makes an out-of-range position count as a dish row rather than throw.
     */
    override fun isSubHeader(position: Int): Boolean = rows.getOrNull(position) is Menu.Group

    override fun getItemViewType(position: Int): Int = if (isSubHeader(position)) TYPE_HEADER else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_HEADER) {
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_menu_group, parent, false)) {}
        } else {
            MenuItemHolder(parent, listener)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val row = rows[position]) {
            is Menu.Group -> (holder.itemView as TextView).text = row.name
            is UiMenuItem -> {
                (holder as MenuItemHolder).onRecycled()
                // onRecycled runs before every bind as well as in onViewRecycled, so a holder
                // rebound without being recycled is still reset first.
                holder.bind(row, cartManager, dialogsController)
            }
        }
    }

    override fun getItemCount(): Int = rows.size

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as? MenuItemHolder)?.onRecycled()
    }

    interface Listener {
        fun onItemClicked(item: UiMenuItem)
    }

    private companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
    }
}
