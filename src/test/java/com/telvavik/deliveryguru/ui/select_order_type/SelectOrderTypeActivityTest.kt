/*
 * Runs the order-type chooser under Robolectric against the stub backend, in three ways: delivery
 * by address search, pickup from the list, and delivery by device location. Each test starts from
 * cleared Prefs, region 1 and startup data that has finished loading. It then opens the screen and
 * waits until its pickup list is filled. The helpers chain real activities: searchAddress feeds
 * the search screen's result back with receiveResult, and nextScreen and locate keep polling until
 * the chooser starts another activity. The assertions read what ended up in Prefs, the region
 * repository and the cart.
 */
package com.telvavik.deliveryguru.ui.select_order_type

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.StubBackendTest
import com.telvavik.deliveryguru.entity.OrderDetails
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.ui.checkout.shipping.search_address.AddressSearchActivity
import com.telvavik.deliveryguru.ui.menu.MenuActivity
import com.telvavik.deliveryguru.utils.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class SelectOrderTypeActivityTest : StubBackendTest() {

    @Before
    fun moscow() {
        // Clears Prefs before the test as well as after it, so the first test also starts from
        // defaults when an earlier test class left them set.
        forget()
        // The region is set before the startup load, and blockingAwait holds the test until that
        // load completes.
        component.regionRepository().setRegionId(1)
        component.startupInteractor().updateData().blockingAwait()
    }

    /** Prefs outlive a test, so no choice is left for the next one. */
    @After
    fun forget() {
        Prefs.orderDetails = OrderDetails()
        Prefs.userAddress = null
        Prefs.selectedRestaurant = null
        Prefs.addressSelected = false
    }

    /**
     * fromApp goes into the intent through createIntent. The wait ends only once the pickup list's
     * adapter holds at least one point, so every test begins with the points loaded.
     */
    private fun open(fromApp: Boolean = false): SelectOrderTypeActivity {
        val intent = SelectOrderTypeActivity.createIntent(App.instance(), fromApp)
        return Robolectric.buildActivity(SelectOrderTypeActivity::class.java, intent).setup().get().also {
            awaitMain(20) { it.findViewById<ListView>(R.id.pickupPointsList).adapter.count > 0 }
        }
    }

    /** Types [query] on the search screen the address field opens and hands its first address back. */
    private fun searchAddress(screen: SelectOrderTypeActivity, query: String) {
        screen.findViewById<View>(R.id.addressView).performClick()
        // The search is started for a result, so its intent is taken from the for-result queue.
        val started = shadowOf(screen).nextStartedActivityForResult
        // This also pops the same intent off the plain started-activity queue. Without it,
        // nextScreen would return the search intent instead of the screen started after the
        // search, and the null check in the out-of-zone test would fail.
        assertEquals(started.intent, shadowOf(screen).nextStartedActivity)
        val search = Robolectric.buildActivity(AddressSearchActivity::class.java, started.intent).setup().get()
        search.findViewById<EditText>(R.id.searchEdit).setText(query)
        val list = search.findViewById<ListView>(R.id.addressesList)
        // The list fills only after the typed query has been looked up, so the test waits for it.
        awaitMain(20) { list.adapter.count > 0 }
        list.performItemClick(null, 0, 0)
        // Choosing an address finishes the search screen. Its result code and intent are then
        // handed to the chooser, as onActivityResult would receive them.
        assertTrue(search.isFinishing)
        shadowOf(screen).receiveResult(started.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
    }

    private fun nextScreen(screen: SelectOrderTypeActivity): Intent {
        var next: Intent? = null
        // The lambda stores the intent as well as testing it, because nextStartedActivity removes
        // the intent from the queue and a second read would give null.
        awaitMain(20) { next = shadowOf(screen).nextStartedActivity; next != null }
        return next!!
    }

    @Test
    fun aDeliveryAddressFoundBySearchIsSavedAndTheMenuOpens() {
        val screen = open()
        searchAddress(screen, "tverskaya 7")

        assertEquals(MenuActivity::class.java.name, nextScreen(screen).component?.className)
        assertTrue(screen.isFinishing)
        val address = Prefs.orderDetails.address!!
        assertEquals(ShippingType.DELIVERY, Prefs.orderDetails.shippingType)
        // The four fields are compared as one list, so a failure shows all of them together.
        assertEquals(listOf("Tverskaya Street", "7", 11L, 55.7577), listOf(address.street, address.building, address.geozoneId, address.coordinates?.latitude))
        // deliveryTime is held in milliseconds: 40 × 60,000 = 2,400,000, which is forty minutes.
        assertEquals(40 * 60_000L, address.deliveryTime)
        assertEquals(11L, Prefs.userAddress?.geozoneId)
        assertEquals(101L, Prefs.geoZoneRestaurantId)
        assertTrue(Prefs.addressSelected)
    }

    @Test
    fun anAddressOutsideEveryZoneIsRefusedWithItsMessage() {
        val screen = open()
        searchAddress(screen, "Leninsky Prospekt 90")

        val error = screen.findViewById<TextView>(R.id.errorView)
        // Only a fragment of the message is matched, and the test waits because the error appears
        // after the lookup.
        awaitMain(20) { error.text.contains("outside every delivery zone") }
        assertNull(shadowOf(screen).nextStartedActivity)
        assertFalse(screen.isFinishing)
        assertNull(Prefs.orderDetails.address)
        assertNull(Prefs.userAddress)
        assertFalse(Prefs.addressSelected)
    }

    @Test
    fun aPickupPointChosenFromInsideTheAppIsSavedForTheMenuHeaderAndTheScreenCloses() {
        val screen = open(fromApp = true)
        screen.findViewById<View>(R.id.pickupButton).performClick()
        val points = screen.findViewById<ListView>(R.id.pickupPointsList)
        assertEquals(View.VISIBLE, points.visibility)
        // The stub data gives region 1 two pickup points.
        assertEquals(2, points.adapter.count)
        points.performItemClick(null, 0, 0)

        awaitMain(20) { screen.isFinishing }
        assertNull(shadowOf(screen).nextStartedActivity)
        // MenuFragment's header reads the pickup point's name.
        assertEquals("DeliveryGuru Tverskaya", Prefs.orderDetails.pickupPoint?.name)
        assertEquals(ShippingType.PICKUP, Prefs.orderDetails.shippingType)
        assertEquals(20, Prefs.selectedRestaurant?.pickupTimeMinutes)
        assertTrue(Prefs.addressSelected)
    }

    /** Taps "My location" with the device at the point; returns the screen started next, if any. */
    private fun locate(screen: SelectOrderTypeActivity, latitude: Double, longitude: Double, until: () -> Boolean): Intent? {
        // Both location permissions are granted and GPS is switched on; otherwise the button would
        // have no fix to report.
        shadowOf(App.instance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = shadowOf(App.instance().getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locationManager.setLocationEnabled(true)
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        screen.findViewById<View>(R.id.locationButton).performClick()
        var next: Intent? = null
        awaitMain(20) {
            // A fix is simulated on every poll, so a listener the screen registers only after the
            // click still receives one. until lets a caller stop waiting when no next screen is
            // expected, and then null is returned.
            locationManager.simulateLocation(Location(LocationManager.GPS_PROVIDER).also { it.latitude = latitude; it.longitude = longitude })
            next = shadowOf(screen).nextStartedActivity
            next != null || until()
        }
        return next
    }

    @Test
    fun theCurrentLocationInTheOtherRegionSwitchesTheRegionAndEmptiesTheCart() {
        val menu = component.menuRepository().getMenu(false).blockingGet()
        // Item 1001 is put in the cart so the test can see the region switch empty it.
        component.cartManager().addItem(menu.groups.flatMap { it.items }.first { it.id == 1001L }, null)

        // Passing { false } means the wait ends only when a screen is started. The point lies in a
        // zone of region 2, so the region changes from 1 to 2.
        assertEquals(MenuActivity::class.java.name, locate(open(), 56.8386, 60.604) { false }?.component?.className)
        assertEquals(2L, component.regionRepository().currentRegionId())
        assertTrue(component.cartManager().items.isEmpty())
        assertEquals(listOf("Lenin Avenue", 21L), Prefs.orderDetails.address.let { listOf(it?.street, it?.geozoneId) })
    }

    @Test
    fun aLocationWithNoAddressNearbyIsNotUsed() {
        val screen = open()
        val error = screen.findViewById<TextView>(R.id.errorView)
        // No next screen is expected here, so the wait ends once the error text appears, and
        // locate returns null.
        assertNull(locate(screen, 55.9, 37.9) { error.text.isNotEmpty() })
        assertEquals(screen.getString(R.string.address_not_found), error.text.toString())
        assertFalse(Prefs.addressSelected)
        assertEquals(1L, component.regionRepository().currentRegionId())
    }
}
