/*
 * Queues the presenter's showItem calls for the item-detail fragment view and passes each one to
 * every attached view at once. Through beforeApply, the strategy drops the earlier dish from the
 * queue before keeping this one. The views are called, and afterApply runs, only when at least one
 * view is attached; otherwise the dish waits for the next attach.
 */
package com.telvavik.deliveryguru.ui.dish

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.telvavik.deliveryguru.data.database.MenuItem

class `ItemDetailFragmentMvpView$$State` : MvpViewState<ItemDetailFragmentMvpView>(), ItemDetailFragmentMvpView {
    override fun showItem(item: MenuItem) {
        val command = ShowItemCommand(item)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showItem(item)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * AddToEndSingleStrategy keeps only the latest dish for a view attaching later.
     */
    inner class ShowItemCommand(val item: MenuItem) :
        ViewCommand<ItemDetailFragmentMvpView>("showItem", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ItemDetailFragmentMvpView) {
            mvpView.showItem(item)
        }
    }
}
