/*
 * Supplies active orders to a RecyclerView with a single view type. setOrders replaces the whole
 * list and redraws every row. Clicks reach the listener through each ActiveOrderViewHolder.
 */
package com.telvavik.deliveryguru.ui.menu.activeorders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvavik.deliveryguru.data.api.models.ActiveOrder

class ActiveOrdersAdapter(
    private val listener: Listener
) : RecyclerView.Adapter<ActiveOrderViewHolder>() {

    private var orders: List<ActiveOrder> = emptyList()

    fun setOrders(orders: List<ActiveOrder>) {
        // Stores the given list itself, so changes made to it later by the caller show up only
        // after another notify.
        this.orders = orders
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActiveOrderViewHolder {
        return ActiveOrderViewHolder(parent, listener)
    }

    override fun getItemCount(): Int {
        return orders.size
    }

    override fun onBindViewHolder(holder: ActiveOrderViewHolder, position: Int) {
        holder.bind(orders[position])
    }

    /**
     * A fun interface, so callers can pass a lambda.
     */
    fun interface Listener {
        fun onItemClick(order: ActiveOrder)
    }
}
