/*
 * Follows the drawer's "Delivery terms" entry from the about screen into WebViewActivity. The test
 * checks the page title and that the loaded URL carries region_id=1. It then fetches that URL from
 * the stub and checks that the page text contains "Centre".
 */
package com.telvavik.deliveryguru.ui.webview

import android.view.View
import android.webkit.WebView
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.StubBackendTest
import com.telvavik.deliveryguru.ui.about.AboutAppActivity
import com.telvavik.deliveryguru.withText
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class WebViewActivityTest : StubBackendTest() {

    @Test
    fun theDrawersDeliveryRulesPageLoadsTheRegionsRules() {
        component.startupInteractor().updateData().blockingAwait()
        component.regionRepository().setRegionId(1)
        val about = Robolectric.buildActivity(AboutAppActivity::class.java).setup().get()
        (about.findViewById<View>(R.id.navigationView).withText("Delivery terms")!!.parent as View).performClick()
        awaitMain { shadowOf(about).peekNextStartedActivity() != null }

        // The page activity is built from the intent the about screen started, so it gets exactly
        // the extras the drawer passed.
        val page = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(about).nextStartedActivity).setup().get()
        assertEquals("Delivery terms", page.title)
        val url = shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        // The URL is passed as the message, so a failure prints it.
        assertTrue(url, url.endsWith("/pages/delivery_rules?region_id=1"))
        // Robolectric's WebView only records URLs, so the page is fetched here with a plain HTTP
        // read from the stub.
        assertTrue(URL(url).readText().contains("Centre"))
    }
}
