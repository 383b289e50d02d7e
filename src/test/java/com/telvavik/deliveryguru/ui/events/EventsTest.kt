package com.telvavik.deliveryguru.ui.events

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.StubBackendTest
import com.telvavik.deliveryguru.ui.events.eventcard.EventCardDialog
import com.telvavik.deliveryguru.ui.profile.idleUntil
import com.telvavik.deliveryguru.ui.profile.withText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class EventsTest : StubBackendTest() {

    private fun open(isNews: Boolean): Pair<EventsActivity, List<View>> {
        val intent = Intent(App.instance(), EventsActivity::class.java).apply { if (isNews) putExtra("IS_NEWS", true) }
        val screen = Robolectric.buildActivity(EventsActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.list)
        idleUntil { list.adapter!!.itemCount > 0 }
        return screen to (0 until list.adapter!!.itemCount).map { i ->
            list.adapter!!.let { a -> a.createViewHolder(list, 0).also { a.bindViewHolder(it, i) } }.itemView
        }
    }

    private fun titles(rows: List<View>) = rows.map { it.findViewById<TextView>(R.id.titleView).text.toString() }

    @Test
    fun newsAndPromoActionsListTheirOwnEventsAndATapOpensTheCard() {
        component.regionRepository().setRegionId(1)
        assertEquals(listOf("10% off large orders"), titles(open(false).second))
        val (screen, news) = open(true)
        assertEquals(listOf("Holiday hours", "Now open on Pyatnitskaya", "New baked rolls"), titles(news))

        news[1].performClick()
        idleUntil { screen.supportFragmentManager.findFragmentByTag(EventCardDialog::class.java.name)?.view?.withText("Now open on Pyatnitskaya")?.isShown == true }
    }

    @Test
    fun aMissingEventShowsTheServersErrorWithRetry() {
        val (screen, _) = open(true)
        EventCardDialog.newInstance(99).show(screen.supportFragmentManager, "card")
        idleUntil { screen.supportFragmentManager.findFragmentByTag("card")?.view?.withText("Retry")?.isShown == true }
        assertEquals(true, screen.supportFragmentManager.findFragmentByTag("card")!!.requireView().withText("Event not found") != null)
    }
}
