/*
 * Loads the order history for OrdersMvpView and keeps it current. loadData shows loading, fetches
 * on the io scheduler and reports the list with any error on the main thread. A separate
 * subscription, made at first attach, pushes each later change until onDestroy.
 */
package com.telvavik.deliveryguru.ui.orders

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.repositories.OrderRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers
import com.telvavik.deliveryguru.utils.RxUtils
import io.reactivex.disposables.Disposable
import timber.log.Timber
import javax.inject.Inject

@InjectViewState
class OrdersPresenter @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val orderRepository: OrderRepository
) : BaseMoxyPresenter<OrdersMvpView>() {

    private var ordersChanged: Disposable? = null

    /**
     * Follows order changes (a deletion on the order screen, a new order) for the presenter's whole
     * life, so the list is current when the stopped screen comes back.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Later changes arrive with a null error, so the view shows them as a fresh list.
        ordersChanged = orderRepository.ordersChangedObservable()
            .observeOn(appSchedulers.mainThread())
            .subscribe({ viewState.onDataLoaded(it, null) }, RxUtils.defaultError())
    }

    fun loadData() {
        // Stays registered until a result or an error arrives; both callbacks remove it.
        setAttachmentTask { loadData() }
        viewState.showLoading()
        orderRepository.getOrders()
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe({
                removeAttachmentTask()
                viewState.onDataLoaded(it.result, it.exception)
            }, { e ->
                Timber.e(e)
                removeAttachmentTask()
                viewState.onDataLoadingError(e)
            })
            .unsubscribeOnDetach()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call is needed because onFirstViewAttach may never have run.
        ordersChanged?.dispose()
    }
}
