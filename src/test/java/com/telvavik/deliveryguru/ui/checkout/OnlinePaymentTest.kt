package com.telvavik.deliveryguru.ui.checkout

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.StubBackendTest
import com.telvavik.deliveryguru.data.api.models.LocationJson
import com.telvavik.deliveryguru.data.api.models.PaymentMethod
import com.telvavik.deliveryguru.data.api.models.SettingsShippingMethod
import com.telvavik.deliveryguru.data.api.models.ShippingMethods
import com.telvavik.deliveryguru.data.repositories.PaymentRepository
import com.telvavik.deliveryguru.entity.Address
import com.telvavik.deliveryguru.entity.OrderDetails
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.ui.checkout.paymentmethod.PaymentMethodActivity
import com.telvavik.deliveryguru.ui.onlinepayment.OnlinePaymentActivity
import com.telvavik.deliveryguru.utils.Prefs
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Card payment in the bank's form of the stub, for a Yekaterinburg delivery at noon there. */
class OnlinePaymentTest : StubBackendTest() {

    private fun checkout(): CheckoutActivity {
        stub.advance(((720 - (System.currentTimeMillis() / 60_000 + 300) % 1440) + 1440) % 1440)
        component.regionRepository().setRegionId(2)
        component.startupInteractor().updateData().blockingAwait()
        signIn()
        val address = Address("Yekaterinburg", "Lenin Avenue", "24", coordinates = LocationJson(56.8386, 60.604), geozoneId = 21)
        Prefs.orderDetails = OrderDetails(ShippingType.DELIVERY, address, paymentMethod = PaymentMethod("online_card", "Card online"))
        val cart = component.cartManager().apply { clearCart() }
        component.menuRepository().getMenu(false).blockingGet().groups.flatMap { it.items }.filter { it.id in setOf(1002L, 1009L) }
            .forEach { cart.addItem(it, null) }
        return Robolectric.buildActivity(CheckoutActivity::class.java).setup().get().also { c ->
            c.presenter.validateCart()
            awaitMain { cart.validated != null }
            c.findViewById<View>(R.id.payButton).performClick()
            awaitMain { shadowOf(c).peekNextStartedActivity() != null }
        }
    }

    /** The user presses Pay or Decline in the form the screen loaded; the bank then returns to the app. */
    private fun submitForm(screen: OnlinePaymentActivity, pay: Boolean) {
        val webView = screen.findViewById<WebView>(R.id.webView)
        val form = shadowOf(webView).lastLoadedUrl
        val body = FormBody.Builder().add("action", if (pay) "pay" else "decline").add("card_number", "4242424242424242").build()
        val returned = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(form).post(body).build()).execute().use { it.header("Location")!! }
        @Suppress("DEPRECATION")
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, returned))
    }

    private fun pressOnError(screen: OnlinePaymentActivity, text: Int) {
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        val views = ArrayList<View>()
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(views, screen.getString(text), View.FIND_VIEWS_WITH_TEXT)
        views.single().performClick()
    }

    private fun openPayment(c: CheckoutActivity) = shadowOf(c).nextStartedActivityForResult.also { shadowOf(c).nextStartedActivity }.intent.let {
        Robolectric.buildActivity(OnlinePaymentActivity::class.java, it).setup().get()
    }.also { s -> awaitMain { shadowOf(s.findViewById<WebView>(R.id.webView)).lastLoadedUrl != null } }

    @Test
    fun aDeclinedCardIsRetriedWithAClonedOrderThatThenSucceeds() {
        val screen = openPayment(checkout())
        val declined = shadowOf(screen.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        submitForm(screen, pay = false)
        pressOnError(screen, R.string.retry)
        awaitMain { shadowOf(screen.findViewById<WebView>(R.id.webView)).lastLoadedUrl != declined }
        submitForm(screen, pay = true)
        awaitMain { screen.isFinishing }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(screen).resultCode)
        val success = shadowOf(screen).nextStartedActivity
        assertEquals(CheckoutSuccessActivity::class.java.name, success.component?.className)
        val paid = component.orderRepository().getOrderFromServer(success.getLongExtra("PARAM_ORDER_ID", 0)).blockingGet()
        assertEquals("online_card", paid.paymentMethod?.type)
        assertNotEquals("not_confirmed", paid.status)
    }

    @Test
    fun changingTheMethodAfterADeclineReopensTheChooser() {
        val c = checkout()
        val started = shadowOf(c).peekNextStartedActivityForResult()
        val screen = openPayment(c)
        submitForm(screen, pay = false)
        pressOnError(screen, R.string.change_payment_method)
        shadowOf(c).receiveResult(started.intent, shadowOf(screen).resultCode, null)
        assertEquals(PaymentMethodActivity::class.java.name, shadowOf(c).nextStartedActivity.component?.className)
    }

    @Test
    fun deletingASavedCardAndAnSbpBindingRemovesBothRows() {
        signIn()
        stub.users.values.single().apply {
            cards += mapOf("id" to "card-1", "label" to "Visa 4242")
            sbpBindings += mapOf("id" to "sbp-2", "label" to "SBP Demo Bank", "binding_id" to 2)
        }
        PaymentRepository(api).getUserCards().blockingGet()
        Prefs.shippingMethods = ShippingMethods(SettingsShippingMethod().apply {
            paymentMethods = listOf(PaymentMethod("online_card", "Card online"), PaymentMethod("sbp", "SBP"))
        })
        val screen = Robolectric.buildActivity(PaymentMethodActivity::class.java).setup().get()
        for ((container, tag) in listOf(R.id.cardsContainer to "card-1", R.id.sbpBindingsContainer to "2")) {
            val rows = screen.findViewById<ViewGroup>(container)
            awaitMain { rows.findViewWithTag<View>(tag) != null }
            rows.findViewWithTag<View>(tag).findViewById<View>(R.id.deleteButton).performClick()
            val views = ArrayList<View>()
            ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(views, screen.getString(R.string.ok), View.FIND_VIEWS_WITH_TEXT)
            views.last().performClick()
            awaitMain { rows.findViewWithTag<View>(tag) == null }
        }
        val left = PaymentRepository(api).getUserCards().blockingGet()
        assertTrue(left.cards.isEmpty() && left.sbpBindings.isEmpty())
    }
}
