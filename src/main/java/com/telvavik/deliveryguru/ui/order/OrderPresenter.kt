/*
 * Drives the order screen. It loads an order with its context, checks whether the order's menu
 * items are still available, and deletes orders. loadData zips four repository requests into one
 * Data value, runs them on the io scheduler and delivers the result on the main thread through
 * viewState. While a load is pending it keeps itself registered as the attachment task. Every
 * subscription is tied to the view's lifetime with unsubscribeOnDetach.
 */
package com.telvavik.deliveryguru.ui.order

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.data.api.models.Profile
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.data.repositories.ActiveOrdersRepository
import com.telvavik.deliveryguru.data.repositories.OrderRepository
import com.telvavik.deliveryguru.data.repositories.ProfileRepository
import com.telvavik.deliveryguru.data.repositories.RegionRepository
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyActivityPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers
import com.telvavik.deliveryguru.utils.RxUtils

import io.reactivex.Single
import io.reactivex.functions.Function4

import javax.inject.Inject

import timber.log.Timber

@InjectViewState
class OrderPresenter @Inject constructor(
        private val appSchedulers: AppSchedulers,
        private val menuRepository: MenuRepository,
        private val orderRepository: OrderRepository,
        private val regionRepository: RegionRepository,
        private val activeOrdersRepository: ActiveOrdersRepository,
        private val profileRepository: ProfileRepository
) : BaseMoxyActivityPresenter<OrderMvpView>() {

    /**
     * fromActive marks an order opened from the active list; it only decides whether a cancelled
     * order is hidden from that list.
     */
    fun loadData(orderId: Long, fromActive: Boolean) {
        // Registers this same call as the attachment task before the request starts; both the
        // success and the error path remove it.
        setAttachmentTask { loadData(orderId, fromActive) }
        viewState.showLoading()
        // zip emits only after all four sources succeed, and the first failure goes straight to
        // the error callback; for example, a failing getOrdersSize alone makes the whole load end
        // in onDataLoadingError.
        Single.zip(orderRepository.getOrderFromServer(orderId), regionRepository.getCurrentRegion(),
                profileRepository.profile(), orderRepository.getOrdersSize(),
                Function4<Order, Region, Profile, Int, Data> { o, r, p, oc ->
                    return@Function4 Data(o, r, p, oc)
                })
                .subscribeOn(appSchedulers.io())
                .observeOn(appSchedulers.mainThread())
                .subscribe({ data ->
                    val order = data.order
                    val region = data.region
                    val profile = data.profile
                    val totalOrdersCount = data.totalOrdersCount
                    // Hiding runs as a separate subscription, and onDataLoaded is still called
                    // whether or not hiding succeeds.
                    if (order.isCancelled && fromActive) {
                        hideOrderFromActive(orderId)
                    }
                    removeAttachmentTask()
                    viewState.onDataLoaded(order, region, profile, totalOrdersCount)
                }, { error ->
                    Timber.e(error)
                    removeAttachmentTask()
                    viewState.onDataLoadingError(error)
                }).unsubscribeOnDetach()
    }

    /**
     * This has no observeOn because it never touches the view; errors go to RxUtils.defaultError.
     */
    internal fun hideOrderFromActive(id: Long) {
        activeOrdersRepository.hideOrderFromActive(id)
                .subscribeOn(appSchedulers.io())
                .subscribe({}, RxUtils.defaultError())
                .unsubscribeOnDetach()
    }

    /**
     * haveAvailableItems receives the menu item id of each order item, and its result is inverted:
     * true from the repository reaches the view as false, meaning not every item is deleted.
     */
    fun checkAllItemsDeleted(order: Order) {
        menuRepository.haveAvailableItems(order.items.map { it.menuItem.id })
                .subscribeOn(appSchedulers.io())
                .observeOn(appSchedulers.mainThread())
                .subscribe({ result -> viewState.onItemsDeletedChecked(!result) }, RxUtils.defaultError())
                .unsubscribeOnDetach()
    }

    fun deleteOrder(id: Long) {
        // The UI is blocked before the request, and both outcomes unblock it before the result is
        // reported.
        viewState.blockUi()
        orderRepository.deleteOrder(id)
                .subscribeOn(appSchedulers.io())
                .observeOn(appSchedulers.mainThread())
                .subscribe({
                    viewState.unblockUi()
                    viewState.onOrderDeleted()
                }, { error ->
                    Timber.e(error)
                    viewState.unblockUi()
                    viewState.onOrderDeletionError(error)
                })
                .unsubscribeOnDetach()
    }

    /**
     * Holds the four zipped results so that they pass through the Single as one value.
     */
    internal data class Data(
            val order: Order,
            val region: Region,
            val profile: Profile,
            val totalOrdersCount: Int
    )
}
