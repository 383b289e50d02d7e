/*
 * Records each call the presenter makes on the item-detail activity view as a command and passes
 * it on to every attached view. Each method builds its command and lets the command queue apply
 * that command's strategy through beforeApply. Only when a view is attached does it call the views
 * and then afterApply. With no view attached, the command just waits in the queue to be replayed
 * on the next attach. Block and unblock calls pile up in order, while a new items list replaces
 * any earlier one.
 */
package com.telvavik.deliveryguru.ui.dish

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.telvavik.deliveryguru.ui.menu.UiMenuItem

class `ItemDetailActivityMvpView$$State` : MvpViewState<ItemDetailActivityMvpView>(), ItemDetailActivityMvpView {
    override fun blockUi() {
        val command = BlockUiCommand()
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
     * Both arguments are kept in the command, so a view that attaches later gets the same list and
     * current row. A null current is replayed as null.
     */
    override fun onItemsLoaded(items: List<UiMenuItem>, current: UiMenuItem?) {
        val command = OnItemsLoadedCommand(items, current)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.onItemsLoaded(items, current)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * AddToEndStrategy appends every call, so a view attaching later gets them all, in order.
     */
    inner class BlockUiCommand : ViewCommand<ItemDetailActivityMvpView>("blockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ItemDetailActivityMvpView) {
            mvpView.blockUi()
        }
    }

    inner class UnblockUiCommand : ViewCommand<ItemDetailActivityMvpView>("unblockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ItemDetailActivityMvpView) {
            mvpView.unblockUi()
        }
    }

    /**
     * AddToEndSingleStrategy keeps only the latest list for a view attaching later.
     */
    inner class OnItemsLoadedCommand(val items: List<UiMenuItem>, val current: UiMenuItem?) :
        ViewCommand<ItemDetailActivityMvpView>("onItemsLoaded", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ItemDetailActivityMvpView) {
            mvpView.onItemsLoaded(items, current)
        }
    }
}
