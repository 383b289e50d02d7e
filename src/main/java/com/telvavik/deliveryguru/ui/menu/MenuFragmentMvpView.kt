/*
 * The menu screen's view contract, through which the presenter pushes the menu list, banner
 * results, region, active orders and group selection to the screen. Every method except
 * onMenuLoaded is annotated with AddToEndStrategy.
 */
package com.telvavik.deliveryguru.ui.menu

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.telvavik.deliveryguru.data.api.ApiResponse
import com.telvavik.deliveryguru.data.api.models.ActiveOrder
import com.telvavik.deliveryguru.data.api.models.Banner
import com.telvavik.deliveryguru.data.api.models.Region

interface MenuFragmentMvpView : MvpView {

    /**
     * This method carries no strategy annotation, but its generated command in the state class
     * still uses AddToEndStrategy.
     */
    fun onMenuLoaded(items: List<UiMenuItem>)

    /**
     * With AddToEndStrategy, each call is appended to the saved command queue and replayed to
     * views that attach later.
     */
    @StateStrategyType(value = AddToEndStrategy::class)
    fun onBannersLoaded(response: ApiResponse<List<Banner>>)

    @StateStrategyType(value = AddToEndStrategy::class)
    fun reloadBanners()

    @StateStrategyType(value = AddToEndStrategy::class)
    fun onMenuGroupSelected(menuId: Long)

    @StateStrategyType(value = AddToEndStrategy::class)
    fun onCurrentRegionLoaded(region: Region)

    @StateStrategyType(value = AddToEndStrategy::class)
    fun setActiveOrders(orders: List<ActiveOrder>)

}
