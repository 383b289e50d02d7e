/*
 * Tests the bonus points history screen. One test checks the balance and the paging after 25 added
 * entries. The other checks that a failed first load offers Retry and that, after sign-in with an
 * emptied history, Retry shows the empty view.
 */
package com.telvavik.deliveryguru.ui.bonuspoints

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.StubBackendTest
import com.telvavik.deliveryguru.text
import com.telvavik.deliveryguru.withText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import server.addPoints
import java.math.BigDecimal

class BonusPointsHistoryTest : StubBackendTest() {

    @Test
    fun showsTheBalanceAndLoadsTheNextPageOnScroll() {
        signIn()
        val user = stub.users.values.single()
        // The list is expected to reach 26 rows after paging, with a first page of at least 20.
        repeat(25) { stub.addPoints(user, BigDecimal.ONE, "Order $it") }
        val screen = Robolectric.buildActivity(BonusPointsHistoryActivity::class.java).setup().get()
        awaitMain { screen.text(R.id.bonusAmount) == "325.0" }
        assertTrue(screen.text(R.id.bonusCurrentDate).startsWith("on "))
        val list = screen.findViewById<RecyclerView>(R.id.bonusPointsList)
        awaitMain { list.adapter!!.itemCount >= 20 }
        // Scrolling to the 20th row is what loads the next page.
        list.scrollToPosition(19)
        awaitMain { list.adapter!!.itemCount == 26 }
    }

    @Test
    fun aFailedFirstPageOffersRetryAndAnEmptyHistoryShowsTheEmptyView() {
        // Signed out, the first page fails.
        val screen = Robolectric.buildActivity(BonusPointsHistoryActivity::class.java).setup().get()
        val root = screen.findViewById<View>(R.id.contentContainer)
        awaitMain { root.withText("Retry")?.isShown == true }

        signIn()
        // The history is emptied before Retry, so the reload has nothing to show.
        stub.users.values.single().pointHistory.clear()
        root.withText("Retry")!!.performClick()
        awaitMain { screen.findViewById<View>(R.id.emptyBonusContainer).visibility == View.VISIBLE }
        assertEquals(0, screen.findViewById<RecyclerView>(R.id.bonusPointsList).adapter!!.itemCount)
    }
}
