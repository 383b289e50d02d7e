/*
 * Binds one active order to a row. Every visual choice (title text, icon, background, tint colour
 * and text style) is derived from order.state(), and CANCELED gets its own background, colour and
 * styles. A click on the row passes the order to the listener.
 */
package com.telvavik.deliveryguru.ui.menu.activeorders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.ActiveOrder
import com.telvavik.deliveryguru.data.api.models.OrderState
import com.telvavik.deliveryguru.databinding.ItemActiveOrderBinding

class ActiveOrderViewHolder(
    parent: ViewGroup,
    private val listener: ActiveOrdersAdapter.Listener
) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_active_order, parent, false)) {
    private val binding = ItemActiveOrderBinding.bind(itemView)

    fun bind(order: ActiveOrder) {
        binding.activeOrderTitle.text = ActiveOrderHelper.getStatusText(itemView.context, order)
        binding.orderStatusIcon.setImageResource(getIcon(order))
        binding.root.setBackgroundResource(
            if (order.state() == OrderState.CANCELED) R.drawable.cancelled_order_status_bg
            else R.drawable.active_order_status_bg
        )

        // One colour resource tints the icon, the arrow and the title text together.
        val color = if (order.state() == OrderState.CANCELED) R.color.MainStatusOrderIconCancelledColor
        else R.color.MainStatusOrderIconColor
        binding.orderStatusIcon.imageTintList =
            ContextCompat.getColorStateList(itemView.context, color)
        binding.orderStatusArrow.imageTintList =
            ContextCompat.getColorStateList(itemView.context, color)
        binding.activeOrderTitle.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                color
            )
        )
        // setTextAppearance runs after setTextColor, so a textColor defined in these styles would
        // replace the colour set above. The spans from getStatusText still style the status part.
        binding.activeOrderTitle.setTextAppearance(
            if (order.state() == OrderState.CANCELED) R.style.MainActiveOrderCancelledStyle
            else R.style.MainActiveOrderStyle
        )

        binding.root.setOnClickListener { listener.onItemClick(order) }
    }

    /**
     * UNKNOWN and ACCEPTED share an icon. The when has no else branch, so any new OrderState entry
     * needs a branch here and in ActiveOrderHelper.
     */
    private fun getIcon(order: ActiveOrder) = when (order.state()) {
        OrderState.UNKNOWN, OrderState.ACCEPTED -> R.drawable.ic_time
        OrderState.PREPARING -> R.drawable.ic_cutlery
        OrderState.WAITING_FOR_PICKUP -> R.drawable.ic_walking
        OrderState.DELIVERING -> R.drawable.ic_car
        OrderState.DELIVERED -> R.drawable.ic_check
        OrderState.CANCELED -> R.drawable.ic_close_in_circle
    }
}
