/*
 * Each FeedbackMvpView call becomes a command object. beforeApply hands it to the command queue
 * first, then the call goes to every attached view, and afterApply runs last. Every command uses
 * AddToEndStrategy, which appends each call to the queue and keeps it. A replay therefore repeats
 * every call in its original order, including earlier onError, onFeedbackSuccess and
 * blockUi/unblockUi pairs.
 */
package com.telvavik.deliveryguru.ui.about

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.telvavik.deliveryguru.entity.FeedbackReason

/**
 * Records each call as a command and forwards it to the attached views; a view attaching
 * later gets the recorded commands replayed.
 */
class `FeedbackMvpView$$State` :
    MvpViewState<FeedbackMvpView>(),
    FeedbackMvpView {

    override fun onReasonsLoaded(reasons: List<FeedbackReason>) {
        val command = OnReasonsLoadedCommand(reasons)
        mViewCommands.beforeApply(command)
        // With mViews null or empty, no view is called and afterApply is skipped, but beforeApply
        // has already queued the command.
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) view.onReasonsLoaded(reasons)
            // afterApply runs only after every attached view has received the call; under
            // AddToEndStrategy it leaves the queue unchanged.
            mViewCommands.afterApply(command)
        }
    }

    override fun onFeedbackSuccess() {
        val command = OnFeedbackSuccessCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) view.onFeedbackSuccess()
            mViewCommands.afterApply(command)
        }
    }

    override fun onError(e: Throwable) {
        val command = OnErrorCommand(e)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) view.onError(e)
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
     * The name string identifies the command to its strategy. The reasons list is held by
     * reference for replay.
     */
    inner class OnReasonsLoadedCommand(val reasons: List<FeedbackReason>) : ViewCommand<FeedbackMvpView>(
        "onReasonsLoaded",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: FeedbackMvpView) { mvpView.onReasonsLoaded(reasons) }
    }

    inner class OnFeedbackSuccessCommand() : ViewCommand<FeedbackMvpView>(
        "onFeedbackSuccess",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: FeedbackMvpView) { mvpView.onFeedbackSuccess() }
    }

    /**
     * Keeps the Throwable, so a replay shows the same error again.
     */
    inner class OnErrorCommand(val e: Throwable) : ViewCommand<FeedbackMvpView>(
        "onError",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: FeedbackMvpView) { mvpView.onError(e) }
    }

    /**
     * blockUi and unblockUi are both kept in order, so a replay ends in whichever state was set
     * last.
     */
    inner class BlockUiCommand() : ViewCommand<FeedbackMvpView>(
        "blockUi",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: FeedbackMvpView) { mvpView.blockUi() }
    }

    inner class UnblockUiCommand() : ViewCommand<FeedbackMvpView>(
        "unblockUi",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: FeedbackMvpView) { mvpView.unblockUi() }
    }
}
