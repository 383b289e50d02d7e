/*
 * Drives the about and feedback screens under Robolectric, with the startup data loaded and region
 * 1 chosen. The about test checks the contacts and version shown and the activities that its
 * clicks start. The feedback tests fill the form and check what the stub received, or check that a
 * send made before loading leaves the form open.
 */
package com.telvavik.deliveryguru.ui.about

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Spinner
import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.StubBackendTest
import com.telvavik.deliveryguru.entity.Feedback
import com.telvavik.deliveryguru.ui.debugsettings.DebugSettingsActivity
import com.telvavik.deliveryguru.click
import com.telvavik.deliveryguru.started
import com.telvavik.deliveryguru.text
import com.telvavik.deliveryguru.type
import com.telvavik.deliveryguru.withText
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class AboutAndFeedbackTest : StubBackendTest() {

    @Before
    fun moscow() {
        component.startupInteractor().updateData().blockingAwait()
        component.regionRepository().setRegionId(1)
    }

    @Test
    fun aboutShowsTheVersionAndContactsAndLeadsToFeedbackAndDebugSettings() {
        val about = Robolectric.buildActivity(AboutAppActivity::class.java).setup().get()
        // The phone shows up later, so the test waits for it before reading the other views.
        awaitMain { about.text(R.id.phoneView) == "+7 495 000-00-01" }
        assertEquals("Version 2.18.0 (6808)", about.text(R.id.versionView))
        about.click(R.id.emailView)
        // The email click starts an activity whose data is a mailto Uri.
        assertEquals("mailto:support@deliveryguru.example", shadowOf(about).nextStartedActivity.dataString)
        about.click(R.id.feedbackButton)
        about.findViewById<View>(R.id.versionView).performLongClick()
        // started is read twice, and the expected order puts the debug settings from the long
        // click before the feedback screen opened earlier.
        assertEquals(listOf(DebugSettingsActivity::class.java.name, FeedbackActivity::class.java.name), listOf(about.started(), about.started()))
    }

    @Test
    fun feedbackWithAnAttachmentReachesTheStubWithItsReasonAndSystemInfo() {
        val screen = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val reasons = screen.findViewById<Spinner>(R.id.reasonSpinner)
        // Four reasons are expected, and position 1 must carry the delivery code and title that
        // the stub's record is checked for.
        awaitMain { reasons.adapter?.count == 4 }
        reasons.setSelection(1)
        screen.type(R.id.messageView, "The courier was late")
        screen.click(R.id.attachButton)
        val file = File(App.instance().cacheDir, "receipt.jpg").apply { writeBytes(ByteArray(120)) }
        // The attach click starts an activity for a result, and the test answers that request with
        // the file's Uri as if a picker had returned it.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        screen.click(R.id.sendButton)
        awaitMain { screen.isFinishing }

        val sent = stub.feedbacks().single()
        assertEquals(listOf("delivery", "Delivery", "The courier was late"), listOf(sent["reason_code"], sent["reason_title"], sent["message"]))
        assertEquals("receipt.jpg", ((sent["attachments"] as List<*>).single() as Map<*, *>)["name"])
        // The system info must name the android platform and the selected region.
        assertEquals("android" to "Moscow", (sent["system_info"] as Map<*, *>).let { it["app_platform"] to it["region_name"] })
        assertEquals("Thank you! Your message has been sent.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun sendingBeforeTheReasonsLoadedShowsTheServersErrorAndKeepsTheForm() {
        val controller = Robolectric.buildActivity(FeedbackActivity::class.java).create()
        // Send is called on the presenter right after create, before start and resume, so the
        // reasons have not loaded yet.
        controller.get().presenter.sendFeedback(Feedback("", "", "Hello"))
        val screen = controller.start().resume().visible().get()
        // The server's message for the unknown reason must appear, and the stub must have stored
        // no feedback.
        awaitMain { screen.window.decorView.withText("Unknown feedback reason") != null }
        assertEquals(false to 0, screen.isFinishing to stub.feedbacks().size)
    }
}
