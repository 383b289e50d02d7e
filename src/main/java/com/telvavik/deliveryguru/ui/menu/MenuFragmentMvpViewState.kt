/*
 * Stands between the presenter and any attached menu views, both forwarding and recording each
 * view call. Every interface method wraps its arguments in a command object and registers it with
 * the command queue. It then calls the same method on each attached view and tells the queue the
 * command was applied. The inner command classes hold the arguments so the queue can replay a call
 * on a view that attaches later. Each command is tagged with its method name and AddToEndStrategy.
 */
package com.telvavik.deliveryguru.ui.menu

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.telvavik.deliveryguru.data.api.ApiResponse
import com.telvavik.deliveryguru.data.api.models.ActiveOrder
import com.telvavik.deliveryguru.data.api.models.Banner
import com.telvavik.deliveryguru.data.api.models.Region

/**
 * Moxy resolves the view state for a view interface by this backticked name with the $$State
 * suffix, so renaming the class breaks that lookup.
 */
class `MenuFragmentMvpView$$State` : MvpViewState<MenuFragmentMvpView>(), MenuFragmentMvpView {

    override fun onMenuLoaded(items: List<UiMenuItem>) {
        val viewCommand = OnMenuLoadedCommand(items)
        // The command is registered before any view is called, so the call is kept for replay even
        // when no view is attached.
        mViewCommands.beforeApply(viewCommand)

        // When no view is attached, the method returns here, so afterApply is skipped for this
        // command.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.onMenuLoaded(items)
        }

        // This runs only after at least one view has handled the call.
        mViewCommands.afterApply(viewCommand)
    }

    override fun onBannersLoaded(response: ApiResponse<List<Banner>>) {
        val viewCommand = OnBannersLoadedCommand(response)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.onBannersLoaded(response)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun reloadBanners() {
        val viewCommand = ReloadBannersCommand()
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.reloadBanners()
        }
        mViewCommands.afterApply(viewCommand)
    }

    override fun onMenuGroupSelected(menuId: Long) {
        val viewCommand = OnMenuGroupSelectedCommand(menuId)
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.onMenuGroupSelected(menuId)
        }
        mViewCommands.afterApply(viewCommand)
    }

    override fun onCurrentRegionLoaded(region: Region) {
        val viewCommand = OnCurrentRegionLoadedCommand(region)
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.onCurrentRegionLoaded(region)
        }
        mViewCommands.afterApply(viewCommand)
    }

    override fun setActiveOrders(orders: List<ActiveOrder>) {
        val viewCommand = SetActiveOrdersCommand(orders)
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setActiveOrders(orders)
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Each command holds its arguments so that apply can repeat the original call on any view, for
     * example one attached after the call was made.
     */
    inner class OnMenuLoadedCommand(
            val items: List<UiMenuItem>
    ) : ViewCommand<MenuFragmentMvpView>("onMenuLoaded", AddToEndStrategy::class.java) {

        override fun apply(mvpView: MenuFragmentMvpView) {
            mvpView.onMenuLoaded(items)
        }
    }

    inner class OnBannersLoadedCommand(
            val response: ApiResponse<List<Banner>>
    ) : ViewCommand<MenuFragmentMvpView>("onBannersLoaded", AddToEndStrategy::class.java) {

        override fun apply(mvpView: MenuFragmentMvpView) {
            mvpView.onBannersLoaded(response)
        }
    }

    /**
     * This command has no arguments, so a replay only repeats the reload request.
     */
    inner class ReloadBannersCommand : ViewCommand<MenuFragmentMvpView>("reloadBanners", AddToEndStrategy::class.java) {

        override fun apply(mvpView: MenuFragmentMvpView) {
            mvpView.reloadBanners()
        }
    }

    inner class OnMenuGroupSelectedCommand(
            val menuId: Long
    ) : ViewCommand<MenuFragmentMvpView>("onMenuGroupSelected", AddToEndStrategy::class.java) {

        override fun apply(mvpView: MenuFragmentMvpView) {
            mvpView.onMenuGroupSelected(menuId)
        }
    }

    inner class OnCurrentRegionLoadedCommand(
            val region: Region
    ) : ViewCommand<MenuFragmentMvpView>("onCurrentRegionLoaded", AddToEndStrategy::class.java) {

        override fun apply(mvpView: MenuFragmentMvpView) {
            mvpView.onCurrentRegionLoaded(region)
        }
    }

    inner class SetActiveOrdersCommand(
            val orders: List<ActiveOrder>
    ) : ViewCommand<MenuFragmentMvpView>("setActiveOrders", AddToEndStrategy::class.java) {

        override fun apply(mvpView: MenuFragmentMvpView) {
            mvpView.setActiveOrders(orders)
        }
    }
}
