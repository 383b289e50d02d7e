/*
 * Dish detail view contract; the annotation makes a reattaching view receive only the most recent
 * showItem call.
 */
package com.telvavik.deliveryguru.ui.dish

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.telvavik.deliveryguru.data.database.MenuItem

interface ItemDetailFragmentMvpView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showItem(item: MenuItem)
}
