package com.telvavik.deliveryguru.ui.menu.search

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.telvavik.deliveryguru.data.database.MenuItem

interface ItemSearchMvpView : MvpView {

    /**
     * The recent queries, the most recent first.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showRecentQueries(queries: List<String>)

    /**
     * The dishes found, or the recommended ones when nothing is searched for.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showMenuItems(items: List<MenuItem>, isRecommendation: Boolean)
}
