/*
 * Opens the events screen as promo actions and as news in region 1, and checks each list's titles.
 * It taps a news row and waits for its card dialog. Then it shows a card for event 99 and waits
 * for its error and retry text. open builds the screen with or without IS_NEWS and waits for a
 * non-empty list. cardShows waits until the fragment with a given tag shows a given text.
 */
package com.telvavik.deliveryguru.ui.events

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.StubBackendTest
import com.telvavik.deliveryguru.ui.events.eventcard.EventCardDialog
import com.telvavik.deliveryguru.withText
import com.telvavik.deliveryguru.ui.restaurants.rows
import com.telvavik.deliveryguru.ui.restaurants.titles
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class EventsTest : StubBackendTest() {

    private fun open(isNews: Boolean): Pair<EventsActivity, RecyclerView> {
        // Without the extra, the screen lists promo actions.
        val intent = Intent(App.instance(), EventsActivity::class.java).apply { if (isNews) putExtra("IS_NEWS", true) }
        val screen = Robolectric.buildActivity(EventsActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.list)
        awaitMain { list.adapter!!.itemCount > 0 }
        return screen to list
    }

    private fun EventsActivity.cardShows(tag: String, text: String) =
        awaitMain { supportFragmentManager.findFragmentByTag(tag)?.view?.withText(text)?.isShown == true }

    @Test
    fun newsAndPromoActionsListTheirOwnEventsAndATapOpensTheCardOrItsError() {
        component.regionRepository().setRegionId(1)
        assertEquals(listOf("10% off large orders"), open(false).second.titles())
        val (screen, news) = open(true)
        assertEquals(listOf("Holiday hours", "Now open on Pyatnitskaya", "New baked rolls"), news.titles())
        // Row 1 is the second news item.
        news.rows()[1].performClick()
        screen.cardShows(EventCardDialog::class.java.name, "Now open on Pyatnitskaya")

        // Event 99 gives the not-found card, shown under its own tag.
        EventCardDialog.newInstance(99).show(screen.supportFragmentManager, "missing")
        screen.cardShows("missing", "Event not found")
        screen.cardShows("missing", "Retry")
    }
}
