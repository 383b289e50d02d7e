/*
 * Loads the stored menu off the main thread and turns its groups into the nested categories the
 * groups list shows. It then hands them to the view state on the main thread.
 */
package com.telvavik.deliveryguru.ui.groups

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository
import com.telvavik.deliveryguru.entity.Menu
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers
import javax.inject.Inject
import timber.log.Timber

@InjectViewState
class MenuGroupsPresenter @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val menuRepository: MenuRepository
) : BaseMoxyPresenter<MenuGroupsMvpView>() {

    /**
     * The groups of the stored menu (loaded from the server when none is stored), in menu order.
     */
    fun loadMenuGroups() {
        // Errors are only logged, so on a failure the view gets no call at all.
        menuRepository.getMenu(false)
            .map { menu -> menu.groups.map(::category) }
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe({ viewState.onMenuGroupsLoaded(it) }, Timber::e)
            .unsubscribeOnDetach()
    }

    /**
     * Calls itself on each subgroup, so nesting of any depth is kept.
     */
    private fun category(group: Menu.Group): MenuCategory =
        MenuCategory(group.id, group.name, group.subgroups.map(::category))
}
