/*
 * Drives the checkout, payment method chooser and online payment screens under Robolectric against
 * the stub backend, with a signed-in user and a real cart. Each checkout test first calls start,
 * which sets the region from the address, loads startup data and settings, signs in and fills the
 * cart by menu item id. Then open builds the checkout screen and waits for its total. Helpers act
 * as the user and read back the effects: press clicks a dialog button by its text, chooseTime
 * picks a time, pay and startForResult take the activity the screen launched, and orderOf fetches
 * the resulting order from the server.
 */
package com.telvavik.deliveryguru.ui.checkout

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.StubBackendTest
import com.telvavik.deliveryguru.click
import com.telvavik.deliveryguru.data.api.models.LocationJson
import com.telvavik.deliveryguru.data.api.models.PaymentMethod
import com.telvavik.deliveryguru.data.api.models.PickupPoint
import com.telvavik.deliveryguru.data.api.models.SettingsShippingMethod
import com.telvavik.deliveryguru.data.api.models.ShippingMethods
import com.telvavik.deliveryguru.data.interactors.RegionSettingsInteractor
import com.telvavik.deliveryguru.data.repositories.PaymentRepository
import com.telvavik.deliveryguru.entity.Address
import com.telvavik.deliveryguru.entity.OrderDetails
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.text
import com.telvavik.deliveryguru.ui.checkout.paymentmethod.PaymentMethodActivity
import com.telvavik.deliveryguru.ui.menu.MenuActivity
import com.telvavik.deliveryguru.ui.onlinepayment.OnlinePaymentActivity
import com.telvavik.deliveryguru.ui.order.OrderActivity
import com.telvavik.deliveryguru.utils.NumberUtils
import com.telvavik.deliveryguru.utils.Prefs
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal

/** Checkout for a signed-in user; the app keeps real time, so Moscow orders take a chosen time. */
class CheckoutActivityTest : StubBackendTest() {

    /**
     * A getter, not a stored value, so each use asks the component for its cart manager again.
     */
    private val cart get() = component.cartManager()
    private val cash = PaymentMethod("cash", "Cash")
    private val card = PaymentMethod("online_card", "Card online")
    /**
     * Moscow address; start leaves the region at 1 and the stub's clock untouched for it.
     */
    private val tverskaya7 = Address("Moscow", "Tverskaya Street", "7", coordinates = LocationJson(55.7577, 37.6127), geozoneId = 11)
    /**
     * Only this exact instance switches start to region 2 and moves the clock.
     */
    private val lenin24 = Address("Yekaterinburg", "Lenin Avenue", "24", coordinates = LocationJson(56.8386, 60.604), geozoneId = 21)

    /** For Yekaterinburg (UTC+5, no order times) the stub's clock is moved to [hour] there. */
    private fun start(details: OrderDetails, vararg items: Long, hour: Int = 12) {
        // Identity check: only the lenin24 object itself counts, and an equal copy of it does not.
        val yekaterinburg = details.address === lenin24
        // Minutes to advance so that Yekaterinburg time reads hour:00, to the minute. The UTC
        // minute of the day plus 300 gives local time, and the + 1440 followed by % 1440 keeps the
        // result in 0..1439. At 10:00 UTC (local 15:00) with hour 12, 720 - 900 = -180, so the
        // clock moves 1260 minutes ahead.
        if (yekaterinburg) stub.advance(((hour * 60 - (System.currentTimeMillis() / 60_000 + 300) % 1440) + 1440) % 1440)
        component.regionRepository().setRegionId(if (yekaterinburg) 2 else 1)
        // The region is set before startup data and settings load, and the menu is read only after
        // that, so the items come from this region's menu.
        component.startupInteractor().updateData().blockingAwait()
        signIn()
        RegionSettingsInteractor(api).updateSettings().blockingAwait()
        cart.clearCart()
        // Stored before the screen opens; chooseTime later reads the chosen time back from this
        // same Prefs.orderDetails.
        Prefs.orderDetails = details
        val menu = component.menuRepository().getMenu(false).blockingGet().groups.flatMap { it.items }
        // single throws unless the menu has exactly one item with each id. An id repeated in
        // items, as 1001 twice, calls addItem once per occurrence.
        items.forEach { id -> cart.addItem(menu.single { it.id == id }, null) }
    }

    /**
     * Creates and resumes the checkout screen. With validate, the presenter validates the cart
     * first, and the wait also requires a validation result; tests passing false see the screen as
     * first shown.
     */
    private fun open(validate: Boolean = true) = Robolectric.buildActivity(CheckoutActivity::class.java).setup().get().also { c ->
        if (validate) c.presenter.validateCart()
        awaitMain { c.text(R.id.total).isNotEmpty() && (!validate || cart.validated != null) }
    }

    private fun Activity.press(text: Int) {
        // Waits for a showing dialog, then clicks the last view in its window whose text matches
        // the string resource; last() throws if nothing matches.
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        ArrayList<View>().also {
            ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(it, getString(text), View.FIND_VIEWS_WITH_TEXT)
        }.last().performClick()
    }

    /** The first time after "as soon as possible". */
    private fun chooseTime(c: CheckoutActivity): Long {
        c.click(R.id.timeLayout)
        awaitMain { (ShadowDialog.getLatestDialog() as? AlertDialog)?.listView != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        // The choice is read back from Prefs; !! fails the test if no time was stored.
        return Prefs.orderDetails.desiredAt!!
    }

    private fun pay(c: CheckoutActivity): Intent {
        c.click(R.id.payButton)
        // peek waits without consuming; nextStartedActivity then takes the intent off
        // Robolectric's queue, so a later call sees the following launch.
        awaitMain { shadowOf(c).peekNextStartedActivity() != null }
        return shadowOf(c).nextStartedActivity
    }

    /**
     * The order id comes from the PARAM_ORDER_ID extra, or 0 if it is absent, and the order is
     * fetched from the stub server with a blocking call.
     */
    private fun orderOf(next: Intent) = component.orderRepository().getOrderFromServer(next.getLongExtra("PARAM_ORDER_ID", 0)).blockingGet()

    private fun <T : Activity> startForResult(c: Activity, type: Class<T>): Pair<Intent, T> {
        // This is null until the screen has launched something, so callers wait first. The same
        // intent is also queued as a plain started activity, and evaluating the assertEquals takes
        // it off that queue too.
        val request = shadowOf(c).nextStartedActivityForResult.intent
        assertEquals(request, shadowOf(c).nextStartedActivity)
        // The target screen is built from the exact request intent, so it gets checkout's extras.
        // The request is returned so that the result can be handed back through receiveResult.
        return request to Robolectric.buildActivity(type, request).setup().get()
    }

    @Test
    fun aCashOrderWithChangeReachesTheSuccessScreen() {
        // Yekaterinburg delivery at 12:00 local time with dish 1001 twice and 1008; payment is
        // left unset here so that it is chosen below.
        start(OrderDetails(ShippingType.DELIVERY, lenin24), 1001, 1001, 1008)
        val c = open()
        c.click(R.id.paymentContainer)
        val (request, methods) = startForResult(c, PaymentMethodActivity::class.java)
        awaitMain { methods.findViewById<View>(R.id.cashButton).hasOnClickListeners() }
        methods.click(R.id.cashButton)
        // Picks the first change amount offered.
        methods.findViewById<ViewGroup>(R.id.changeOptionsContainer).getChildAt(0).performClick()
        // The chooser's result code goes back to checkout with no data intent; the change chosen
        // is kept in Prefs.orderDetails, where the test reads changeFor below.
        shadowOf(c).receiveResult(request, shadowOf(methods).resultCode, null)

        val next = pay(c)
        assertEquals(CheckoutSuccessActivity::class.java.name, next.component?.className)
        val order = orderOf(next)
        // compareTo ignores scale, so a total of 1246.00 also passes.
        assertEquals(0, BigDecimal("1246").compareTo(order.totalPrice))
        // The chosen change is written at the start of the order comment.
        assertTrue(order.comment!!.startsWith("Change from " + Prefs.orderDetails.changeFor))
        val success = Robolectric.buildActivity(CheckoutSuccessActivity::class.java, next).setup().get()
        awaitMain { success.text(R.id.orderNumberView).contains(order.number) }
        // A successful order leaves the cart empty.
        assertTrue(cart.items.isEmpty())
    }

    @Test
    fun missingPaymentAndShippingAreMarkedAndNothingIsCreated() {
        // OrderDetails() sets neither a shipping type nor a payment method.
        start(OrderDetails(), 1008)
        val c = open(validate = false)
        // With both missing, pressing pay only marks the two sections.
        c.click(R.id.payButton)
        assertEquals(View.VISIBLE, c.findViewById<View>(R.id.shippingErrorIcon).visibility)
        assertEquals(View.VISIBLE, c.findViewById<View>(R.id.paymentErrorIcon).visibility)
        // No order reached the server.
        assertTrue(component.orderRepository().getOrders().blockingGet().result.isEmpty())
    }

    @Test
    fun aPickupOrderAtAChosenTimeForThreePeopleSendsBothAndTheOrderShowsThePeople() {
        // There is no address, so start keeps region 1 and the real clock; the order is pickup at
        // point 101, paid in cash.
        start(OrderDetails(ShippingType.PICKUP, pickupPoint = PickupPoint(101), paymentMethod = cash), 1002)
        val c = open()
        val desiredAt = chooseTime(c)
        // Plus is child 2 of the first child of the people count button, the same minus, count and
        // plus layout as the dish cart button.
        val plus = (c.findViewById<ViewGroup>(R.id.peopleCountButton).getChildAt(0) as ViewGroup).getChildAt(2)
        assertTrue(plus.isShown)
        // Two presses from the starting count give 3.
        repeat(2) { plus.performClick() }
        val order = orderOf(pay(c))
        // Prefs holds desiredAt in seconds and the order holds it in milliseconds, hence the
        // division.
        assertEquals(desiredAt to 3, order.desiredAt()!! / 1000 to order.peopleCount)
        val screen = Robolectric.buildActivity(OrderActivity::class.java, OrderActivity.createIntent(c, order.id, false)).setup().get()
        awaitMain { screen.text(R.id.peopleCount) == "3" && screen.findViewById<View>(R.id.peopleCount).isShown }
    }

    @Test
    fun bonusPointsLowerTheTotalOnceDroppingTheDiscountIsConfirmed() {
        // Moscow delivery with 1003 three times and 1002.
        start(OrderDetails(ShippingType.DELIVERY, tverskaya7, paymentMethod = cash), 1003, 1003, 1003, 1002)
        val c = open()
        // Two lines and the gift of orders from 1000: more rows than the collapsed list holds.
        awaitMain { c.findViewById<View>(R.id.showItemsButton).visibility == View.VISIBLE }
        val bonus = c.findViewById<CheckBox>(R.id.checkBonus)
        // Ticking bonus asks for confirmation; cancel leaves the box unticked, and continue on the
        // second try applies the points.
        bonus.performClick()
        c.press(R.string.dialog_cancel)
        awaitMain { !bonus.isChecked }
        bonus.performClick()
        c.press(R.string.continue_word)
        // The expected total is formatted the same way the screen formats it.
        awaitMain { c.text(R.id.total) == NumberUtils.formatPriceWithCurrency(c, BigDecimal(2046)) }
        // Moscow orders need a chosen time before pay goes through.
        chooseTime(c)
        assertEquals(0, BigDecimal("2046").compareTo(orderOf(pay(c)).totalPrice))
    }

    @Test
    fun closedFromTheServerShowsItsErrorAndLeadsToTheMenu() {
        // Yekaterinburg at 05:00 local time, with dishes 1001 and 1008.
        start(OrderDetails(ShippingType.DELIVERY, lenin24, paymentMethod = cash), 1001, 1008, hour = 5)
        val c = open(validate = false)
        c.click(R.id.payButton)
        awaitMain { cart.validated != null } // cart_expired: checkout validates the cart itself
        // The second press gets the error dialog, whose back-to-menu button leads to the menu.
        c.click(R.id.payButton)
        c.press(R.string.back_to_menu)
        assertEquals(MenuActivity::class.java.name, shadowOf(c).nextStartedActivity.component?.className)
        assertTrue(component.orderRepository().getOrders().blockingGet().result.isEmpty())
    }

    /** Pay or Decline in the stub's bank form, whose redirect the screen then gets. */
    private fun submitForm(screen: OnlinePaymentActivity, pay: Boolean) {
        val webView = screen.findViewById<WebView>(R.id.webView)
        // A fixed test card number goes with the chosen action.
        val body = FormBody.Builder().add("action", if (pay) "pay" else "decline").add("card_number", "4242424242424242").build()
        // Redirects are not followed, so the Location header the form returns can be read; !!
        // fails the test if the response has none.
        val returned = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(shadowOf(webView).lastLoadedUrl).post(body).build()).execute().use { it.header("Location")!! }
        // The String overload of shouldOverrideUrlLoading is deprecated in the Android SDK; the
        // screen's WebViewClient must claim the returned URL.
        @Suppress("DEPRECATION")
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, returned))
    }

    /**
     * Shared start of both card tests: online card payment in Yekaterinburg, pay, then the online
     * payment screen with its first form declined. Returns checkout, the request intent and that
     * screen.
     */
    private fun cardPayment(): Triple<CheckoutActivity, Intent, OnlinePaymentActivity> {
        start(OrderDetails(ShippingType.DELIVERY, lenin24, paymentMethod = card), 1002, 1009)
        val c = open()
        c.click(R.id.payButton)
        // Waits here so that startForResult finds the launch.
        awaitMain { shadowOf(c).peekNextStartedActivity() != null }
        val (request, screen) = startForResult(c, OnlinePaymentActivity::class.java)
        // The form URL is known only once the web view has loaded it.
        awaitMain { shadowOf(screen.findViewById<WebView>(R.id.webView)).lastLoadedUrl != null }
        submitForm(screen, pay = false)
        return Triple(c, request, screen)
    }

    @Test
    fun aDeclinedCardIsRetriedWithAClonedOrderThatThenSucceeds() {
        val screen = cardPayment().third
        // The declined page's URL, used to tell when retry loads another.
        val declined = shadowOf(screen.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        screen.press(R.string.retry)
        // Retry loads a new form; the wait ends when the URL differs from the declined one.
        awaitMain { shadowOf(screen.findViewById<WebView>(R.id.webView)).lastLoadedUrl != declined }
        submitForm(screen, pay = true)
        // Paying finishes the screen with RESULT_OK and launches the success screen from it, not
        // from checkout.
        awaitMain { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val success = shadowOf(screen).nextStartedActivity
        assertEquals(CheckoutSuccessActivity::class.java.name, success.component?.className)
        assertEquals("new", orderOf(success).status)
    }

    @Test
    fun changingTheMethodAfterADeclineReopensTheChooser() {
        val (c, request, screen) = cardPayment()
        // After the decline, changing the method finishes the screen with a result that checkout
        // then receives.
        screen.press(R.string.change_payment_method)
        shadowOf(c).receiveResult(request, shadowOf(screen).resultCode, null)
        // Checkout responds by launching the method chooser.
        assertEquals(PaymentMethodActivity::class.java.name, shadowOf(c).nextStartedActivity.component?.className)
    }

    @Test
    fun deletingASavedCardAndAnSbpBindingRemovesBothRows() {
        signIn()
        // single() requires the stub to hold exactly one user, the one just signed in.
        stub.users.values.single().apply {
            cards += mapOf("id" to "card-1", "label" to "Visa 4242")
            // The SBP row is later found by its binding_id as text, "2", not by its id.
            sbpBindings += mapOf("id" to "sbp-2", "label" to "SBP Demo Bank", "binding_id" to 2)
        }
        PaymentRepository(api).getUserCards().blockingGet()
        Prefs.shippingMethods = ShippingMethods(SettingsShippingMethod().apply { paymentMethods = listOf(card, PaymentMethod("sbp", "SBP")) })
        val screen = Robolectric.buildActivity(PaymentMethodActivity::class.java).setup().get()
        // Each pair is a list container and the tag of the row to delete in it.
        for ((list, tag) in listOf(R.id.cardsContainer to "card-1", R.id.sbpBindingsContainer to "2")) {
            val rows = screen.findViewById<ViewGroup>(list)
            awaitMain { rows.findViewWithTag<View>(tag) != null }
            rows.findViewWithTag<View>(tag).findViewById<View>(R.id.deleteButton).performClick()
            // Deletion is confirmed in a dialog, and the wait ends once the row is gone.
            screen.press(R.string.ok)
            awaitMain { rows.findViewWithTag<View>(tag) == null }
        }
        val left = PaymentRepository(api).getUserCards().blockingGet()
        // The server keeps neither the card nor the binding.
        assertTrue(left.cards.isEmpty() && left.sbpBindings.isEmpty())
    }

    @Test
    fun aFailedCardDeletionShowsItsErrorOnceAndNotAgainOnARecreatedScreen() {
        signIn()
        stub.users.values.single().cards += mapOf("id" to "card-1", "label" to "Visa 4242")
        PaymentRepository(api).getUserCards().blockingGet()
        // Removed elsewhere after the list was loaded, so the server refuses the deletion.
        stub.users.values.single().cards.clear()
        Prefs.shippingMethods = ShippingMethods(SettingsShippingMethod().apply { paymentMethods = listOf(card) })
        val controller = Robolectric.buildActivity(PaymentMethodActivity::class.java).setup()
        val rows = controller.get().findViewById<ViewGroup>(R.id.cardsContainer)
        awaitMain { rows.findViewWithTag<View>("card-1") != null }
        rows.findViewWithTag<View>("card-1").findViewById<View>(R.id.deleteButton).performClick()
        controller.get().press(R.string.ok)
        // The refused deletion shows exactly one toast.
        awaitMain { ShadowToast.shownToastCount() == 1 }
        controller.recreate()
        // Runs the work the recreated screen posted to the main looper before the count is checked
        // again.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, ShadowToast.shownToastCount())
    }
}
