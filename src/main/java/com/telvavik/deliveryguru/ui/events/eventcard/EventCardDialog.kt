/*
 * Loads and shows a single event by the id passed in its arguments. The injected
 * EventCardPresenter is attached when the view is created and detached when it is destroyed.
 * Results come back through onEventLoaded, which fills title, description and an optional image,
 * or through onEventLoadingError, which offers a retry that reloads.
 */
package com.telvavik.deliveryguru.ui.events.eventcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.events.EventJson
import com.telvavik.deliveryguru.ui.utils.ViewStateManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Card of one news item or promo action, shown over the events list or the menu.
 */
@AndroidEntryPoint
class EventCardDialog : Hilt_EventCardDialog(), EventCardMvpView {

    @Inject
    lateinit var presenter: EventCardPresenter

    private lateinit var viewStateManager: ViewStateManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_event_card, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewStateManager = ViewStateManager(view as ViewGroup, view.findViewById<View>(R.id.content))
        viewStateManager.showLoading()
        // Attached before loading so the result is forwarded directly; a later attach replays
        // earlier recorded results first.
        presenter.attachView(this)
        load()
    }

    override fun onDestroyView() {
        // Detached before super so no command reaches a destroyed view; later results are only
        // queued.
        presenter.detachView(this)
        super.onDestroyView()
    }

    /**
     * requireArguments throws when there are no arguments, and getInt gives 0 if the id key is
     * absent; newInstance sets both.
     */
    private fun load() = presenter.loadEvent(requireArguments().getInt(ARG_EVENT_ID))

    override fun onEventLoaded(event: EventJson) {
        val view = requireView()
        view.findViewById<TextView>(R.id.titleView).text = event.title
        view.findViewById<TextView>(R.id.descriptionView).text = event.description
        // No image is loaded when imageUrl is null; Glide is given the application context.
        event.imageUrl?.let { Glide.with(requireContext().applicationContext).load(it).into(view.findViewById<ImageView>(R.id.imageView)) }
        viewStateManager.showContent()
    }

    override fun onEventLoadingError(title: String, description: String) {
        viewStateManager.showRetry(title, description, true) {
            viewStateManager.showLoading()
            load()
        }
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
