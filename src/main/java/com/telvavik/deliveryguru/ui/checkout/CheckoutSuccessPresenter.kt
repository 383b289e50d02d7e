/*
 * Loads the current region and an order by id together and hands both to the view, logging the
 * order-created event on success.
 */
package com.telvavik.deliveryguru.ui.checkout

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.data.repositories.OrderRepository
import com.telvavik.deliveryguru.data.repositories.RegionRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.utils.Analytics
import com.telvavik.deliveryguru.utils.AppSchedulers

import io.reactivex.Single
import io.reactivex.functions.BiFunction

import javax.inject.Inject

import timber.log.Timber

@InjectViewState
class CheckoutSuccessPresenter @Inject constructor(
        private val appSchedulers: AppSchedulers,
        private val orderRepository: OrderRepository,
        private val regionRepository: RegionRepository
) : BaseMoxyPresenter<CheckoutSuccessMvpView>() {

    fun loadData(orderId: Long) {
        // Registers a repeat of this same load as the attachment task; both the success and the
        // error path remove it once the request ends.
        setAttachmentTask { this.loadData(orderId) }

        val regionSingle = regionRepository.getCurrentRegion()
        val orderSingle = orderRepository.getOrder(orderId)

        val disposable = Single
                .zip(regionSingle, orderSingle, BiFunction { region: Region, order: Order -> Pair(region, order) })
                .subscribeOn(appSchedulers.io())
                .observeOn(appSchedulers.mainThread())
                .subscribe({
                    removeAttachmentTask()

                    viewState.onDataLoaded(it.first, it.second)
                    Analytics.logOrderCreatedEvent(it.second)
                }, {
                    Timber.e(it)
                    removeAttachmentTask()
                })

        // The subscription is handed to the base presenter to be disposed on detach.
        unsubscribeOnDetach(disposable)
    }
}
