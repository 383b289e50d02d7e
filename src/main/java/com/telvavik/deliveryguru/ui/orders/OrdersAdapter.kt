/*
 * Turns a list of orders into rows of the history screen. setOrders swaps the whole list and
 * redraws it. Each Holder fills its four text views from one order and sends taps back through the
 * onClick given by the activity.
 */
package com.telvavik.deliveryguru.ui.orders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.data.api.models.OrderState
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.utils.NumberUtils
import com.telvavik.deliveryguru.utils.Utils

/**
 * Rows of the order history: number, total, creation time and status. A tap reports the order.
 */
class OrdersAdapter(private val onClick: (Order) -> Unit) : RecyclerView.Adapter<OrdersAdapter.Holder>() {

    /**
     * Starts empty, so the list shows no rows until the first setOrders.
     */
    private var orders: List<Order> = emptyList()

    /**
     * Keeps the caller's list as given and redraws every row, with no diffing of the old and new
     * lists.
     */
    fun setOrders(orders: List<Order>) {
        this.orders = orders
        notifyDataSetChanged()
    }

    override fun getItemCount() = orders.size

    /**
     * Inflated against the parent without attaching, so RecyclerView adds the row itself with the
     * parent's layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_order, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) = holder.bind(orders[position])

    /**
     * Inner so that bind can reach the adapter's onClick.
     */
    inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
        private val number = view.findViewById<TextView>(R.id.orderNumber)
        private val price = view.findViewById<TextView>(R.id.orderPrice)
        private val date = view.findViewById<TextView>(R.id.orderDate)
        private val status = view.findViewById<TextView>(R.id.orderStatus)

        fun bind(order: Order) {
            val context = itemView.context
            number.text = context.getString(R.string.order_number, order.number)
            price.text = NumberUtils.formatPriceWithCurrency(context, order.totalPrice)
            date.text = Utils.formatOrderDateFirstTime(order.createdAt())
            // Counts as delivery only when a shipping method is present and its type is DELIVERY;
            // a null method is resolved as pickup.
            val state = OrderState.fromStatus(order.status, order.shippingMethod?.type == ShippingType.DELIVERY)
            status.text = when (state) {
                // An unknown status leaves the status line blank.
                OrderState.UNKNOWN -> ""
                OrderState.ACCEPTED -> context.getString(R.string.active_order_accepted)
                OrderState.PREPARING -> context.getString(R.string.active_order_being_prepared)
                OrderState.WAITING_FOR_PICKUP -> context.getString(R.string.active_order_waiting_for_pickup)
                OrderState.DELIVERING -> context.getString(R.string.active_order_on_the_way)
                OrderState.DELIVERED -> context.getString(R.string.active_order_delivered)
                OrderState.CANCELED -> context.getString(R.string.active_order_canceled)
            }
            // Set on every bind, so a recycled row reports the order it now shows.
            itemView.setOnClickListener { onClick(order) }
        }
    }
}
