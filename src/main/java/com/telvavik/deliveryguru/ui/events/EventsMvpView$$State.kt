/*
 * Moxy view state for the events screen: each EventsMvpView call, plus blockUi and unblockUi from
 * the base view, becomes a command queued before it reaches any attached view. Every command uses
 * AddToEndStrategy, so the queue keeps all of them in call order, and a recreated activity gets
 * every page, last-page signal and error again.
 */
package com.telvavik.deliveryguru.ui.events

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.telvavik.deliveryguru.data.api.models.events.EventJson

/**
 * Records each call as a command and forwards it to the attached views; a view attaching
 * later gets the recorded commands replayed.
 */
class `EventsMvpView$$State` :
    MvpViewState<EventsMvpView>(),
    EventsMvpView {

    override fun onEventsLoaded(events: List<EventJson>) {
        val command = OnEventsLoadedCommand(events)
        // The command is queued before forwarding; with no view attached, it only waits in the
        // queue for the next attach.
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) view.onEventsLoaded(events)
            // afterApply runs only once views have received the call; under AddToEndStrategy the
            // command stays queued either way.
            mViewCommands.afterApply(command)
        }
    }

    override fun onLastPageLoaded() {
        val command = OnLastPageLoadedCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) view.onLastPageLoaded()
            mViewCommands.afterApply(command)
        }
    }

    override fun onPageLoadingError(e: Throwable) {
        val command = OnPageLoadingErrorCommand(e)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) view.onPageLoadingError(e)
            mViewCommands.afterApply(command)
        }
    }

    override fun blockUi() {
        val command = BlockUiCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) view.blockUi()
            mViewCommands.afterApply(command)
        }
    }

    override fun unblockUi() {
        val command = UnblockUiCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) view.unblockUi()
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Keeps its own page, so replay hands each page to onEventsLoaded again in order, and the
     * activity's appending rebuilds the whole list.
     */
    inner class OnEventsLoadedCommand(val events: List<EventJson>) : ViewCommand<EventsMvpView>(
        "onEventsLoaded",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: EventsMvpView) { mvpView.onEventsLoaded(events) }
    }

    inner class OnLastPageLoadedCommand() : ViewCommand<EventsMvpView>(
        "onLastPageLoaded",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: EventsMvpView) { mvpView.onLastPageLoaded() }
    }

    /**
     * Replayed in place: an early error followed by a page first shows retry, then the page
     * switches the screen to content.
     */
    inner class OnPageLoadingErrorCommand(val e: Throwable) : ViewCommand<EventsMvpView>(
        "onPageLoadingError",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: EventsMvpView) { mvpView.onPageLoadingError(e) }
    }

    inner class BlockUiCommand() : ViewCommand<EventsMvpView>(
        "blockUi",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: EventsMvpView) { mvpView.blockUi() }
    }

    inner class UnblockUiCommand() : ViewCommand<EventsMvpView>(
        "unblockUi",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: EventsMvpView) { mvpView.unblockUi() }
    }
}
