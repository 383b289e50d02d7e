package com.telvavik.deliveryguru.ui.menu

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView

interface MenuMvpView : BaseActivityMvpView {

    /**
     * The number of portions in the cart, for the cart button.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun onCartChanged(count: Int)

    /**
     * A group was chosen in the groups list.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeMenuGroups()

    /**
     * The search bar of the groups list was tapped.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSearch()
}
