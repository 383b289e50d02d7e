/*
 * Tests the drawer of MenuActivity: the order of its items, the call button that dials the region
 * phone, back closing the open drawer before the screen, and the Profile item asking a signed-out
 * user to sign in.
 */
package com.telvavik.deliveryguru.ui.base

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.StubBackendTest
import com.telvavik.deliveryguru.ui.auth.AuthActivity
import com.telvavik.deliveryguru.ui.menu.MenuActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The drawer as the menu screen shows it after the splash loaded the startup data of region 1.
 */
class NavigationDrawerTest : StubBackendTest() {

    private lateinit var menu: MenuActivity

    @Before
    fun startTheMenu() {
        component.regionRepository().setRegionId(1)
        component.startupInteractor().updateData().blockingAwait()
        menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
    }

    @Test
    fun theDrawerListsTheStartupItemsAndCallsTheRegionPhone() {
        val items = menu.findViewById<ViewGroup>(R.id.itemsContainer)
        // Each row keeps its label in a view with id text, and reading the labels in child order
        // checks their order too.
        val texts = (0 until items.childCount).map { items.getChildAt(it).findViewById<TextView>(R.id.text).text.toString() }
        val expected = listOf(R.string.menu, R.string.my_orders, R.string.restaurants, R.string.delivery_terms, R.string.news,
            R.string.actions, R.string.profile, R.string.about_app).map(menu::getString)
        assertEquals(expected, texts)

        val call = menu.findViewById<ViewGroup>(R.id.callDeliveryServiceButton)
        // The call button becomes visible only later, so the test waits before clicking.
        awaitMain { call.isVisible }
        call.performClick()
        val dial = shadowOf(menu).nextStartedActivity
        // schemeSpecificPart drops the Uri scheme and leaves only the number.
        assertEquals(Intent.ACTION_DIAL to "+7 495 000-00-01", dial.action to dial.data?.schemeSpecificPart)
    }

    @Test
    fun backClosesTheDrawerFirstAndProfileAsksASignedOutUserToSignIn() {
        val drawer = menu.findViewById<DrawerLayout>(R.id.drawerLayout)
        drawer.openDrawer(GravityCompat.START, false)
        menu.onBackPressedDispatcher.onBackPressed()
        // The drawer slides shut as frames are drawn: the host's part.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // After the looper has moved a second ahead, computeScroll advances the drawer's settle
        // step, and the following idle runs what that posts.
        drawer.computeScroll()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        // Back is consumed by the drawer, so the activity keeps running.
        assertFalse(menu.isFinishing)

        val items = menu.findViewById<ViewGroup>(R.id.itemsContainer)
        // Child 6 is Profile, the seventh entry of the expected list, which the last assertion
        // confirms.
        items.getChildAt(6).performClick()
        val started = shadowOf(menu).nextStartedActivityForResult
        assertEquals(AuthActivity::class.java.name to NavigationActivity.REQUEST_AUTH, started.intent.component?.className to started.requestCode)
        assertTrue(menu.getString(R.string.profile) == items.getChildAt(6).findViewById<TextView>(R.id.text).text)
    }
}
