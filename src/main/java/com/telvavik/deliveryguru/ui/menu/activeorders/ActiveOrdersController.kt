/*
 * Drives the menu screen's horizontal pager of active orders. Construction wires an adapter whose
 * item click opens the order screen. Each call to setActiveOrders resizes the pager, swaps the
 * page transformer, reloads the orders while keeping the shown page, and updates the page
 * indicator. The pager height comes from inflating a spare item layout and measuring its title
 * text at each page's width.
 */
package com.telvavik.deliveryguru.ui.menu.activeorders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isGone
import androidx.viewpager2.widget.ViewPager2
import com.telvavik.deliveryguru.data.api.models.ActiveOrder
import com.telvavik.deliveryguru.databinding.FragmentMenuBinding
import com.telvavik.deliveryguru.databinding.ItemActiveOrderBinding
import com.telvavik.deliveryguru.ui.order.OrderActivity
import com.telvavik.deliveryguru.utils.Analytics
import com.telvavik.deliveryguru.utils.dp
import com.telvavik.deliveryguru.utils.getScreenWidth
import timber.log.Timber

class ActiveOrdersController(
    private val context: Context,
    private val binding: FragmentMenuBinding
) {
    private val activeOrdersAdapter: ActiveOrdersAdapter

    init {
        // A click logs the order's status, then starts the order screen with the order's id and a
        // true flag.
        activeOrdersAdapter = ActiveOrdersAdapter { order ->
            Analytics.logActiveOrderOpened(order.status)
            context.startActivity(OrderActivity.createIntent(context, order.id, true))
        }

        // The pager keeps two pages on each side of the current one laid out.
        binding.activeOrders.activeOrdersPager.offscreenPageLimit = 2
        binding.activeOrders.activeOrdersPager.adapter = activeOrdersAdapter
        binding.activeOrders.activeOrdersPageIndicator.setPager(binding.activeOrders.activeOrdersPager, 0)

        binding.activeOrders.activeOrdersPager.addItemDecoration(ActiveOrdersItemDecoration())
    }

    fun setActiveOrders(orders: List<ActiveOrder>) {
        binding.activeOrders.activeOrdersPager.layoutParams.let {
            it.height = calculatePagerHeight(orders)
            binding.activeOrders.activeOrdersPager.layoutParams = it
        }

        // The old transformer is cleared first, so a single order is shown with no sideways shift.
        binding.activeOrders.activeOrdersPager.setPageTransformer(null)
        if (orders.size > 1) {
            binding.activeOrders.activeOrdersPager.setPageTransformer(OrdersPageTransformer())
        }

        // Setting the adapter moves the pager to the first page, so the page shown is restored.
        val currentItem = binding.activeOrders.activeOrdersPager.currentItem
        activeOrdersAdapter.setOrders(orders)
        binding.activeOrders.activeOrdersPager.adapter = activeOrdersAdapter
        binding.activeOrders.activeOrdersPager.setCurrentItem(currentItem, false)
        // The whole block is hidden when there are no orders. The indicator is hidden for zero or
        // one order.
        binding.activeOrders.root.isGone = orders.isEmpty()
        binding.activeOrders.activeOrdersPageIndicator.isGone = orders.size <= 1
        binding.activeOrders.activeOrdersPageIndicator.setCount(orders.size)
    }

    /**
     * Returns 64dp if any order's status text wraps past one line at its page width, else 50dp.
     * The loop stops at the first wrap, and an empty list gives 50dp.
     */
    private fun calculatePagerHeight(orders: List<ActiveOrder>): Int {
        // TODO calculate better
        val binding = ItemActiveOrderBinding.inflate(LayoutInflater.from(context))

        // A one-character title measured at full screen width serves only to log the single-line
        // height.
        binding.activeOrderTitle.text = "w"
        measureItemView(binding.root, context.getScreenWidth())
        Timber.d("active orders oneLineHeight=${binding.activeOrderTitle.measuredHeight}")

        var expanded = false
        for ((i, order) in orders.withIndex()) {
            binding.activeOrderTitle.text = ActiveOrderHelper.getStatusText(context, order)
            measureItemView(binding.root, getItemWidth(orders.size, i))

            Timber.d("active order $i height=${binding.activeOrderTitle.measuredHeight}, lineCount=${binding.activeOrderTitle.lineCount}, ${binding.activeOrderTitle.text}")

            if (binding.activeOrderTitle.lineCount > 1) {
                expanded = true
                break
            }
        }

        return 64.dp().takeIf { expanded } ?: 50.dp()
    }

    private fun getItemWidth(ordersSize: Int, position: Int): Int {
        // The last page is wider than the others. On a 360dp screen the last page measures 344dp
        // and the others 303dp.
        return if (position == ordersSize - 1) {
            context.getScreenWidth() - 16.dp()
        } else {
            context.getScreenWidth() - 57.dp()
        }
    }

    private fun measureItemView(view: View, width: Int) {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
    }

    private class OrdersPageTransformer : ViewPager2.PageTransformer {
        override fun transformPage(page: View, position: Float) {
            // Each page moves left 49dp per page of distance ahead of the current one. Position 1
            // gives -49dp and position -1 gives +49dp.
            val offset = -49.dp() * position

            // Below -1.5 the sign is flipped. Position -2 gives -98dp instead of +98dp.
            if (position < -1.5) { // [-Infinity,-1.5)
                page.translationX = -offset
            } else if (position <= 1f) { // [-1.5,1]
                page.translationX = offset
            } else { // (1,+Infinity]
                page.translationX = offset
            }
        }
    }
}
