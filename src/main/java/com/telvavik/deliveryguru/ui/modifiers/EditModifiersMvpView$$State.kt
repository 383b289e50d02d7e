/*
 * Stands between EditModifiersPresenter and its views: each EditModifiersMvpView call becomes a
 * command, is recorded under its strategy and passed to every attached view. What a view attaching
 * later is replayed depends on the strategy: every block and unblock, the latest modifier list and
 * chosen set, any addToCart not yet run, and never a min-count error. Each method records with
 * beforeApply before delivering, and calls afterApply only when some view received the call.
 */
package com.telvavik.deliveryguru.ui.modifiers

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.telvavik.deliveryguru.data.api.models.MenuResponse
import com.telvavik.deliveryguru.data.api.models.Modifier
import com.telvavik.deliveryguru.data.database.MenuItem
import java.math.BigDecimal

class `EditModifiersMvpView$$State` : MvpViewState<EditModifiersMvpView>(), EditModifiersMvpView {
    override fun blockUi() {
        val command = BlockUiCommand()
        // Replaying the recorded blockUi and unblockUi calls in their order leaves a later view
        // blocked only if the last call was blockUi.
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

    override fun showModifiers(item: MenuItem, groups: List<MenuResponse.ModifierGroup>) {
        val command = ShowModifiersCommand(item, groups)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showModifiers(item, groups)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Only the latest chosen set and price are kept: {1, 2} at 150 then {1} at 100, sent while
     * detached, reach a later view as {1} at 100.
     */
    override fun showChosen(chosen: Set<Long>, price: BigDecimal) {
        val command = ShowChosenCommand(chosen, price)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showChosen(chosen, price)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * With no view attached this error is lost, since its strategy records nothing and the loop
     * does not run.
     */
    override fun showMinCountError(group: MenuResponse.ModifierGroup) {
        val command = ShowMinCountErrorCommand(group)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showMinCountError(group)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Once views here receive it, afterApply drops the command, so a later reattach does not add
     * the item to the cart a second time.
     */
    override fun addToCart(item: MenuItem, modifiers: List<Modifier>) {
        val command = AddToCartCommand(item, modifiers)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.addToCart(item, modifiers)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * AddToEndStrategy appends every call, so a view attaching later gets them all, in order.
     */
    inner class BlockUiCommand : ViewCommand<EditModifiersMvpView>("blockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: EditModifiersMvpView) {
            mvpView.blockUi()
        }
    }

    inner class UnblockUiCommand : ViewCommand<EditModifiersMvpView>("unblockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: EditModifiersMvpView) {
            mvpView.unblockUi()
        }
    }

    // SkipStrategy delivers the error only to views attached now; OneExecutionStateStrategy
    // delivers addToCart once, to the first view that gets it.
    inner class ShowModifiersCommand(val item: MenuItem, val groups: List<MenuResponse.ModifierGroup>) :
        ViewCommand<EditModifiersMvpView>("showModifiers", AddToEndSingleStrategy::class.java) {
        /**
         * item and groups are kept together, so a replay shows the modifier groups of the dish
         * they were loaded for; a new showModifiers call replaces both.
         */
        override fun apply(mvpView: EditModifiersMvpView) {
            mvpView.showModifiers(item, groups)
        }
    }

    inner class ShowChosenCommand(val chosen: Set<Long>, val price: BigDecimal) :
        ViewCommand<EditModifiersMvpView>("showChosen", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EditModifiersMvpView) {
            mvpView.showChosen(chosen, price)
        }
    }

    inner class ShowMinCountErrorCommand(val group: MenuResponse.ModifierGroup) :
        ViewCommand<EditModifiersMvpView>("showMinCountError", SkipStrategy::class.java) {
        /**
         * group is carried so the view can tell which modifier group fell short of its minimum.
         */
        override fun apply(mvpView: EditModifiersMvpView) {
            mvpView.showMinCountError(group)
        }
    }

    inner class AddToCartCommand(val item: MenuItem, val modifiers: List<Modifier>) :
        ViewCommand<EditModifiersMvpView>("addToCart", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EditModifiersMvpView) {
            mvpView.addToCart(item, modifiers)
        }
    }
}
