/*
 * Tests the profile: the greeting, editing name and e-mail with local and server checks, and
 * logging out or deleting the account. editProfile opens the editor and waits for the name to be
 * filled in. save asserts the button is enabled before clicking it. emailError reads the e-mail
 * field's error text.
 */
package com.telvavik.deliveryguru.ui.profile

import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.StubBackendTest
import com.telvavik.deliveryguru.click
import com.telvavik.deliveryguru.clickDialogButton
import com.telvavik.deliveryguru.started
import com.telvavik.deliveryguru.text
import com.telvavik.deliveryguru.type
import com.telvavik.deliveryguru.ui.editprofile.EditProfileActivity
import com.telvavik.deliveryguru.ui.menu.MenuActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class ProfileTest : StubBackendTest() {

    private fun editProfile(): EditProfileActivity {
        val intent = EditProfileActivity.createIntent(ApplicationProvider.getApplicationContext(), false)
        val screen = Robolectric.buildActivity(EditProfileActivity::class.java, intent).setup().get()
        // Waits until the profile data has filled the name field.
        awaitMain { screen.text(R.id.nameView).isNotEmpty() }
        return screen
    }

    private fun EditProfileActivity.save() {
        // Fails loudly here instead of clicking a disabled button that would do nothing.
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
        // Paused and stopped but not destroyed, so it can be restarted later to show the new name.
        controller.pause().stop()

        val edit = editProfile()
        edit.type(R.id.emailView, "anna@example")
        edit.save()
        assertEquals("Invalid email address", edit.emailError())
        // The local check also disables saving.
        assertFalse(edit.findViewById<View>(R.id.saveButton).isEnabled)

        // Another account holds this e-mail, so the server refuses it: the error is shown inline.
        stub.users["other"] = server.User("other", "+79990002233", "Bob").apply { email = "bob@example.com" }
        edit.type(R.id.emailView, "bob@example.com")
        edit.save()
        awaitMain { edit.emailError() == "This email is taken" }
        // A server refusal keeps the editor open.
        assertFalse(edit.isFinishing)

        edit.type(R.id.emailView, "")
        edit.type(R.id.nameView, "Maria")
        // With the e-mail cleared and the name changed, saving closes the editor.
        edit.save()
        awaitMain { edit.isFinishing }
        // Coming back to the profile must show the saved name.
        controller.restart().resume()
        awaitMain { profile.text(R.id.header) == "Hello, Maria!" }
    }

    @Test
    fun logOutAndDeletingTheAccountReturnToTheMenuSignedOut() {
        // Each pass signs in a different phone, then confirms the action in its dialog.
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
        // Of the two phones, only the one that logged out still has a user on the stub.
        assertEquals(listOf("+79990001122"), stub.users.values.map { it.phone })
    }
}
