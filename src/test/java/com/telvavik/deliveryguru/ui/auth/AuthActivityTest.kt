/*
 * Follows sign-in from a drawer screen. Choosing Profile while signed out starts AuthActivity for
 * REQUEST_AUTH, the auth screen is built from that same intent, and its result is fed back to the
 * host, which then opens the profile. On the way the test opens the conditions link, requests an
 * SMS code from the stub, and confirms a wrong code first to see the error.
 */
package com.telvavik.deliveryguru.ui.auth

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.StubBackendTest
import com.telvavik.deliveryguru.ui.base.NavigationActivity
import com.telvavik.deliveryguru.ui.editprofile.EditProfileActivity
import com.telvavik.deliveryguru.ui.profile.ProfileActivity
import com.telvavik.deliveryguru.click
import com.telvavik.deliveryguru.started
import com.telvavik.deliveryguru.text
import com.telvavik.deliveryguru.type
import com.telvavik.deliveryguru.withText
import com.telvavik.deliveryguru.ui.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class AuthActivityTest : StubBackendTest() {

    @Test
    fun signInFromTheDrawerOpensTheProfileAfterAWrongCodeShowsTheError() {
        component.startupInteractor().updateData().blockingAwait()
        component.regionRepository().setRegionId(1)
        // A drawer screen: opening its drawer and choosing "Profile" while signed out asks for sign-in.
        val intent = EditProfileActivity.createIntent(ApplicationProvider.getApplicationContext(), true)
        val host = Robolectric.buildActivity(EditProfileActivity::class.java, intent).setup().get()
        // The drawer is opened without animation, so its rows are present at once.
        host.getDrawerLayout().openDrawer(GravityCompat.START, false)
        (host.findViewById<View>(R.id.itemsContainer).withText("Profile")!!.parent as View).performClick()
        val request = shadowOf(host).nextStartedActivityForResult
        assertEquals(NavigationActivity.REQUEST_AUTH, request.requestCode)

        val auth = Robolectric.buildActivity(AuthActivity::class.java, request.intent).setup().get()
        auth.click(R.id.conditionsLink)
        awaitMain { auth.started() == WebViewActivity::class.java.name }
        auth.type(R.id.phoneView, "+7 999 000-11-22")
        auth.click(R.id.getCodeButton)
        awaitMain { auth.findViewById<View>(R.id.codeGroup).visibility == View.VISIBLE }
        // The stub is asked for the code by the number without spaces or dashes.
        val code = stub.lastSmsCode("+79990001122")!!
        auth.type(R.id.nameView, "Anna")
        // Any code but the real one is wrong, and this choice stays different even when the stub
        // issued 0000.
        val wrong = if (code == "0000") "1111" else "0000"
        auth.type(R.id.codeInput, wrong)
        // The typed digits are spread over the code cells, so joining the cells' texts gives the
        // whole code back.
        val cells = auth.findViewById<ViewGroup>(R.id.codeCells).children.joinToString("") { (it as TextView).text }
        assertEquals(wrong, cells)
        auth.click(R.id.confirmButton)
        awaitMain { auth.findViewById<View>(R.id.errorView).visibility == View.VISIBLE }
        assertTrue(auth.text(R.id.errorView).startsWith("Incorrect code"))

        auth.type(R.id.codeInput, code)
        auth.click(R.id.confirmButton)
        awaitMain { auth.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
        // The two activities are built separately, so the host is handed RESULT_OK for its request
        // by hand.
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, null)
        assertEquals(ProfileActivity::class.java.name, host.started())
    }
}
