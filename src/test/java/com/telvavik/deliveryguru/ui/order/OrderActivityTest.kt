/*
 * Tests the order screen against orders placed through OrderingTest's placeOrder. open builds
 * OrderActivity for an order and waits until the repeat button is shown, which the tests take as
 * the order being loaded. Reopening the screen after advancing the stub's clock shows how it
 * follows status changes. The tests cover items and totals, the status step, repeating into the
 * cart, the disabled-notifications banner, deleting, and cancelling by phone.
 */
package com.telvavik.deliveryguru.ui.order

import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.ApiUtils
import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.ui.cart.CartActivity
import com.telvavik.deliveryguru.ui.orders.OrderingTest
import com.telvavik.deliveryguru.ui.orders.OrdersActivity
import com.telvavik.deliveryguru.ui.widget.OrderStepView
import com.telvavik.deliveryguru.utils.NumberUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class OrderActivityTest : OrderingTest() {

    /**
     * fromActive marks the screen as opened from the active orders.
     */
    private fun open(order: Order, fromActive: Boolean = false): OrderActivity {
        val screen = Robolectric.buildActivity(OrderActivity::class.java, OrderActivity.createIntent(App.instance(), order.id, fromActive))
            .setup().get()
        awaitMain { screen.findViewById<View>(R.id.repeatOrderButton).isShown }
        return screen
    }

    private fun OrderActivity.step() = findViewById<OrderStepView>(R.id.stepView).step

    @Test
    fun theOrderShowsItsItemsAndTotalsAndAStepThatFollowsTheStatus() {
        val order = placeOrder(1001, 1002)
        val screen = open(order)
        val items = screen.findViewById<ViewGroup>(R.id.itemsContainer)
        // mapNotNull skips children that have no title view.
        val names = (0 until items.childCount).mapNotNull { items.getChildAt(it).findViewById<TextView>(R.id.title)?.text?.toString() }
        assertEquals(order.items.map { it.menuItem.name }, names)
        assertEquals(NumberUtils.formatPriceWithCurrency(screen, order.totalPrice), screen.findViewById<TextView>(R.id.total).text.toString())
        // The discount line is shown exactly when the order has discounts.
        assertEquals(order.discounts.isNotEmpty(), screen.findViewById<View>(R.id.discountName).isShown)
        assertEquals(0, screen.step())

        // Pickup: being prepared from minute 5, ready from 15, delivered at 40.
        assertEquals(listOf(1, 2, 3), listOf(6L, 10L, 25L).map { stub.advance(it); open(order).step() })
    }

    @Test
    fun repeatOpensTheCartWithTheOrderAndTheBannerForDisabledNotificationsOpensTheirSettings() {
        // With notifications off, the screen shows the banner clicked below.
        shadowOf(App.instance().getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val order = placeOrder()
        val screen = open(order)
        screen.findViewById<View>(R.id.repeatOrderButton).performClick()
        // The cart starts only after the repeat completes, so the test waits for an intent before
        // reading it.
        awaitMain { shadowOf(screen).peekNextStartedActivity() != null }
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(CartActivity::class.java.name to order.id, next.component?.className to next.getLongExtra("PARAM_REPEAT_ORDER_ID", 0))

        screen.findViewById<View>(R.id.notificationsDisabledMessage).performClick()
        ShadowDialog.getLatestDialog().click(R.string.turn_on)
        // Turning notifications on leads to the app's notification settings.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(screen).nextStartedActivity.action)
    }

    @Test
    fun deleteAfterConfirmationRemovesTheOrderFromTheList() {
        val kept = placeOrder()
        // Moves the clock between the two orders, so they are not placed at the same instant.
        stub.advance(1)
        val deleted = placeOrder()
        // The list stays alive during the deletion, so the test can watch it drop from two rows to
        // one.
        val list = Robolectric.buildActivity(OrdersActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.ordersList)
        awaitMain { list.adapter?.itemCount == 2 }
        val screen = open(deleted)

        shadowOf(screen).clickMenuItem(R.id.action_delete)
        ShadowDialog.getLatestDialog().click(R.string.common_yes)
        awaitMain { screen.isFinishing && list.adapter?.itemCount == 1 }
        // The server keeps only the order that was not deleted.
        assertEquals(listOf(kept.id), component.orderRepository().getOrders().blockingGet().result.map { it.id })
    }

    @Test
    fun cancelCallsTheRegionWhileThePeriodLastsAndACancelledOrderFromTheStripIsHidden() {
        val order = placeOrder()
        val screen = open(order)
        screen.findViewById<View>(R.id.cancelButton).performClick()
        // While the cancel period lasts, cancelling dials the region's phone.
        val dial = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "+7 495 000-00-01", dial.action to dial.data?.schemeSpecificPart)

        // Six more minutes end the period, and the button is no longer shown.
        stub.advance(6)
        assertFalse(open(order).findViewById<View>(R.id.cancelButton).isShown)
        stub.cancelOrder(order.id)
        val active = { ApiUtils.wrapAuthApiCallSingle(api.getActiveOrders()).blockingGet().orders.map { it.id } }
        // Right after the server cancels it, the order is still listed as active.
        assertEquals(listOf(order.id), active())
        // Opened from the strip, a cancelled order hides its step view.
        assertFalse(open(order, fromActive = true).findViewById<View>(R.id.stepView).isShown)
        // Afterwards the server's active list drops it.
        awaitMain { active().isEmpty() }
    }
}
