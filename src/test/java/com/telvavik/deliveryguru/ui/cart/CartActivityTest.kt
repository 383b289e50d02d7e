/*
 * Drives CartActivity under Robolectric over a cart filled through the component's cart manager,
 * with totals worked from the delivery zone in the class comment. ship sets the order details and
 * the restaurant, loads the menu and waits for the cart to recalculate, so each test starts from
 * settled prices. @After clears those Prefs for other test classes. Helpers read rows, titles,
 * totals and texts from the view tree, and tests wait with awaitMain until the view reaches the
 * expected state.
 */
package com.telvavik.deliveryguru.ui.cart

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.StubBackendTest
import com.telvavik.deliveryguru.data.api.ApiError
import com.telvavik.deliveryguru.data.api.ApiException
import com.telvavik.deliveryguru.data.api.models.ErrorJson
import com.telvavik.deliveryguru.data.api.models.LocationJson
import com.telvavik.deliveryguru.data.api.models.PaymentMethod
import com.telvavik.deliveryguru.data.api.models.PickupPoint
import com.telvavik.deliveryguru.data.api.models.PromoCodesSettings
import com.telvavik.deliveryguru.data.api.models.RegionSettings
import com.telvavik.deliveryguru.entity.Address
import com.telvavik.deliveryguru.entity.OrderDetails
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.ui.checkout.CheckoutActivity
import com.telvavik.deliveryguru.ui.dish.CartItemDetailActivity
import com.telvavik.deliveryguru.ui.menu.MenuActivity
import com.telvavik.deliveryguru.utils.NumberUtils
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.Utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneOffset

/**
 * Delivery to Tverskaya Street 7 (zone 11: delivery 149, free from 1500, minimum 500; restaurant
 * 101 has the soup 1007 stop-listed).
 */
class CartActivityTest : StubBackendTest() {

    private val cart get() = component.cartManager()

    @Before
    fun deliverToTverskaya() {
        component.regionRepository().setRegionId(1)
        component.startupInteractor().updateData().blockingAwait()
        // Replaces the region settings with ones that enable promo codes, which the promo test
        // relies on.
        Prefs.regionSettings = RegionSettings(promoCodesSettings = PromoCodesSettings(true))
        // Geozone 11 and restaurant 101 fix the delivery price of 149 and the stop list used
        // below.
        ship(OrderDetails(ShippingType.DELIVERY, Address(street = "Tverskaya Street", building = "7", coordinates = LocationJson(55.7577, 37.6127), geozoneId = 11)), 101)
    }

    @After
    fun forget() {
        Prefs.orderDetails = OrderDetails()
        // Zero clears the geozone restaurant left by ship.
        Prefs.geoZoneRestaurantId = 0
    }

    private fun ship(details: OrderDetails, restaurant: Long) {
        Prefs.orderDetails = details
        Prefs.geoZoneRestaurantId = restaurant
        // The menu is loaded for the new details before the cart recalculates against them.
        component.menuRepository().getMenu(true).blockingGet()
        // The future subscribes before reloadCalculator so the change it emits is caught, and get
        // blocks until it arrives.
        val loaded = cart.cartChangedObservable().firstOrError().toFuture()
        cart.reloadCalculator()
        loaded.get()
    }

    private fun add(id: Long, times: Int = 1) = repeat(times) {
        // An empty query lists all items, and single fails if the id is missing or repeated.
        cart.addItem(component.menuRepository().search("").blockingGet().single { it.id == id }, null)
    }

    /**
     * setup creates, starts, resumes and shows the activity before any view is read.
     */
    private fun open(intent: Intent = Intent(App.instance(), CartActivity::class.java)) =
        Robolectric.buildActivity(CartActivity::class.java, intent).setup().get()

    /**
     * Rows are the direct children of itemsContainer, in display order.
     */
    private fun CartActivity.rows() = findViewById<LinearLayout>(R.id.itemsContainer).let { c -> (0 until c.childCount).map(c::getChildAt) }

    private fun CartActivity.row(name: String) = rows().single { it.findViewById<TextView>(R.id.title).text == name }

    private fun CartActivity.titles() = rows().map { it.findViewById<TextView>(R.id.title).text.toString() }

    private fun CartActivity.total() = findViewById<TextView>(R.id.total).text.toString()

    /**
     * Expected prices are formatted with the app's NumberUtils, so the comparison does not depend
     * on the currency format.
     */
    private fun price(value: Int) = NumberUtils.formatPriceWithCurrency(App.instance(), BigDecimal(value))

    /**
     * Collects the text of every TextView under v, depth first and in child order.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    private fun CartActivity.awaitTotal(value: Int) = awaitMain { total() == price(value) }

    /** The minus, count and plus of a CartButton are its first child's children; its main button is the second child. */
    private fun View.cartButton(part: Int) = findViewById<ViewGroup>(R.id.cartButton).let { b ->
        if (part < 0) b.getChildAt(1) else (b.getChildAt(0) as ViewGroup).getChildAt(part)
    }

    @Test
    fun linesGiftAndTotalsOfTwoDishes() {
        add(1001, 2)
        add(1004)
        val screen = open()

        // Two Margheritas at 449 make 898, plus one California roll at 389 and delivery at 149,
        // for 1436. The cookie line is a gift at no charge.
        screen.awaitTotal(898 + 389 + 149)
        assertEquals(listOf("Margherita", "California roll", "Chocolate cookie"), screen.titles())
        assertEquals(listOf(price(898), price(389), screen.getString(R.string.gift_dish)),
            screen.rows().map { it.findViewById<TextView>(R.id.price).text.toString() })
        // The goods come to 898 + 389 = 1287, which is 213 short of the 1500 free-delivery
        // threshold, so delivery stays at 149.
        assertEquals(screen.getString(R.string.cart_delivery_price_until_free, price(149), price(213)),
            screen.findViewById<TextView>(R.id.orderMessage).text.toString())
        val button = screen.findViewById<View>(R.id.orderButton)
        awaitMain { button.isEnabled }
        assertTrue(texts(button).single().endsWith(price(1436)))

        screen.row("Margherita").performClick()
        assertEquals(CartItemDetailActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun plusMinusAndRemovalChangeTheTotalUntilTheCartIsEmpty() {
        add(1001)
        add(1004)
        val screen = open()
        screen.awaitTotal(449 + 389 + 149)

        // Part 2 is plus, so the roll line doubles from 389 to 778.
        screen.row("California roll").cartButton(2).performClick()
        screen.awaitTotal(449 + 778 + 149)
        // Part 0 is minus, which goes back to one roll.
        screen.row("California roll").cartButton(0).performClick()
        screen.awaitTotal(449 + 389 + 149)
        screen.row("Margherita").findViewById<View>(R.id.removeButton).performClick()
        screen.awaitTotal(389 + 149)
        assertEquals(listOf("California roll"), screen.titles())

        // Minus on the last single roll empties the cart.
        screen.row("California roll").cartButton(0).performClick()
        awaitMain { screen.findViewById<View>(R.id.emptyView).visibility == View.VISIBLE }
        screen.findViewById<View>(R.id.backToMenuButton).performClick()
        assertEquals(MenuActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun aValidPromoCodeLowersTheTotalAndAnInvalidOneShowsTheServersMessage() {
        add(1001, 2)
        val screen = open()
        screen.awaitTotal(898 + 149)
        val edit = screen.findViewById<EditText>(R.id.promoCodeEdit)

        edit.setText("NOPE")
        screen.findViewById<View>(R.id.applyPromoCodeButton).performClick()
        val error = screen.findViewById<TextView>(R.id.promoCodeError)
        awaitMain { error.text.isNotEmpty() }
        // The text is the server's own message for the unknown code.
        assertEquals("The promo code NOPE does not exist", error.text.toString())

        edit.setText("welcome")
        screen.findViewById<View>(R.id.applyPromoCodeButton).performClick()
        // WELCOME takes 200 off: 898 − 200 + 149 = 847, which the order button is then expected to
        // show.
        screen.awaitTotal(898 - 200 + 149)
        // Applying the code clears both the input and the error left by NOPE.
        assertEquals(listOf("", ""), listOf(edit.text.toString(), error.text.toString()))
        awaitMain { texts(screen.findViewById(R.id.orderButton)).single().endsWith(price(847)) }

        screen.findViewById<View>(R.id.removePromoCodeButton).performClick()
        screen.awaitTotal(898 + 149)
    }

    @Test
    fun repeatingAnOrderFillsTheCartWithItsAvailableDishes() {
        signIn()
        // Pickup at 103 with cash at noon tomorrow, UTC+3, and restaurant 0 clears the geozone
        // restaurant.
        ship(OrderDetails(ShippingType.PICKUP, pickupPoint = PickupPoint(103), paymentMethod = PaymentMethod(PaymentMethod.CASH),
            desiredAt = OffsetDateTime.now(ZoneOffset.ofHours(3)).plusDays(1).with(LocalTime.NOON).toEpochSecond()), 0)
        add(1007)
        add(1004, 2)
        // The order button is pressed and the test waits for an activity to start before it
        // creates the order directly.
        open().apply { findViewById<View>(R.id.orderButton).performClick() }.let { awaitMain { shadowOf(it).nextStartedActivity != null } }
        val order = component.orderRepository().createOrder(emptyList()).blockingGet()
        cart.clearCart()
        // The test returns to delivery at 101, where soup 1007 is stop-listed, so the repeat
        // brings back only the two rolls and names Tom yum as unavailable.
        deliverToTverskaya()

        val screen = open(CartActivity.createRepeatOrderIntent(App.instance(), order.id))
        awaitMain { screen.titles().isNotEmpty() }
        assertEquals(listOf("California roll" to 2), cart.items.map { it.menuItem.name to it.cartRecord.count })
        awaitMain { screen.getString(R.string.cart_items_unavailable, "Tom yum") in texts(screen.window.decorView) }
    }

    @Test
    fun checkoutOpensForAValidCartAndItsValidationErrorIsShownInTheCart() {
        add(1009)
        val screen = open()
        val button = screen.findViewById<View>(R.id.orderButton)
        awaitMain { button.isEnabled }
        button.performClick()
        // Dish 1009 alone is under the 500 minimum, so the message shows and checkout does not
        // start.
        awaitMain { "The minimum order is 500" in texts(screen.window.decorView) }
        assertNull(shadowOf(screen).nextStartedActivity)

        // Adding 1001 at 449 lifts the cart over the minimum.
        add(1001)
        button.performClick()
        var checkout: Intent? = null
        awaitMain { shadowOf(screen).nextStartedActivity?.also { checkout = it } != null }
        assertEquals(CheckoutActivity::class.java.name, checkout!!.component!!.className)
        // Simulates checkout returning a validation failure. The exception travels serialized in
        // the result extra, and its title must then appear in the cart.
        val e = ApiException(ApiError.CART_HAS_DELETED_ITEMS, listOf(ErrorJson(title = "Some dishes are not available")), 409)
        shadowOf(screen).receiveResult(checkout, CheckoutActivity.RESULT_VALIDATION_ERROR,
            Intent().putExtra(CheckoutActivity.EXTRA_VALIDATION_EXCEPTION, Utils.serializeObject(e)))
        assertTrue("Some dishes are not available" in texts(screen.window.decorView))

        button.performClick()
        awaitMain { shadowOf(screen).nextStartedActivity?.also { checkout = it } != null }
        // RESULT_OK from checkout finishes the cart screen.
        shadowOf(screen).receiveResult(checkout, Activity.RESULT_OK, null)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aRecommendationAddedFromTheCartBecomesALine() {
        add(1001)
        val screen = open()
        val list = screen.findViewById<RecyclerView>(R.id.recommendedList)
        awaitMain { list.childCount > 0 }
        // For a cart holding only Margherita, the recommendations are expected in this order.
        assertEquals(listOf("Lemonade", "Cola", "California roll"), (0 until list.adapter!!.itemCount).map { i ->
            list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.title).text.toString()
        })

        // Part −1 is the CartButton's main button, which adds the recommended item.
        list.findViewHolderForAdapterPosition(0)!!.itemView.cartButton(-1).performClick()
        awaitMain { screen.titles() == listOf("Margherita", "Lemonade") }
        // Margherita 449 plus Lemonade 149 plus delivery 149 makes 747.
        screen.awaitTotal(449 + 149 + 149)
    }
}
