/*
 * Shows menu-item search results in a RecyclerView, with one SearchResultViewHolder row per item
 * and a single recommendation flag for the whole list. Every bind first ends the row's earlier
 * cart-change subscription, and so does recycling, so each row follows only its current item.
 */
package com.telvavik.deliveryguru.ui.menu.search

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.database.MenuItem
import com.telvavik.deliveryguru.ui.dialogs.DialogsController

class ItemSearchResultsAdapter(
    private val cartManager: CartManager,
    private val dialogsController: DialogsController,
    private val listener: Listener,
) : RecyclerView.Adapter<SearchResultViewHolder>() {

    private val menuItems = mutableListOf<MenuItem>()
    /**
     * Applies to every row at once, and setMenuItems always sets it together with the list.
     */
    private var isRecommendation = false

    /**
     * Replaces the whole list, so a full notifyDataSetChanged is used instead of per-item updates.
     */
    fun setMenuItems(menuItems: List<MenuItem>, isRecommendation: Boolean) {
        this.isRecommendation = isRecommendation
        this.menuItems.clear()
        this.menuItems.addAll(menuItems)
        notifyDataSetChanged()
    }

    fun clearMenuItems() {
        menuItems.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultViewHolder {
        return SearchResultViewHolder(
            parent = parent,
            dialogsController = dialogsController,
            listener = listener,
        )
    }

    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        // Ends the subscription from the previous bind, because bind subscribes again; without
        // this a reused row would also redraw for its old item.
        holder.onRecycled()
        holder.bind(
            menuItem = menuItems[position],
            isRecommendation = isRecommendation,
            cartManager = cartManager,
        )
    }

    override fun getItemCount(): Int = menuItems.size

    override fun onViewRecycled(holder: SearchResultViewHolder) {
        super.onViewRecycled(holder)
        holder.onRecycled()
    }

    interface Listener {
        fun onItemClick(item: MenuItem)
    }
}
