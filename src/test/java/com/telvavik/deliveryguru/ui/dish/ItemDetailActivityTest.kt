/*
 * Opens dish details from menu rows and by dish id. It checks the pager's dishes, the result the
 * screen returns, the page titles and the cart button on a page. rows reads the menu item at each
 * pager position from the adapter. page, row and cartButton come from DishScreensTest, which also
 * sets up pickup at 101 in region 1.
 */
package com.telvavik.deliveryguru.ui.dish

import android.app.Activity
import androidx.viewpager2.widget.ViewPager2
import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.utils.Prefs
import com.yandex.metrica.YandexMetrica
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class ItemDetailActivityTest : DishScreensTest() {

    private fun ItemDetailActivity.pager() = findViewById<ViewPager2>(R.id.dishPager)

    /**
     * Menu items at each position, in pager order.
     */
    private fun ItemDetailActivity.rows() = (pager().adapter as DishFragmentPagerAdapter).let { a -> (0 until a.itemCount).map(a::getMenuItem) }

    @Test
    fun swipingThroughTheGroupsDishesReturnsTheLastOneShown() {
        val menu = startMenu()
        // Row 1 of the menu list opens Margherita's details for result.
        menu.row(1).performClick()
        val request = shadowOf(menu).nextStartedActivityForResult
        val details = start(ItemDetailActivity::class.java, request.intent)
        assertEquals("Margherita", details.page().title)
        assertEquals(listOf(1001L, 1002L, 1003L), details.rows().map { it.item.id })

        // false turns off smooth scrolling, so the page switch happens at once.
        details.pager().setCurrentItem(2, false)
        awaitMain { details.page().title == "Four cheese" }
        // The screen's result names the dish now shown, 1003.
        assertEquals(Activity.RESULT_OK, shadowOf(details).resultCode)
        assertEquals(1003L, shadowOf(details).resultIntent.getLongExtra("EXTRA_ITEM_ID", 0))
        // A new list puts new dishes on the pages already made.
        (details.pager().adapter as DishFragmentPagerAdapter).setMenuItems(details.rows().reversed())
        // Position 2 now holds the first dish of the reversed list.
        awaitMain { details.page().title == "Margherita" }

        // Search knows neither group nor subgroup: the dish's own group opens at the dish.
        val found = start(ItemDetailActivity::class.java, ItemDetailActivity.createIntent(App.instance(), 1005, -1, -1))
        assertEquals("Philadelphia roll", found.page().title)
        assertEquals(listOf(1004L, 1005L, 1006L), found.rows().map { it.item.id })
        // The screen title is the dish's group name.
        assertEquals("Classic rolls", found.title)
    }

    @Test
    fun aDishAddedInItsDetailsIsCountedOnItsMenuRow() {
        val menu = startMenu()
        menu.row(6).performClick()
        val details = start(ItemDetailActivity::class.java, shadowOf(menu).nextStartedActivityForResult.intent)
        val page = details.page()
        assertEquals("California roll", page.title)
        // Cleared so that only events from the tap below are counted.
        YandexMetrica.reportedEvents.clear()
        page.view!!.cartButton(MAIN).performClick()
        awaitMain { page.view!!.cartButton(COUNT).text == "1" }
        assertEquals(listOf("item_added_to_cart"), YandexMetrica.reportedEvents.map { it.name })
        // The menu row, bound afresh, shows the new count.
        assertEquals("1", menu.row(6).cartButton(COUNT).text)
    }

    @Test
    fun withoutAnAddressTheAddButtonAsksForOneAndThePlusStopsAtTheMaxCount() {
        Prefs.addressSelected = false
        // Opened directly by dish id 1009 with 4 and -1, without going through the menu.
        val page = start(ItemDetailActivity::class.java, ItemDetailActivity.createIntent(App.instance(), 1009, 4, -1)).page()
        page.view!!.cartButton(MAIN).performClick()
        // Without an address, the tap shows a dialog and adds nothing.
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        assertTrue(cart.items.isEmpty())

        Prefs.addressSelected = true
        val cola = component.menuRepository().getItem(1009).blockingGet()
        // 19 in the cart, so one plus press reaches 20.
        repeat(19) { cart.addItem(cola, 4) }
        page.view!!.cartButton(PLUS).performClick()
        awaitMain { page.view!!.cartButton(COUNT).text == "20" }
        // At 20, plus is disabled, and a further click leaves the count at 20.
        assertFalse(page.view!!.cartButton(PLUS).isEnabled)
        page.view!!.cartButton(PLUS).performClick()
        assertEquals(20, cart.items.single().cartRecord.count)
    }
}
