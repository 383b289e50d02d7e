/*
 * Builds the status line for an active order. It maps the order's state to a label and inserts
 * that label, with the order number, into the active_order_status format. Only the label part of
 * the result is styled.
 */
package com.telvavik.deliveryguru.ui.menu.activeorders

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.ActiveOrder
import com.telvavik.deliveryguru.data.api.models.OrderState
import com.telvavik.deliveryguru.utils.ViewUtils

object ActiveOrderHelper {

    fun getStatusText(context: Context, order: ActiveOrder): CharSequence {
        val statusText = when (order.state()) {
            // UNKNOWN shows the order's own statusLabel, or an empty string when that is null.
            OrderState.UNKNOWN -> order.statusLabel ?: ""
            OrderState.ACCEPTED -> context.getString(R.string.active_order_accepted)
            OrderState.PREPARING -> context.getString(R.string.active_order_being_prepared)
            OrderState.WAITING_FOR_PICKUP -> context.getString(R.string.active_order_waiting_for_pickup)
            OrderState.DELIVERING -> context.getString(R.string.active_order_on_the_way)
            OrderState.DELIVERED -> context.getString(R.string.active_order_delivered)
            OrderState.CANCELED -> context.getString(R.string.active_order_canceled)
        }
        val text = context.getString(R.string.active_order_status, order.number, statusText)

        val spannable = SpannableStringBuilder(text)
        // Takes the first occurrence of the label in the formatted text. A result of -1, when the
        // label is not found, leaves the text unstyled.
        val start = text.indexOf(statusText)
        if (start >= 0) {
            // CANCELED gets a separate style; every other state shares one.
            val textAppearance = if (order.state() == OrderState.CANCELED) {
                R.style.MainActiveOrderStatusCancelledStyle
            } else {
                R.style.MainActiveOrderStatusStyle
            }
            spannable.setSpan(
                TextAppearanceSpan(context, textAppearance),
                start,
                start + statusText.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // The typeface is applied as its own span over the same range, alongside the
            // TextAppearanceSpan.
            ViewUtils.addTypefaceSpan(
                spannable, textAppearance,
                start, start + statusText.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }
}
