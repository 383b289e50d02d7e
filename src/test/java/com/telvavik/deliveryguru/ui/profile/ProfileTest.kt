package com.telvavik.deliveryguru.ui.profile

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.StubBackendTest
import com.telvavik.deliveryguru.ui.editprofile.EditProfileActivity
import com.telvavik.deliveryguru.ui.menu.MenuActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

fun Activity.type(id: Int, s: String) = findViewById<TextView>(id).setText(s)

fun Activity.click(id: Int) = findViewById<View>(id).performClick()

/** The class of the activity this one started last. */
fun Activity.started() = shadowOf(this).nextStartedActivity?.component?.className

/** The first view under this one (itself included) that reads [label]. */
fun View.withText(label: String): View? = if (this is TextView && text.toString() == label) this
    else (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.withText(label) }

fun clickDialogButton(label: String) = ShadowDialog.getLatestDialog().window!!.decorView.withText(label)!!.performClick()

class ProfileTest : StubBackendTest() {

    private fun editProfile(): EditProfileActivity {
        val intent = EditProfileActivity.createIntent(ApplicationProvider.getApplicationContext(), false)
        val screen = Robolectric.buildActivity(EditProfileActivity::class.java, intent).setup().get()
        awaitMain { screen.text(R.id.nameView).isNotEmpty() }
        return screen
    }

    private fun EditProfileActivity.save() {
        assertTrue(findViewById<View>(R.id.saveButton).isEnabled)
        click(R.id.saveButton)
    }

    private fun EditProfileActivity.emailError() =
        findViewById<TextInputLayout>(R.id.emailInputLayout).error?.toString()

    @Test
    fun savedNameShowsOnTheProfileAndEmailsAreChecked() {
        signIn()
        val controller = Robolectric.buildActivity(ProfileActivity::class.java).setup()
        val profile = controller.get()
        awaitMain { profile.text(R.id.header) == "Hello, Anna!" }
        controller.pause().stop()

        val edit = editProfile()
        edit.type(R.id.emailView, "anna@example")
        edit.save()
        assertEquals("Invalid email address", edit.emailError())
        assertFalse(edit.findViewById<View>(R.id.saveButton).isEnabled)

        // Another account holds this e-mail, so the server refuses it: the error is shown inline.
        stub.users["other"] = server.User("other", "+79990002233", "Bob").apply { email = "bob@example.com" }
        edit.type(R.id.emailView, "bob@example.com")
        edit.save()
        awaitMain { edit.emailError() == "This email is taken" }
        assertFalse(edit.isFinishing)

        edit.type(R.id.emailView, "")
        edit.type(R.id.nameView, "Maria")
        edit.save()
        awaitMain { edit.isFinishing }
        controller.restart().resume()
        awaitMain { profile.text(R.id.header) == "Hello, Maria!" }
    }

    @Test
    fun logOutAndDeletingTheAccountReturnToTheMenuSignedOut() {
        for ((phone, button, label) in listOf(
            Triple("+79990001122", R.id.logoutButton, "Log out"),
            Triple("+79990003344", R.id.deleteAccountButton, "Delete account"),
        )) {
            signIn(phone)
            val edit = editProfile()
            edit.click(button)
            clickDialogButton(label)
            awaitMain { edit.started() == MenuActivity::class.java.name }
            assertFalse(component.authRepository().isAuthorized())
        }
        assertEquals(listOf("+79990001122"), stub.users.values.map { it.phone })
    }
}
