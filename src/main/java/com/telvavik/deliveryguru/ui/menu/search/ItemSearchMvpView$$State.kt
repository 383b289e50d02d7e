/*
 * Records ItemSearchPresenter's calls to ItemSearchMvpView and delivers them to every attached
 * view. Both calls keep only their latest command, so a view attaching later sees the last recent
 * queries and the last dish list, nothing older.
 */
package com.telvavik.deliveryguru.ui.menu.search

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.telvavik.deliveryguru.data.database.MenuItem

class `ItemSearchMvpView$$State` : MvpViewState<ItemSearchMvpView>(), ItemSearchMvpView {

    override fun showRecentQueries(queries: List<String>) =
        apply(ShowRecentQueriesCommand(queries)) { it.showRecentQueries(queries) }

    override fun showMenuItems(items: List<MenuItem>, isRecommendation: Boolean) =
        apply(ShowMenuItemsCommand(items, isRecommendation)) { it.showMenuItems(items, isRecommendation) }

    private fun apply(command: ViewCommand<ItemSearchMvpView>, call: (ItemSearchMvpView) -> Unit) {
        // The command is recorded before delivery, so it is kept even when no view is attached and
        // the loop below does not run.
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                call(view)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * AddToEndSingleStrategy keeps only the latest call of each, for a view attaching later.
     */
    inner class ShowRecentQueriesCommand(val queries: List<String>) :
        ViewCommand<ItemSearchMvpView>("showRecentQueries", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ItemSearchMvpView) {
            mvpView.showRecentQueries(queries)
        }
    }

    /**
     * isRecommendation travels with items, so a replay tells the view again whether these are
     * search results or recommendations.
     */
    inner class ShowMenuItemsCommand(val items: List<MenuItem>, val isRecommendation: Boolean) :
        ViewCommand<ItemSearchMvpView>("showMenuItems", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ItemSearchMvpView) {
            mvpView.showMenuItems(items, isRecommendation)
        }
    }
}
