/*
 * Records and forwards every EditProfileMvpView call, so a presenter can talk to the screen
 * whether or not a view is attached. Each method wraps its arguments in a ViewCommand and lets the
 * command queue apply that command's strategy through beforeApply. It then calls the same method
 * on each attached view and finishes with afterApply. Every command uses AddToEndStrategy, so each
 * one is appended to the queue. A view that attaches later is replayed every recorded call in the
 * order it was made. The presenter gets an instance through
 * EditProfilePresenter$$ViewStateProvider.
 */
package com.telvavik.deliveryguru.ui.editprofile

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.telvavik.deliveryguru.data.api.models.Profile

/**
 * Acts as both the view state and an EditProfileMvpView, so the presenter's view calls land here
 * first.
 */
class `EditProfileMvpView$$State` : MvpViewState<EditProfileMvpView>(), EditProfileMvpView {

    override fun showLoading() {
        val command = ShowLoadingCommand()
        // Recording happens before the attached-view check, so the call is kept for replay even
        // when no view is attached.
        mViewCommands.beforeApply(command)

        // With no attached views nothing is dispatched and afterApply is skipped; the recorded
        // command reaches the view when one attaches.
        if (!mViews.isNullOrEmpty()) {
            mViews.forEach {
                it.showLoading()
            }
            // afterApply runs only after every attached view has received the call; under
            // AddToEndStrategy it leaves the queue unchanged.
            mViewCommands.afterApply(command)
        }
    }

    override fun onDataLoaded(profile: Profile) {
        // The profile is held in the command, so a replay passes the same object to a view that
        // attaches later.
        val command = OnDataLoadedCommand(profile)
        mViewCommands.beforeApply(command)

        if (!mViews.isNullOrEmpty()) {
            mViews.forEach {
                it.onDataLoaded(profile)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun onDataLoadingError(e: Throwable) {
        val command = OnDataLoadingErrorCommand(e)
        mViewCommands.beforeApply(command)

        if (!mViews.isNullOrEmpty()) {
            mViews.forEach {
                it.onDataLoadingError(e)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun onProfileSaved() {
        val command = OnProfileSavedCommand()
        mViewCommands.beforeApply(command)

        if (!mViews.isNullOrEmpty()) {
            mViews.forEach {
                it.onProfileSaved()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun onSaveProfileError(e: Throwable) {
        val command = OnSaveProfileErrorCommand(e)
        mViewCommands.beforeApply(command)

        if (!mViews.isNullOrEmpty()) {
            mViews.forEach {
                it.onSaveProfileError(e)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun onLogoutSuccess() {
        val command = OnLogoutSuccessCommand()
        mViewCommands.beforeApply(command)

        if (!mViews.isNullOrEmpty()) {
            mViews.forEach {
                it.onLogoutSuccess()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun onError(e: Throwable) {
        val command = OnErrorCommand(e)
        mViewCommands.beforeApply(command)

        if (!mViews.isNullOrEmpty()) {
            mViews.forEach {
                it.onError(e)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * blockUi and unblockUi are not declared in EditProfileMvpView itself but come through
     * BaseActivityMvpView. They are recorded like the rest, so a replaying view sees block and
     * unblock in the order the presenter sent them.
     */
    override fun blockUi() {
        val command = BlockUiCommand()
        mViewCommands.beforeApply(command)

        if (!mViews.isNullOrEmpty()) {
            mViews.forEach {
                it.blockUi()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun unblockUi() {
        val command = UnblockUiCommand()
        mViewCommands.beforeApply(command)

        if (!mViews.isNullOrEmpty()) {
            mViews.forEach {
                it.unblockUi()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The first constructor argument is the command's tag and the second picks the queue strategy;
     * on replay, apply is called on the newly attached view.
     */
    inner class ShowLoadingCommand : ViewCommand<EditProfileMvpView>("showLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: EditProfileMvpView) {
            mvpView.showLoading()
        }
    }

    inner class OnDataLoadedCommand(val profile: Profile) : ViewCommand<EditProfileMvpView>("onDataLoaded", AddToEndStrategy::class.java) {
        override fun apply(mvpView: EditProfileMvpView) {
            mvpView.onDataLoaded(profile)
        }
    }

    inner class OnDataLoadingErrorCommand(val e: Throwable) : ViewCommand<EditProfileMvpView>("onDataLoadingError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: EditProfileMvpView) {
            mvpView.onDataLoadingError(e)
        }
    }

    inner class OnProfileSavedCommand : ViewCommand<EditProfileMvpView>("onProfileSaved", AddToEndStrategy::class.java) {
        override fun apply(mvpView: EditProfileMvpView) {
            mvpView.onProfileSaved()
        }
    }

    inner class OnSaveProfileErrorCommand(val e: Throwable) : ViewCommand<EditProfileMvpView>("onSaveProfileError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: EditProfileMvpView) {
            mvpView.onSaveProfileError(e)
        }
    }

    inner class OnLogoutSuccessCommand : ViewCommand<EditProfileMvpView>("onLogoutSuccess", AddToEndStrategy::class.java) {
        override fun apply(mvpView: EditProfileMvpView) {
            mvpView.onLogoutSuccess()
        }
    }

    inner class OnErrorCommand(val e: Throwable) : ViewCommand<EditProfileMvpView>("onError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: EditProfileMvpView) {
            mvpView.onError(e)
        }
    }

    inner class BlockUiCommand : ViewCommand<EditProfileMvpView>("blockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: EditProfileMvpView) {
            mvpView.blockUi()
        }
    }

    inner class UnblockUiCommand : ViewCommand<EditProfileMvpView>("unblockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: EditProfileMvpView) {
            mvpView.unblockUi()
        }
    }

}
