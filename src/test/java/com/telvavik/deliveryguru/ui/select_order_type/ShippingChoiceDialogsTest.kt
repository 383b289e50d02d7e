/*
 * Covers the two callers that lead the user to the order-type chooser through a dialog:
 * NoAddressHelper.checkAddress and ShippingMethodValidator.validate. Both run on a bare
 * AppCompatActivity, with no stub backend. ShadowDialog.getLatestDialog finds the dialog, and text
 * finds a button in it by its string resource. continueOpensTheChooser clicks Continue and checks
 * that SelectOrderTypeActivity starts with PARAM_FROM_APP set to true, that is, as a change made
 * from inside the app.
 */
package com.telvavik.deliveryguru.ui.select_order_type

import android.app.Dialog
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.data.api.models.StartupShippingMethod
import com.telvavik.deliveryguru.entity.OrderDetails
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.ui.dialogs.DialogsController
import com.telvavik.deliveryguru.ui.menu.ShippingMethodValidator
import com.telvavik.deliveryguru.ui.utils.NoAddressHelper
import com.telvavik.deliveryguru.utils.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The dialogs of the menu and the add-to-cart buttons that lead to the order-type chooser. */
@RunWith(RobolectricTestRunner::class)
class ShippingChoiceDialogsTest {

    /**
     * JUnit creates a new test instance for each test, so each test gets its own host and its own
     * queue of started activities.
     */
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Searches the dialog's view tree for views showing the resource's text and returns the first
     * one, or null when none matches.
     */
    private fun Dialog.text(id: Int): View? = ArrayList<View>().also {
        window!!.decorView.findViewsWithText(it, host.getString(id), View.FIND_VIEWS_WITH_TEXT)
    }.firstOrNull()

    /** Continue on the latest dialog opens the chooser as a change from inside the app. */
    private fun continueOpensTheChooser() {
        ShadowDialog.getLatestDialog().text(R.string.continue_word)!!.performClick()
        val next = shadowOf(host).nextStartedActivity
        assertEquals(SelectOrderTypeActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("PARAM_FROM_APP", false))
    }

    @After
    fun forget() {
        Prefs.orderDetails = OrderDetails()
        Prefs.addressSelected = false
    }

    @Test
    fun withoutAChosenAddressTheCartButtonsAskForOne() {
        Prefs.addressSelected = false
        // Without a chosen address, the check fails and shows a dialog.
        assertFalse(NoAddressHelper.checkAddress(host, DialogsController(host)))
        continueOpensTheChooser()

        Prefs.addressSelected = true
        // The record of the earlier dialog is cleared, so the null check below sees only what the
        // second call showed.
        ShadowDialog.reset()
        assertTrue(NoAddressHelper.checkAddress(host, DialogsController(host)))
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun theMenuTellsWhenTheRegionLacksTheChosenShippingMethod() {
        Prefs.orderDetails = OrderDetails(shippingType = ShippingType.PICKUP)
        Prefs.addressSelected = true
        val validator = ShippingMethodValidator(host, DialogsController(host))
        // Region 1 offers pickup, the chosen method, so no dialog appears.
        validator.validate(Region(1, shippingMethods = listOf(StartupShippingMethod(ShippingType.PICKUP))))
        assertNull(ShadowDialog.getLatestDialog())

        // Region 2 offers only delivery, so the pickup-unavailable dialog is shown.
        validator.validate(Region(2, shippingMethods = listOf(StartupShippingMethod(ShippingType.DELIVERY))))
        assertTrue(ShadowDialog.getLatestDialog().text(R.string.pickup_unavailable) != null)
        continueOpensTheChooser()
    }
}
