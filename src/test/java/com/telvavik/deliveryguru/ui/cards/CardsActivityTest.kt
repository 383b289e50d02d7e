/*
 * Adds one card and one SBP binding to the stub user, then opens the cards screen. Rows are
 * deleted through their delete button and the OK dialog, and the list and the stub's records must
 * shrink together until the empty view shows.
 */
package com.telvavik.deliveryguru.ui.cards

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.StubBackendTest
import com.telvavik.deliveryguru.clickDialogButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class CardsActivityTest : StubBackendTest() {

    @Test
    fun deletingASavedCardOrBindingRemovesItsRowAndTheStubsBinding() {
        signIn()
        val user = stub.users.values.single()
        user.cards += mapOf("id" to "card-1", "label" to "Visa •••• 4242")
        user.sbpBindings += mapOf("id" to "sbp-2", "label" to "SBP · Demo Bank", "binding_id" to 2L)
        val screen = Robolectric.buildActivity(CardsActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.cardsList)
        awaitMain { list.childCount == 2 }
        fun delete(row: Int) {
            list.getChildAt(row).findViewById<View>(R.id.cardDeleteButton).performClick()
            clickDialogButton("OK")
        }
        // Row 1 is the SBP binding, since the stub's bindings are empty after this delete while
        // the card stays.
        delete(1)
        awaitMain { list.adapter!!.itemCount == 1 }
        assertTrue(user.sbpBindings.isEmpty())
        assertEquals(listOf("card-1"), user.cards.map { it["id"] })

        delete(0)
        awaitMain { screen.findViewById<View>(R.id.emptyContainer).visibility == View.VISIBLE }
        assertTrue(user.cards.isEmpty())
    }
}
