/*
 * Tests the restaurant list and the restaurant card in region 1. The top-level rows and titles
 * bind every item of a list afresh, always as view type 0, and read titles without waiting for
 * layout. The first test grants location permission and feeds a GPS fix, then checks how the list
 * reorders and how the route link is built. The second opens the card from the drawer in
 * single-restaurant mode and checks that a failed load offers retry.
 */
package com.telvavik.deliveryguru.ui.restaurants

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.StubBackendTest
import com.telvavik.deliveryguru.ui.about.AboutAppActivity
import com.telvavik.deliveryguru.text
import com.telvavik.deliveryguru.withText
import com.telvavik.deliveryguru.ui.restaurant.RestaurantActivity
import com.telvavik.deliveryguru.utils.Prefs
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Every row of this list, bound afresh. */
fun RecyclerView.rows() = adapter!!.let { a -> (0 until a.itemCount).map { a.createViewHolder(this, 0).also { h -> a.bindViewHolder(h, it) }.itemView } }

/**
 * Every row needs a titleView, or this throws.
 */
fun RecyclerView.titles() = rows().map { it.findViewById<TextView>(R.id.titleView).text.toString() }

class RestaurantsTest : StubBackendTest() {

    @Before
    fun moscow() {
        // Startup data and region 1 must be ready before any screen opens.
        component.startupInteractor().updateData().blockingAwait()
        component.regionRepository().setRegionId(1)
    }

    /**
     * Waits until the card's address is filled, which marks the card as loaded.
     */
    private fun open(intent: Intent) = Robolectric.buildActivity(RestaurantActivity::class.java, intent).setup().get()
        .also { awaitMain { it.text(R.id.addressView).isNotEmpty() } }

    @Test
    fun theListIsNearestFirstAndOpensARestaurantWhoseRouteStartsHere() {
        shadowOf(App.instance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val gps = shadowOf(App.instance().getSystemService(LocationManager::class.java))
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 55.742; longitude = 37.627 }
        val screen = Robolectric.buildActivity(RestaurantsActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.list)
        awaitMain { list.adapter!!.itemCount == 3 }
        // Before any fix arrives, Tverskaya comes first.
        assertEquals("DeliveryGuru Tverskaya", list.titles()[0])
        // The fix is sent again on every check, since the screen may start listening after an
        // earlier one was sent; with it, Pyatnitskaya comes first.
        awaitMain { gps.simulateLocation(here); list.titles()[0] == "DeliveryGuru Pyatnitskaya" }

        list.rows()[0].performClick()
        val card = open(shadowOf(screen).nextStartedActivity)
        assertEquals("Pyatnitskaya Street, 30", card.text(R.id.addressView))
        card.findViewById<View>(R.id.routeButton).performClick()
        awaitMain { gps.simulateLocation(here); shadowOf(card).peekNextStartedActivity() != null }
        // The route starts at the simulated point and ends at the restaurant, with both written to
        // six decimals.
        assertEquals("http://maps.google.com/maps?saddr=55.742000,37.627000&daddr=55.741000,37.628000",
            shadowOf(card).nextStartedActivity.dataString)
    }

    @Test
    fun singleRestaurantModeOpensTheRestaurantFromTheDrawerAndAFailedLoadOffersRetry() {
        Prefs.isSingleRestaurant = true
        val about = Robolectric.buildActivity(AboutAppActivity::class.java).setup().get()
        (about.findViewById<View>(R.id.navigationView).withText("Restaurant")!!.parent as View).performClick()
        val single = open(shadowOf(about).nextStartedActivity)
        assertEquals("DeliveryGuru Tverskaya" to "Daily 10:00-22:00", single.title to single.text(R.id.hoursView))

        // There is no restaurant 999 on the stub, so the load fails and Retry is shown.
        val missing = Robolectric.buildActivity(RestaurantActivity::class.java, RestaurantActivity.createIntent(App.instance(), 999)).setup().get()
        awaitMain { missing.findViewById<View>(R.id.contentContainer).withText("Retry")?.isShown == true }
    }
}
