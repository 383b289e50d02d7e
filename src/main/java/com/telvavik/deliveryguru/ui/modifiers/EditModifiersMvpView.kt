/*
 * Declares what the modifier screen's presenter tells its view and how each call is kept for a
 * view that attaches later. The modifier list and the current choice keep only their latest call,
 * the minimum error is not kept, and adding to the cart runs once.
 */
package com.telvavik.deliveryguru.ui.modifiers

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.telvavik.deliveryguru.data.api.models.MenuResponse
import com.telvavik.deliveryguru.data.api.models.Modifier
import com.telvavik.deliveryguru.data.database.MenuItem
import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView
import java.math.BigDecimal

interface EditModifiersMvpView : BaseActivityMvpView {

    /**
     * The presenter sends this once per successful load, just before showChosen, so the boxes
     * exist before they are checked.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showModifiers(item: MenuItem, groups: List<MenuResponse.ModifierGroup>)

    /**
     * The ids of the chosen modifiers, and the price of one portion with them.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showChosen(chosen: Set<Long>, price: BigDecimal)

    /**
     * [group] has fewer modifiers chosen than its minimum.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showMinCountError(group: MenuResponse.ModifierGroup)

    /**
     * Runs once, so a view that attaches later does not add the dish to the cart again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun addToCart(item: MenuItem, modifiers: List<Modifier>)
}
