package com.telvavik.deliveryguru.ui.checkout

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.StubBackendTest
import com.telvavik.deliveryguru.data.api.models.LocationJson
import com.telvavik.deliveryguru.data.api.models.PaymentMethod
import com.telvavik.deliveryguru.data.api.models.PickupPoint
import com.telvavik.deliveryguru.data.interactors.RegionSettingsInteractor
import com.telvavik.deliveryguru.entity.Address
import com.telvavik.deliveryguru.entity.OrderDetails
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.ui.checkout.paymentmethod.PaymentMethodActivity
import com.telvavik.deliveryguru.ui.menu.MenuActivity
import com.telvavik.deliveryguru.utils.NumberUtils
import com.telvavik.deliveryguru.utils.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.math.BigDecimal

/**
 * Checkout for a signed-in user (300 points) with a cart the cart screen has validated. The app
 * keeps the real time, so Moscow orders take a chosen time; Yekaterinburg delivers without one,
 * and the stub's clock opens or closes it.
 */
class CheckoutActivityTest : StubBackendTest() {

    private val cart get() = component.cartManager()
    private val cash = PaymentMethod("cash", "Cash")
    private val tverskaya7 = Address("Moscow", "Tverskaya Street", "7", coordinates = LocationJson(55.7577, 37.6127), geozoneId = 11)
    private val lenin24 = Address("Yekaterinburg", "Lenin Avenue", "24", coordinates = LocationJson(56.8386, 60.604), geozoneId = 21)

    /** Yekaterinburg (UTC+5) gets the stub's clock moved to [hour] there; then sign-in, a cart of [items]. */
    private fun start(details: OrderDetails, vararg items: Long, hour: Int? = null) {
        val region = if (details.address === lenin24) 2L else 1L
        hour?.let { stub.advance(((it * 60 - (System.currentTimeMillis() / 60_000 + 300) % 1440) + 1440) % 1440) }
        component.regionRepository().setRegionId(region)
        component.startupInteractor().updateData().blockingAwait()
        signIn()
        RegionSettingsInteractor(api).updateSettings().blockingAwait()
        cart.clearCart()
        Prefs.orderDetails = details
        val menu = component.menuRepository().getMenu(false).blockingGet().groups.flatMap { it.items }
        items.forEach { id -> cart.addItem(menu.single { it.id == id }, null) }
    }

    private fun open(validate: Boolean = true) = Robolectric.buildActivity(CheckoutActivity::class.java).setup().get().also { c ->
        if (validate) c.presenter.validateCart()
        awaitMain { c.text(R.id.total).isNotEmpty() && (!validate || cart.validated != null) }
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Dialog.click(text: String) = ArrayList<View>().also {
        window!!.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT)
    }.last().performClick()

    /** Picks the first time the dialog offers after "as soon as possible". */
    private fun chooseTime(c: CheckoutActivity): Long {
        c.findViewById<View>(R.id.timeLayout).performClick()
        awaitMain { (ShadowDialog.getLatestDialog() as? AlertDialog)?.listView != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        return Prefs.orderDetails.desiredAt!!
    }

    private fun pay(c: CheckoutActivity): Intent {
        c.findViewById<View>(R.id.payButton).performClick()
        awaitMain { shadowOf(c).peekNextStartedActivity() != null }
        return shadowOf(c).nextStartedActivity
    }

    private fun orderOf(next: Intent) = component.orderRepository().getOrderFromServer(next.getLongExtra("PARAM_ORDER_ID", 0)).blockingGet()

    @Test
    fun aCashOrderWithChangeReachesTheSuccessScreen() {
        start(OrderDetails(ShippingType.DELIVERY, lenin24), 1001, 1001, 1008, hour = 12)
        val c = open()
        c.findViewById<View>(R.id.paymentContainer).performClick()
        val chooser = shadowOf(c).nextStartedActivityForResult
        shadowOf(c).nextStartedActivity
        val screen = Robolectric.buildActivity(PaymentMethodActivity::class.java, chooser.intent).setup().get()
        awaitMain { screen.findViewById<View>(R.id.cashButton).hasOnClickListeners() }
        screen.findViewById<View>(R.id.cashButton).performClick()
        screen.findViewById<ViewGroup>(R.id.changeOptionsContainer).getChildAt(0).performClick()
        shadowOf(c).receiveResult(chooser.intent, shadowOf(screen).resultCode, null)
        assertEquals("cash", Prefs.orderDetails.paymentMethod?.type)

        val next = pay(c)
        assertEquals(CheckoutSuccessActivity::class.java.name, next.component?.className)
        val order = orderOf(next)
        assertEquals(0, BigDecimal("1246").compareTo(order.totalPrice))
        assertTrue(order.comment!!.startsWith("Change from " + Prefs.orderDetails.changeFor))
        val success = Robolectric.buildActivity(CheckoutSuccessActivity::class.java, next).setup().get()
        awaitMain { success.text(R.id.orderNumberView).contains(order.number) }
        assertTrue(cart.items.isEmpty())
    }

    @Test
    fun missingPaymentAndShippingAreMarkedAndNothingIsCreated() {
        start(OrderDetails(), 1008)
        val c = open(validate = false)
        c.findViewById<View>(R.id.payButton).performClick()
        assertEquals(View.VISIBLE, c.findViewById<View>(R.id.shippingErrorIcon).visibility)
        assertEquals(View.VISIBLE, c.findViewById<View>(R.id.paymentErrorIcon).visibility)
        assertTrue(component.orderRepository().getOrders().blockingGet().result.isEmpty())
    }

    @Test
    fun aPickupOrderAtAChosenTimeSendsIt() {
        start(OrderDetails(ShippingType.PICKUP, pickupPoint = PickupPoint(101), paymentMethod = cash), 1002)
        val c = open()
        val desiredAt = chooseTime(c)
        assertEquals(desiredAt, orderOf(pay(c)).desiredAt()!! / 1000)
    }

    @Test
    fun bonusPointsLowerTheTotalOnceDroppingTheDiscountIsConfirmed() {
        start(OrderDetails(ShippingType.DELIVERY, tverskaya7, paymentMethod = cash), 1003, 1003, 1003, 1002)
        val c = open()
        val bonus = c.findViewById<CheckBox>(R.id.checkBonus)
        bonus.performClick()
        ShadowDialog.getLatestDialog().click(c.getString(R.string.dialog_cancel))
        awaitMain { !bonus.isChecked }
        bonus.performClick()
        ShadowDialog.getLatestDialog().click(c.getString(R.string.continue_word))
        awaitMain { c.text(R.id.total) == NumberUtils.formatPriceWithCurrency(c, BigDecimal(2046)) }
        chooseTime(c)
        assertEquals(0, BigDecimal("2046").compareTo(orderOf(pay(c)).totalPrice))
    }

    @Test
    fun closedFromTheServerShowsItsErrorAndLeadsToTheMenu() {
        start(OrderDetails(ShippingType.DELIVERY, lenin24, paymentMethod = cash), 1001, 1008, hour = 5)
        val c = open(validate = false)
        c.findViewById<View>(R.id.payButton).performClick()
        awaitMain { cart.validated != null } // cart_expired: checkout validates the cart itself
        c.findViewById<View>(R.id.payButton).performClick()
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().click(c.getString(R.string.back_to_menu))
        assertEquals(MenuActivity::class.java.name, shadowOf(c).nextStartedActivity.component?.className)
        assertTrue(component.orderRepository().getOrders().blockingGet().result.isEmpty())
    }
}
