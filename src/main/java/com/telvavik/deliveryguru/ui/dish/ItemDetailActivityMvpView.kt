package com.telvavik.deliveryguru.ui.dish

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView
import com.telvavik.deliveryguru.ui.menu.UiMenuItem

interface ItemDetailActivityMvpView : BaseActivityMvpView {

    /**
     * The dishes to swipe through, and the row of the dish that was opened (null when it is not
     * on the menu).
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun onItemsLoaded(items: List<UiMenuItem>, current: UiMenuItem?)
}
