/*
 * Callbacks for the event card: either the loaded event, or an error already mapped to display
 * strings.
 */
package com.telvavik.deliveryguru.ui.events.eventcard

import com.arellomobile.mvp.MvpView
import com.telvavik.deliveryguru.data.api.models.events.EventJson

interface EventCardMvpView : MvpView {
    fun onEventLoaded(event: EventJson)

    fun onEventLoadingError(title: String, description: String)
}
