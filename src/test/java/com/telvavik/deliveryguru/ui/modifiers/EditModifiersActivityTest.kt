/*
 * Tests the modifier editor, opening it from a menu row or from a cart recommendation. box waits
 * for the modifier groups to be inflated, then returns the one CheckBox whose label starts with
 * the given text. add clicks the add button and returns that button, so its label can be read.
 * Each test checks the resulting cart line and its price; the second also checks the analytics
 * event that was reported.
 */
package com.telvavik.deliveryguru.ui.modifiers

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.ui.cart.recommended.MorphingButtonClickListener
import com.telvavik.deliveryguru.ui.cart.recommended.RecommendedViewHolder
import com.telvavik.deliveryguru.ui.dish.CartItemDetailActivity
import com.telvavik.deliveryguru.ui.dish.DishScreensTest
import com.telvavik.deliveryguru.utils.NumberUtils
import com.yandex.metrica.YandexMetrica
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class EditModifiersActivityTest : DishScreensTest() {

    /**
     * single fails unless exactly one CheckBox label starts with label, so a prefix shared by two
     * boxes fails the test.
     */
    private fun EditModifiersActivity.box(label: String): CheckBox {
        awaitMain { findViewById<ViewGroup>(R.id.modifierGroups).childCount > 0 }
        val groups = findViewById<ViewGroup>(R.id.modifierGroups)
        return (0 until groups.childCount).map(groups::getChildAt).filterIsInstance<CheckBox>().single { it.text.startsWith(label) }
    }

    /**
     * Returns the button after the click, so its text can be checked afterwards.
     */
    private fun EditModifiersActivity.add() = findViewById<TextView>(R.id.addButton).apply { performClick() }

    @Test
    fun aDishWithARequiredGroupIsAddedOnlyWithItsChoiceAndItsPrice() {
        val menu = startMenu()
        menu.row(9).cartButton(MAIN).performClick()
        val editor = start(EditModifiersActivity::class.java, shadowOf(menu).nextStartedActivity)
        val mayo = editor.box("Spicy mayo")
        // Adding with nothing chosen in the required group leaves the cart empty and the editor
        // open.
        editor.add()
        assertTrue(cart.items.isEmpty())
        assertFalse(editor.isFinishing)

        mayo.performClick()
        val price = NumberUtils.formatPriceWithCurrency(editor, BigDecimal(489))
        // With Spicy mayo checked, the button shows 489 formatted with the currency, and adding
        // closes the editor.
        assertEquals("Add to cart · $price", editor.add().text.toString())
        assertTrue(editor.isFinishing)
        val line = cart.items.single()
        // The line is item 1006 from group 22, with 5031 as its only modifier.
        assertEquals(listOf(1006L, 22L, 5031L), listOf(line.menuItem.id, line.cartRecord.groupId, line.cartRecord.modifierIds.single()))
        assertEquals(489, line.oneItemPrice.toInt())
        // The menu row's count follows the cart once the editor adds the dish.
        assertEquals("1", menu.row(9).cartButton(COUNT).text)

        // The cart line's detail screen shows the same modifier and price.
        val details = start(CartItemDetailActivity::class.java, CartItemDetailActivity.createIntent(App.instance(), line.cartRecord.id))
        val page = details.page()
        assertEquals(listOf("Spicy mayo", price), listOf(R.id.modifiersView, R.id.priceView).map { page.view!!.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun aCartRecommendationOpensTheEditorWhoseOneOfAGroupChoiceIsSwapped() {
        val pizza = component.menuRepository().getItem(1001).blockingGet()
        val host = start(Activity::class.java, Intent())
        // A holder inflated without a parent and given a do-nothing listener is enough for
        // MorphingButtonClickListener to start the editor from the host activity.
        val holder = RecommendedViewHolder(host.layoutInflater.inflate(R.layout.item_recommended, null), object : RecommendedViewHolder.Listener {
            override fun onItemChange() {}
            override fun onItemChange(menuItemId: Long) {}
        })
        MorphingButtonClickListener(pizza, holder, cart).onMainButton()
        val editor = start(EditModifiersActivity::class.java, shadowOf(host).nextStartedActivity)
        editor.box("Thin crust").performClick()
        editor.box("Cheese crust").performClick()
        // Checking Cheese crust unchecks Thin crust, since only one choice is allowed in that
        // group.
        assertFalse(editor.box("Thin crust").isChecked)
        // Clears earlier events, so the check sees only the one that add reports.
        YandexMetrica.reportedEvents.clear()
        editor.add()
        // The line is priced with the swapped crust.
        assertEquals(539, cart.items.single().oneItemPrice.toInt())
        assertEquals(listOf("item_added_from_cart_recommendations"), YandexMetrica.reportedEvents.map { it.name })
    }
}
