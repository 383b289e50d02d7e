/*
 * Stands between SplashPresenter and its views: each SplashMvpView call becomes a command that is
 * first queued by its strategy, then applied to every attached view, so a view that attaches later
 * can be brought up to date from the queue. All five calls use AddToEndStrategy, so the queue
 * grows with each one and nothing is dropped.
 */
package com.telvavik.deliveryguru.ui.splash

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `SplashMvpView$$State` : MvpViewState<SplashMvpView>(), SplashMvpView {
    override fun onError(e: Throwable) {
        val command = OnErrorCommand(e)
        // beforeApply comes first so the command is queued even when no view is attached; it is
        // then replayed on attach.
        mViewCommands.beforeApply(command)
        // With no view attached the call ends here and lives only in the queue.
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.onError(e)
            }
            // Reached only after every view got the call; for AddToEndStrategy afterApply leaves
            // the queue as it is.
            mViewCommands.afterApply(command)
        }
    }

    override fun openMap() {
        val command = OpenMapCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.openMap()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Navigation calls are appended too, so a view attaching late still receives every openMap or
     * openMenu already issued.
     */
    override fun openMenu() {
        val command = OpenMenuCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.openMenu()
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

    /**
     * Replay keeps order, so on a late view an earlier queued blockUi is undone by this call as
     * well.
     */
    override fun unblockUi() {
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
     * AddToEndStrategy appends every call, so a view attaching later gets them all, in order.
     */
    inner class OnErrorCommand(val e: Throwable) : ViewCommand<SplashMvpView>("onError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SplashMvpView) {
            mvpView.onError(e)
        }
    }

    inner class OpenMapCommand : ViewCommand<SplashMvpView>("openMap", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SplashMvpView) {
            mvpView.openMap()
        }
    }

    inner class OpenMenuCommand : ViewCommand<SplashMvpView>("openMenu", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SplashMvpView) {
            mvpView.openMenu()
        }
    }

    /**
     * Both blockUi and unblockUi stay queued, so the last of them decides whether a late view ends
     * up blocked.
     */
    inner class BlockUiCommand : ViewCommand<SplashMvpView>("blockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SplashMvpView) {
            mvpView.blockUi()
        }
    }

    inner class UnblockUiCommand : ViewCommand<SplashMvpView>("unblockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SplashMvpView) {
            mvpView.unblockUi()
        }
    }
}
