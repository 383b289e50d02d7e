/*
 * Holds the dish, its modifier groups and the set of chosen modifier ids, and turns each toggle
 * from the view into a new choice and price. setChosen shows nothing and add does nothing until
 * load has set the dish. add checks each group's minimum before sending the choice to the cart.
 */
package com.telvavik.deliveryguru.ui.modifiers

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.api.models.MenuResponse
import com.telvavik.deliveryguru.data.database.MenuItem
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers
import javax.inject.Inject
import timber.log.Timber

/**
 * Presenter of EditModifiersActivity: the dish's modifier groups and the choice among them, which
 * goes to the cart once every group's minimum is met.
 */
@InjectViewState
class EditModifiersPresenter @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val menuRepository: MenuRepository
) : BaseMoxyPresenter<EditModifiersMvpView>() {

    private var item: MenuItem? = null
    private var groups: List<MenuResponse.ModifierGroup> = emptyList()
    /**
     * Keeps insertion order, though the cart list follows group order through chosenModifiers.
     */
    private val chosen = LinkedHashSet<Long>()

    fun load(itemId: Long) {
        menuRepository.getItem(itemId)
            .flatMap { item -> menuRepository.getModifierGroups(item.modifierGroupIds).map { item to it } }
            .observeOn(appSchedulers.mainThread())
            .subscribe({ (item, groups) ->
                this.item = item
                this.groups = groups
                viewState.showModifiers(item, groups)
                showChosen(item)
            }, Timber::e)
    }

    /**
     * In a group of at most one modifier a new choice replaces the old; a full group takes no more.
     */
    fun setChosen(group: MenuResponse.ModifierGroup, modifierId: Long, isChosen: Boolean) {
        // The ids of this group that are chosen, taken before the change.
        val inGroup = group.modifiers.map { it.id }.filter { it in chosen }
        when {
            !isChosen -> chosen -= modifierId
            // For example, in a group with max 1 where A is chosen, choosing B removes A and adds
            // B. In a group with max 2 that already holds two, a third choice matches no branch
            // and is dropped.
            group.maxCount == 1 -> chosen.apply { removeAll(inGroup.toSet()) }.add(modifierId)
            inGroup.size < group.maxCount -> chosen += modifierId
        }
        item?.let(::showChosen)
    }

    fun add() {
        val item = item ?: return
        // The first group below its minimum stops the add and is reported to the view.
        groups.firstOrNull { g -> g.modifiers.count { it.id in chosen } < g.minCount }?.let { return viewState.showMinCountError(it) }
        viewState.addToCart(item, chosenModifiers())
    }

    private fun chosenModifiers() = groups.flatMap { it.modifiers }.filter { it.id in chosen }

    private fun showChosen(item: MenuItem) {
        // One portion's price is the item price plus each chosen modifier's price, for example 300
        // + 50 + 20 = 370. toSet sends a copy, so later toggles do not change what was shown.
        viewState.showChosen(chosen.toSet(), chosenModifiers().fold(item.price) { sum, m -> sum + m.price })
    }
}
