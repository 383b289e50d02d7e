/*
 * Moxy view state for the event card: both calls are queued with AddToEndStrategy, forwarded to
 * attached views, and kept for replay in call order.
 */
package com.telvavik.deliveryguru.ui.events.eventcard

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.telvavik.deliveryguru.data.api.models.events.EventJson

/**
 * Records each call as a command and forwards it to the attached views; a view attaching
 * later gets the recorded commands replayed.
 */
class `EventCardMvpView$$State` :
    MvpViewState<EventCardMvpView>(),
    EventCardMvpView {

    override fun onEventLoaded(event: EventJson) {
        val command = OnEventLoadedCommand(event)
        mViewCommands.beforeApply(command)
        // With no view attached, only the queued command remains, and it is applied at the next
        // attach.
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) view.onEventLoaded(event)
            mViewCommands.afterApply(command)
        }
    }

    override fun onEventLoadingError(title: String, description: String) {
        // Keeps the mapped strings, not a Throwable, so replay shows the same title and
        // description.
        val command = OnEventLoadingErrorCommand(title, description)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) view.onEventLoadingError(title, description)
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Every load result is kept; after a retry, replay shows the error and then the event, ending
     * on content.
     */
    inner class OnEventLoadedCommand(val event: EventJson) : ViewCommand<EventCardMvpView>(
        "onEventLoaded",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: EventCardMvpView) { mvpView.onEventLoaded(event) }
    }

    inner class OnEventLoadingErrorCommand(val title: String, val description: String) : ViewCommand<EventCardMvpView>(
        "onEventLoadingError",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: EventCardMvpView) { mvpView.onEventLoadingError(title, description) }
    }
}
