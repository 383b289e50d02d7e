/*
 * Sits between the presenter and any attached BonusPointsHistoryMvpView. Each view method wraps
 * its arguments in a command, hands the command to the queue and then forwards the call to every
 * attached view. Every command uses AddToEndStrategy, so it stays queued and a view that attaches
 * later, for example after recreation, receives the same calls in order. Because every method
 * repeats this pattern, a new view method needs both a forwarding override and a matching command
 * class.
 */
package com.telvavik.deliveryguru.ui.bonuspoints

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.telvavik.deliveryguru.data.api.models.BonusPointsHistoryJson

open class `BonusPointsHistoryMvpView$$State` :
    MvpViewState<BonusPointsHistoryMvpView>(),
    BonusPointsHistoryMvpView {

    override fun setBonusAmount(amount: Float) {
        val command = SetBonusAmountCommand(amount)
        // beforeApply runs first, so the command is queued even when no view is attached and the
        // method returns early below.
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        // All attached views get the same amount, and afterApply runs only after each of them has
        // applied it.
        for (view in mViews) {
            view.setBonusAmount(amount)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Holds the amount so the queue can replay setBonusAmount to a view that attaches later.
     */
    inner class SetBonusAmountCommand internal constructor(
        val amount: Float
    ) : ViewCommand<BonusPointsHistoryMvpView>(
        "setBonusAmount",
        AddToEndStrategy::class.java
    ) {

        override fun apply(mvpView: BonusPointsHistoryMvpView) {
            mvpView.setBonusAmount(amount)
        }
    }

    override fun onItemsLoaded(items: List<BonusPointsHistoryJson>) {
        // The list reference is stored as is, so a replay hands the view the same list object.
        val command = OnItemsLoadedCommand(items)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.onItemsLoaded(items)
        }
        mViewCommands.afterApply(command)
    }

    inner class OnItemsLoadedCommand internal constructor(
        val items: List<BonusPointsHistoryJson>
    ) : ViewCommand<BonusPointsHistoryMvpView>(
        "onItemsLoaded",
        AddToEndStrategy::class.java
    ) {

        override fun apply(mvpView: BonusPointsHistoryMvpView) {
            mvpView.onItemsLoaded(items)
        }
    }

    override fun onLastPageLoaded() {
        val command = OnLastPageLoadedCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.onLastPageLoaded()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Carries no data, and replaying it makes the view clear its scroll listener again and show
     * the empty state if its adapter is empty.
     */
    inner class OnLastPageLoadedCommand internal constructor() :
        ViewCommand<BonusPointsHistoryMvpView>(
            "onLastPageLoaded",
            AddToEndStrategy::class.java
        ) {

        override fun apply(mvpView: BonusPointsHistoryMvpView) {
            mvpView.onLastPageLoaded()
        }
    }

    /**
     * blockUi and unblockUi are both queued with AddToEndStrategy, so a view that attaches later
     * receives them in the order they were issued.
     */
    override fun blockUi() {
        val command = BlockUiCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.blockUi()
        }
        mViewCommands.afterApply(command)
    }

    inner class BlockUiCommand internal constructor() :
        ViewCommand<BonusPointsHistoryMvpView>(
            "blockUi",
            AddToEndStrategy::class.java
        ) {

        override fun apply(mvpView: BonusPointsHistoryMvpView) {
            mvpView.blockUi()
        }
    }

    override fun unblockUi() {
        val command = UnblockUiCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.unblockUi()
        }
        mViewCommands.afterApply(command)
    }

    inner class UnblockUiCommand internal constructor() :
        ViewCommand<BonusPointsHistoryMvpView>(
            "unblockUi",
            AddToEndStrategy::class.java
        ) {

        override fun apply(mvpView: BonusPointsHistoryMvpView) {
            mvpView.unblockUi()
        }
    }

    override fun onPageLoadingError(e: Throwable) {
        // The throwable is kept in the command, so a later view gets the same error and maps it
        // itself.
        val command = OnPageLoadingErrorCommand(e)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.onPageLoadingError(e)
        }
        mViewCommands.afterApply(command)
    }

    inner class OnPageLoadingErrorCommand internal constructor(
        val e: Throwable
    ) : ViewCommand<BonusPointsHistoryMvpView>(
        "onPageLoadingError",
        AddToEndStrategy::class.java
    ) {

        override fun apply(mvpView: BonusPointsHistoryMvpView) {
            mvpView.onPageLoadingError(e)
        }
    }
}
