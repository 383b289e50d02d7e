/*
 * Sits between the recommendations presenter and its views. Each list is sent to every attached
 * view and also kept as a queued command, so a view that attaches later still gets the latest
 * recommendations.
 */
package com.telvavik.deliveryguru.ui.cart.recommended

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.telvavik.deliveryguru.data.database.MenuItem

class `RecommendedMvpView$$State` : MvpViewState<RecommendedMvpView>(), RecommendedMvpView {
    override fun showRecommendations(items: List<MenuItem>) {
        val command = ShowRecommendationsCommand(items)
        // The command is queued even when no view is attached, so the list can be replayed on the
        // next attach.
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showRecommendations(items)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Under AddToEndSingleStrategy a new list replaces the queued one, so a late view never gets
     * outdated lists.
     */
    inner class ShowRecommendationsCommand(val items: List<MenuItem>) : ViewCommand<RecommendedMvpView>("showRecommendations", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RecommendedMvpView) {
            mvpView.showRecommendations(items)
        }
    }
}
