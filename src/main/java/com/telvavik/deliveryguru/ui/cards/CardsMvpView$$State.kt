/*
 * Records each CardsMvpView call as a command object and forwards it to every attached view. Each
 * method builds its command, passes it to beforeApply so the command queue keeps it, calls the
 * same method on each attached view, then calls afterApply. Every command uses AddToEndStrategy,
 * which appends each call to the queue, so a view that attaches later receives the whole recorded
 * sequence in order. The inner command classes hold the call's arguments so the queue can replay
 * them through apply.
 */
package com.telvavik.deliveryguru.ui.cards

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.telvavik.deliveryguru.data.api.models.CardsResponse

class `CardsMvpView$$State` : MvpViewState<CardsMvpView>(), CardsMvpView {
    override fun showLoading() {
        val command = ShowLoadingCommand()
        // The command is queued before the views are checked, so a call made while no view is
        // attached is still kept for replay.
        mViewCommands.beforeApply(command)
        // With no attached views the loop and afterApply are skipped, and the queued command waits
        // for the next view to attach.
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showLoading()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun onDataLoaded(data: CardsResponse) {
        // The response is held inside the command, so a replay hands the same object to a view
        // attached after loading finished.
        val command = OnDataLoadedCommand(data)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.onDataLoaded(data)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun onDataLoadingError(e: Throwable) {
        val command = OnDataLoadingErrorCommand(e)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.onDataLoadingError(e)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun onBindingDeleted(bindingId: String) {
        val command = OnBindingDeletedCommand(bindingId)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.onBindingDeleted(bindingId)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun cardDeleteError(e: Throwable) {
        val command = CardDeleteErrorCommand(e)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.cardDeleteError(e)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun blockUi() {
        val command = BlockUiCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.blockUi()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun unblockUi() {
        // blockUi and unblockUi are both appended, so a replay runs them in the order they were
        // called and ends in whichever state came last.
        val command = UnblockUiCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.unblockUi()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The first argument names the command in the queue; AddToEndStrategy keeps every instance
     * rather than replacing older ones.
     */
    inner class ShowLoadingCommand : ViewCommand<CardsMvpView>("showLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CardsMvpView) {
            mvpView.showLoading()
        }
    }

    inner class OnDataLoadedCommand(val data: CardsResponse) : ViewCommand<CardsMvpView>("onDataLoaded", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CardsMvpView) {
            mvpView.onDataLoaded(data)
        }
    }

    inner class OnDataLoadingErrorCommand(val e: Throwable) : ViewCommand<CardsMvpView>("onDataLoadingError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CardsMvpView) {
            mvpView.onDataLoadingError(e)
        }
    }

    /**
     * Holds the deleted binding id so a replayed call still points at the removed entry.
     */
    inner class OnBindingDeletedCommand(val bindingId: String) : ViewCommand<CardsMvpView>("onBindingDeleted", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CardsMvpView) {
            mvpView.onBindingDeleted(bindingId)
        }
    }

    inner class CardDeleteErrorCommand(val e: Throwable) : ViewCommand<CardsMvpView>("cardDeleteError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CardsMvpView) {
            mvpView.cardDeleteError(e)
        }
    }

    inner class BlockUiCommand : ViewCommand<CardsMvpView>("blockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CardsMvpView) {
            mvpView.blockUi()
        }
    }

    inner class UnblockUiCommand : ViewCommand<CardsMvpView>("unblockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CardsMvpView) {
            mvpView.unblockUi()
        }
    }
}
