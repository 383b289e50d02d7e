/*
 * Stands between MenuPresenter and its views: each MenuMvpView call is recorded as a command under
 * its strategy, then passed to every attached view. A view that attaches later is replayed the
 * commands still recorded. The cart count and block state therefore survive a detach, while
 * closeMenuGroups and openSearch are kept only until some view has run them.
 */
package com.telvavik.deliveryguru.ui.menu

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `MenuMvpView$$State` : MvpViewState<MenuMvpView>(), MenuMvpView {
    override fun blockUi() {
        val command = BlockUiCommand()
        // beforeApply runs even with no view attached, so the call is recorded first; afterApply
        // runs only after a view has received it.
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.blockUi()
            }
            mViewCommands.afterApply(command)
        }
    }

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
     * AddToEndSingleStrategy keeps only the latest count: counts 2 then 3 sent while detached
     * reach a later view as 3 alone.
     */
    override fun onCartChanged(count: Int) = apply(OnCartChangedCommand(count)) { it.onCartChanged(count) }

    override fun closeMenuGroups() = apply(CloseMenuGroupsCommand()) { it.closeMenuGroups() }

    override fun openSearch() = apply(OpenSearchCommand()) { it.openSearch() }

    /**
     * Records [command] and delivers it to the attached views, like the methods above.
     */
    private fun apply(command: ViewCommand<MenuMvpView>, call: (MenuMvpView) -> Unit) {
        mViewCommands.beforeApply(command)
        // With no view, afterApply is skipped, so a OneExecutionStateStrategy command such as
        // openSearch stays queued until a view attaches and runs it.
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                call(view)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * AddToEndStrategy appends every call, so a view attaching later gets them all, in order.
     */
    inner class BlockUiCommand : ViewCommand<MenuMvpView>("blockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: MenuMvpView) {
            mvpView.blockUi()
        }
    }

    inner class UnblockUiCommand : ViewCommand<MenuMvpView>("unblockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: MenuMvpView) {
            mvpView.unblockUi()
        }
    }

    /**
     * count is kept in the command so a replay shows the value recorded, not a current one.
     */
    inner class OnCartChangedCommand(val count: Int) : ViewCommand<MenuMvpView>("onCartChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MenuMvpView) {
            mvpView.onCartChanged(count)
        }
    }

    inner class CloseMenuGroupsCommand : ViewCommand<MenuMvpView>("closeMenuGroups", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MenuMvpView) {
            mvpView.closeMenuGroups()
        }
    }

    inner class OpenSearchCommand : ViewCommand<MenuMvpView>("openSearch", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MenuMvpView) {
            mvpView.openSearch()
        }
    }
}
