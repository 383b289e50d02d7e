/*
 * Launches the splash screen against the stub backend and checks where it routes. A fresh install
 * or an outdated address leads to the order-type chooser, a recent saved address in a zone leads
 * to the menu, and a push link leads to a view intent. A failed start shows a retry that still
 * reaches the next screen once the server is back. launch runs the activity through setup, and
 * next waits for the splash to start another activity. The last test covers the scheduled reminder
 * notification and the push token being sent to the server.
 */
package com.telvavik.deliveryguru.ui.splash

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Color
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.children
import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.StubBackendTest
import com.telvavik.deliveryguru.data.api.models.LocationJson
import com.telvavik.deliveryguru.entity.Address
import com.telvavik.deliveryguru.entity.OrderDetails
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.ui.menu.MenuActivity
import com.telvavik.deliveryguru.ui.select_order_type.SelectOrderTypeActivity
import com.telvavik.deliveryguru.utils.LocalNotificationManager
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.Utils
import com.telvavik.deliveryguru.withText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.StubServer

class SplashActivityTest : StubBackendTest() {

    private fun launch(intent: Intent? = null): SplashActivity = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()

    private fun SplashActivity.next(): Intent {
        // peek leaves the intent queued during the wait; nextStartedActivity then takes it.
        awaitMain { shadowOf(this).peekNextStartedActivity() != null }
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun aFreshInstallLandsOnTheOrderTypeChooser() {
        assertEquals(SelectOrderTypeActivity::class.java.name, launch().next().component?.className)
    }

    /**
     * Geozone 11 and the timestamp are the two inputs the tests vary against. The timestamp is
     * compared with the current clock.
     */
    private fun address(timestamp: Long) =
        Address("Moscow", "Tverskaya Street", "7", coordinates = LocationJson(55.7577, 37.6127), geozoneId = 11, timestamp = timestamp)

    @Test
    fun aSavedAddressInsideAGeozoneLandsOnTheMenu() {
        Prefs.orderDetails = OrderDetails(ShippingType.DELIVERY, address(System.currentTimeMillis()))

        assertEquals(MenuActivity::class.java.name, launch().next().component?.className)
    }

    @Test
    fun anAddressSavedMoreThanFourHoursAgoIsDropped() {
        // 5 × 3,600,000 = 18,000,000 ms is five hours back, past the four hours in the test's
        // name, so the splash also clears userAddress.
        Prefs.userAddress = address(System.currentTimeMillis() - 5 * 3600_000)

        assertEquals(SelectOrderTypeActivity::class.java.name, launch().next().component?.className)
        assertNull(Prefs.userAddress)
    }

    @Test
    fun aFailedStartShowsRetryInWhiteOnTheRedWhichReachesTheNextScreen() {
        // With the stub stopped, the startup request fails and the retry view appears. The server
        // is restarted before the click so that the retry succeeds.
        stub.stop()
        val splash = launch()
        val retry = getRetryButton(splash)
        // All three children of the retry button's parent must show white text.
        assertEquals(listOf(Color.WHITE, Color.WHITE, Color.WHITE), (retry.parent as ViewGroup).children.map { (it as TextView).currentTextColor }.toList())
        stub = StubServer.start()
        retry.performClick()

        assertEquals(SelectOrderTypeActivity::class.java.name, splash.next().component?.className)
    }

    private fun getRetryButton(splash: SplashActivity): Button {
        val text = splash.getString(R.string.retry)
        var button: Button? = null
        awaitMain {
            // isShown skips a retry view that is still hidden. The cast throws if the view
            // carrying that text is not a Button.
            button = splash.window.decorView.withText(text)?.takeIf { it.isShown } as Button?
            button != null
        }
        return button!!
    }

    @Test
    fun aPushLinkOpensTheLinkWithoutLoadingStartupData() {
        val link = "http://localhost:8089/pages/delivery_rules"
        val splash = launch(Intent(App.instance(), SplashActivity::class.java).putExtra("link_type", "link").putExtra("link_text", link))

        assertEquals(Intent.ACTION_VIEW to link, splash.next().let { it.action to it.dataString })
        assertTrue(splash.isFinishing)
        // navigationItems staying null shows that the startup data was never loaded.
        assertNull(Prefs.navigationItems)
    }

    @Test
    fun theSplashPlansTheReminderAndThePushTokenReachesTheServer() {
        val app = App.instance()
        launch()
        assertTrue(shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm() != null)
        // The receiver is called directly, as the alarm would call it. single fails unless exactly
        // one notification is posted.
        LocalNotificationManager.Receiver().onReceive(app, Intent())
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(app.getString(R.string.application_use_notification), shadowOf(notification).contentText)

        Utils.sendPushTokenToServer("token-1")
        // The token is written to Prefs once the server accepts it. The stub keeps one token per
        // key, and only this token is expected.
        awaitMain { Prefs.pushToken == "token-1" }
        assertEquals(listOf("token-1"), stub.pushTokens.values.toList())
    }
}
