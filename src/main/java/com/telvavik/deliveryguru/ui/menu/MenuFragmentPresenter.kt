/*
 * Loads the menu, banners and current region, and subscribes the menu screen to repository and
 * selector streams while a view is attached. On attach it starts four subscriptions, and each is
 * disposed on detach through unsubscribeOnDetach. Two of them reload the menu from cache when
 * items change, one asks the view to reload banners, and one forwards active orders. The menu and
 * banner loads register an attachment task before the request and remove it when the request
 * succeeds or fails. Results reach the view through viewState, so they are recorded and replayed
 * to later views.
 */
package com.telvavik.deliveryguru.ui.menu

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.data.repositories.ActiveOrdersRepository
import com.telvavik.deliveryguru.data.repositories.AuthRepository
import com.telvavik.deliveryguru.data.repositories.BannersRepository
import com.telvavik.deliveryguru.data.repositories.OrderRepository
import com.telvavik.deliveryguru.data.repositories.RegionRepository
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository
import com.telvavik.deliveryguru.entity.Menu
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers
import com.telvavik.deliveryguru.utils.Empty
import com.telvavik.deliveryguru.utils.RxUtils
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import timber.log.Timber

@InjectViewState
class MenuFragmentPresenter @Inject constructor(
        private val menuRepository: MenuRepository,
        private val appSchedulers: AppSchedulers,
        private val orderRepository: OrderRepository,
        private val authRepository: AuthRepository,
        private val menuGroupSelector: MenuGroupSelector,
        private val bannersRepository: BannersRepository,
        private val regionRepository: RegionRepository,
        private val activeOrdersRepository: ActiveOrdersRepository
) : BaseMoxyPresenter<MenuFragmentMvpView>() {


    /**
     * The subscriptions are created on every attach and disposed on detach, so they never outlive
     * a single view attachment.
     */
    override fun attachView(view: MenuFragmentMvpView) {
        super.attachView(view)
        observeMenuChanges()
        observeBannersChange()
        observableMenuGroupSelection()
        observeActiveOrders()
    }

    private fun observeMenuChanges() {
        menuRepository.menuItemRemovedObservable()
                .observeOn(appSchedulers.mainThread())
                .subscribe({
                    // Passing false lets an item removal reload the menu without forcing a server
                    // request.
                    loadMenu(false)
                }, RxUtils.defaultError())
                .unsubscribeOnDetach()

        menuRepository.menuChangedObservable()
                .observeOn(appSchedulers.mainThread())
                .subscribe({
                    loadMenu(false)
                }, RxUtils.defaultError())
                .unsubscribeOnDetach()
    }

    private fun observeBannersChange() {
        // startWith gives the orders side an immediate value, so combineLatest emits as soon as
        // the auth stream emits. skip(1) drops that first combination. For example, auth emits
        // true, which is skipped, and then an orders change emits and triggers reloadBanners.
        Observable.combineLatest(orderRepository.ordersChangedObservable().startWith(emptyList<Order>()), authRepository.isAuthorizedObservable(), BiFunction { _: Any, _: Any ->
            Empty
        })
                .skip(1)
                .observeOn(appSchedulers.mainThread())
                .subscribe({
                    viewState.reloadBanners()
                }, RxUtils.defaultError())
                .unsubscribeOnDetach()
    }

    private fun observableMenuGroupSelection() {
        // No observeOn is applied here, so onMenuGroupSelected runs on whatever thread the
        // selector emits on.
        menuGroupSelector.menuSelectedObservable()
                .subscribe({
                    viewState.onMenuGroupSelected(it)
                }, RxUtils.defaultError())
                .unsubscribeOnDetach()

    }

    private fun observeActiveOrders() {
        activeOrdersRepository.activeOrdersObservable()
                .observeOn(appSchedulers.mainThread())
                .subscribe({
                    viewState.setActiveOrders(it)
                }, RxUtils.defaultError())
                .unsubscribeOnDetach()
    }

    /**
     * Unlike the other loads, this one registers no attachment task.
     */
    fun loadCurrentRegion() {
        regionRepository.getCurrentRegion()
                .subscribeOn(appSchedulers.io())
                .observeOn(appSchedulers.mainThread())
                .subscribe({
                    viewState.onCurrentRegionLoaded(it)
                }, RxUtils.defaultError())
                .unsubscribeOnDetach()
    }

    fun loadBanners() {
        // This task repeats the banner load and is registered before the request. Both the success
        // path and the error path remove it.
        setAttachmentTask {
            loadBanners()
        }
        bannersRepository.getBanners()
                .subscribeOn(appSchedulers.io())
                .observeOn(appSchedulers.mainThread())
                .subscribe({
                    removeAttachmentTask()
                    viewState.onBannersLoaded(it)
                }, {
                    Timber.e(it)
                    removeAttachmentTask()
                })
                .unsubscribeOnDetach()
    }

    fun loadMenu(forceFromServer: Boolean = true) {
        // The task calls loadMenu() with its default of true, so that retry always forces a server
        // request, even when the original call passed false.
        setAttachmentTask(TASK_MENU) {
            loadMenu()
        }
        menuRepository.getMenu(forceFromServer)
                .subscribeOn(appSchedulers.io())
                .observeOn(appSchedulers.mainThread())
                .subscribe({
                    removeAttachmentTask(TASK_MENU)
                    onMenuLoaded(it)
                }, {
                    Timber.e(it)
                    removeAttachmentTask(TASK_MENU)
                })
                .unsubscribeOnDetach()
    }

    private fun onMenuLoaded(menu: Menu) {
        // UiMenuMapper turns the repository menu into the list of UI items the view shows.
        val mappedMenu = UiMenuMapper.map(menu)
        viewState.onMenuLoaded(mappedMenu)
    }


    companion object {
        /**
         * TASK_MENU is a single-bit key that keeps the menu task separate from the unkeyed banner
         * task.
         */
        private const val TASK_MENU = 0b0001
        private const val TASK_REGION = 0b0010
    }

}
