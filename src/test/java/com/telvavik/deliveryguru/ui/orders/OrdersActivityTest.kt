/*
 * Tests the orders list: its order, opening an order, the empty state, and behaviour while the
 * server is stopped. launch builds OrdersActivity. rows waits until exactly count rows are shown,
 * then reads their order numbers. shown finds a visible view containing the given text.
 */
package com.telvavik.deliveryguru.ui.orders

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.ui.menu.MenuActivity
import com.telvavik.deliveryguru.ui.order.OrderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.io.IOException

class OrdersActivityTest : OrderingTest() {

    private fun launch() = Robolectric.buildActivity(OrdersActivity::class.java).setup().get()

    private fun OrdersActivity.rows(count: Int): List<String> {
        val list = findViewById<RecyclerView>(R.id.ordersList)
        // Reads laid-out children, so it first waits until count of them are attached.
        awaitMain { list.isShown && list.childCount == count }
        return (0 until count).map { list.getChildAt(it).findViewById<TextView>(R.id.orderNumber).text.toString() }
    }

    @Test
    fun theListShowsTheOrdersNewestFirstAndOpensOne() {
        val first = placeOrder()
        // Moves the clock so the second order is newer.
        stub.advance(1)
        val second = placeOrder(1002)
        val screen = launch()

        assertEquals(listOf(second, first).map { screen.getString(R.string.order_number, it.number) }, screen.rows(2))
        // Child 1 is the older, first order.
        screen.findViewById<RecyclerView>(R.id.ordersList).getChildAt(1).performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(OrderActivity::class.java.name to first.id, next.component?.className to next.getLongExtra("PARAM_ORDER_ID", 0))
    }

    @Test
    fun withoutOrdersTheEmptyStateLeadsToTheMenu() {
        val screen = launch()
        val button = screen.findViewById<View>(R.id.emptyMenuButton)
        awaitMain { button.isShown }
        button.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(MenuActivity::class.java.name, next.component?.className)
        // The menu is opened as a new task root.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    private fun OrdersActivity.shown(text: String): View? =
        ArrayList<View>().also { window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull { it.isShown }

    @Test
    fun whenTheServerFailsRetryLoadsTheListAndLaterTheCachedListComesWithTheError() {
        // With the server down, the first load fails and offers retry.
        stub.stop()
        val screen = launch()
        val retry = screen.getString(R.string.retry)
        awaitMain { screen.shown(retry) != null }
        stub = StubServer.start()
        // Setup is run again against the new stub before an order is placed.
        pickUpAt101AtNoon()
        val number = screen.getString(R.string.order_number, placeOrder().number)
        screen.shown(retry)!!.performClick()
        assertEquals(listOf(number), screen.rows(1))

        stub.stop()
        val offline = launch()
        // With the server stopped again, a new screen still lists the order.
        assertEquals(listOf(number), offline.rows(1))
        // The error title for an IO failure also appears on the screen.
        awaitMain { offline.shown(offline.errorMapper.mapThrowable(IOException()).title) != null }
    }
}
