/*
 * Stands between the profile presenter and its views: each call becomes a command, is recorded in
 * mViewCommands, and is forwarded to every attached view. With AddToEndStrategy each command is
 * appended to the queue in call order. A view attached later therefore has the whole history
 * replayed, for example showLoading, then onDataLoaded, then onProfileChanged. blockUi and
 * unblockUi come from the base view, and their commands are kept the same way.
 */
package com.telvavik.deliveryguru.ui.profile

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.telvavik.deliveryguru.data.api.models.Profile
import com.telvavik.deliveryguru.data.api.models.Region

class `ProfileMvpView$$State` :
    MvpViewState<ProfileMvpView>(),
    ProfileMvpView {

    override fun showLoading() {
        // The command is queued even with no attached views so it can be replayed later
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)
        // With no attached views only the recording happens; afterApply runs only once the call
        // has reached at least one view.
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) view.showLoading()
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Same record-then-forward pattern as showLoading; the command holds the profile reference it
     * was given, and a replay passes that same reference to the view.
     */
    override fun onProfileChanged(profile: Profile) {
        val command = OnProfileChangedCommand(profile)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) view.onProfileChanged(profile)
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Both profile and region are kept, so a replayed onDataLoaded restores the header and the
     * payments row together.
     */
    override fun onDataLoaded(profile: Profile, region: Region) {
        val command = OnDataLoadedCommand(
            profile,
            region,
        )
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) view.onDataLoaded(profile, region)
            mViewCommands.afterApply(command)
        }
    }

    override fun onDataLoadingError(e: Throwable) {
        // The throwable is stored in the command, so a reattached view rebuilds the same retry
        // state from it.
        val command = OnDataLoadingErrorCommand(e)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) view.onDataLoadingError(e)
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
     * The strategy class given here decides how mViewCommands queues the command; apply replays it
     * onto one view.
     */
    inner class ShowLoadingCommand : ViewCommand<ProfileMvpView>(
        "showLoading",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: ProfileMvpView) { mvpView.showLoading() }
    }

    inner class OnProfileChangedCommand(val profile: Profile) : ViewCommand<ProfileMvpView>(
        "onProfileChanged",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: ProfileMvpView) { mvpView.onProfileChanged(profile) }
    }

    inner class OnDataLoadedCommand(val profile: Profile, val region: Region) : ViewCommand<ProfileMvpView>(
        "onDataLoaded",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: ProfileMvpView) { mvpView.onDataLoaded(profile, region) }
    }

    inner class OnDataLoadingErrorCommand(val e: Throwable) : ViewCommand<ProfileMvpView>(
        "onDataLoadingError",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: ProfileMvpView) { mvpView.onDataLoadingError(e) }
    }

    inner class BlockUiCommand : ViewCommand<ProfileMvpView>(
        "blockUi",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: ProfileMvpView) { mvpView.blockUi() }
    }

    inner class UnblockUiCommand : ViewCommand<ProfileMvpView>(
        "unblockUi",
        AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: ProfileMvpView) { mvpView.unblockUi() }
    }
}
