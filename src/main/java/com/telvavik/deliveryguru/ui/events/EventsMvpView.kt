package com.telvavik.deliveryguru.ui.events

import com.telvavik.deliveryguru.data.api.models.events.EventJson
import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView

/**
 * Every method here needs a matching command in the view state class.
 */
interface EventsMvpView : BaseActivityMvpView {
    /**
     * The next page, to be added after the ones shown.
     */
    fun onEventsLoaded(events: List<EventJson>)

    fun onLastPageLoaded()

    fun onPageLoadingError(e: Throwable)
}
