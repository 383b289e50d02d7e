package com.telvavik.deliveryguru.ui.menu

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvavik.deliveryguru.ui.dialogs.DialogsController

/**
 * The dish rows of the menu list. Its behaviour comes with the menu screen issue.
 */
class MenuListAdapter(
    private val listener: Listener,
    private val dialogsController: DialogsController
) : RecyclerView.Adapter<MenuItemHolder>() {

    fun setMenuItems(items: List<UiMenuItem>) {
        throw NotImplementedError(ISSUE)
    }

    /**
     * @return the adapter position for the id, or -1 when it is not listed
     */
    fun getAdapterPosition(id: Long): Int {
        throw NotImplementedError(ISSUE)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemHolder {
        throw NotImplementedError(ISSUE)
    }

    override fun onBindViewHolder(holder: MenuItemHolder, position: Int) {
        throw NotImplementedError(ISSUE)
    }

    override fun getItemCount(): Int {
        throw NotImplementedError(ISSUE)
    }

    interface Listener {
        fun onItemClicked(item: UiMenuItem)
    }

    private companion object {
        const val ISSUE = "Menu screen: MenuActivity, groups, search, tags, banners, active orders (jobs J4, J5, J11)"
    }
}
