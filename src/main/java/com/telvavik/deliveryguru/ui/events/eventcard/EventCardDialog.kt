package com.telvavik.deliveryguru.ui.events.eventcard

import android.os.Bundle
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Card of one news item or promo action, shown over the events list.
 */
@AndroidEntryPoint
class EventCardDialog : Hilt_EventCardDialog(), EventCardMvpView {

    @Inject
    lateinit var presenter: EventCardPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        throw NotImplementedError(
            "Restaurants, news and promo actions, web pages, about, feedback, debug settings (jobs J17-J21)"
        )
    }

    companion object {
        const val ARG_EVENT_ID = "ARG_EVENT_ID"

        /**
         * The card of the event [eventId] (a menu banner opens it).
         */
        fun newInstance(eventId: Int): EventCardDialog =
            EventCardDialog().apply { arguments = bundleOf(ARG_EVENT_ID to eventId) }
    }
}
