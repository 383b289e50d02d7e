/*
 * Drives the online payment screen: it fetches card payment info, polls the payment status until
 * it leaves IN_PROGRESS, and clones an order, reporting each outcome through viewState. Requests
 * are subscribed on the io scheduler and observed on the main thread before viewState is touched.
 * loadPaymentInfo and cloneOrder bracket their request with blockUi and unblockUi, while polling
 * leaves the UI as it is.
 */
package com.telvavik.deliveryguru.ui.onlinepayment

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.api.ApiService
import com.telvavik.deliveryguru.data.api.ApiUtils
import com.telvavik.deliveryguru.data.api.models.OnlinePaymentInfoRequest
import com.telvavik.deliveryguru.data.api.models.PaymentStatusResponse
import com.telvavik.deliveryguru.data.repositories.OrderRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers
import com.telvavik.deliveryguru.utils.Prefs

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

@InjectViewState
class OnlinePaymentPresenter @Inject constructor(
        val appSchedulers: AppSchedulers,
        private val orderRepository: OrderRepository,
        private val api: ApiService
) : BaseMoxyPresenter<OnlinePaymentMvpView>() {

    companion object {
        /**
         * Seconds between status polls, converted to Long for Observable.timer.
         */
        private const val RETRY_INTERVAL = 5
    }

    private var isCheckingStatus = false

    /**
     * Starts already disposed, so the first dispose call in checkPaymentStatus does nothing.
     */
    private var paymentStatusDisposable: Disposable = Disposables.disposed()

    fun loadPaymentInfo(orderId: Long) {
        viewState.blockUi()
        // The request body carries the payment-binding value read from Prefs.orderDetails at call
        // time.
        ApiUtils.wrapAuthApiCall(api.getOnlinePaymentInfo(orderId, OnlinePaymentInfoRequest(Prefs.orderDetails.getCreatePaymentBinding())))
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe({
                viewState.unblockUi()
                viewState.onInfoLoaded(it)
            }, {
                Timber.e(it)
                viewState.unblockUi()
                viewState.onInfoLoadingError(it)
            }).unsubscribeOnDetach()
    }

    fun checkPaymentStatus(orderId: Long) {
        isCheckingStatus = true
        // Stops any poll still running, so repeated calls leave only one polling chain.
        paymentStatusDisposable.dispose()
        ApiUtils.wrapAuthApiCall(api.getPaymentStatus(orderId))
                // a payment still in progress is treated as an error so that it gets polled again
                .flatMap {
                    if (it.status == PaymentStatusResponse.Status.IN_PROGRESS) {
                        Observable.error<PaymentStatusResponse>(Exception())
                    } else {
                        Observable.just(it)
                    }
                }
                .retryWhen {
                    // Each error, whether IN_PROGRESS or a failed request, becomes a 5 s timer
                    // whose tick resubscribes upstream: a payment IN_PROGRESS at 0 s is asked
                    // again at 5 s, 10 s and so on until another status arrives. The error
                    // callback is therefore reached only if this handler itself fails.
                    it.flatMap {
                        Timber.d("returning timer to retry")
                        Observable.timer(RETRY_INTERVAL.toLong(), TimeUnit.SECONDS, appSchedulers.computation())
                    }
                }
                .subscribeOn(appSchedulers.io())
                .observeOn(appSchedulers.mainThread())
                .subscribe({
                    isCheckingStatus = false
                    viewState.onPaymentResultReceived(it)
                }, {
                    isCheckingStatus = false
                    Timber.e(it)
                })
                .apply {
                    // Keeps the returned Disposable so the next checkPaymentStatus call can cancel
                    // this poll.
                    paymentStatusDisposable = unsubscribeOnDetach()
                }
    }

    fun cloneOrder(orderId: Long) {
        viewState.blockUi()
        orderRepository.cloneOrder(orderId)
                .subscribeOn(appSchedulers.io())
                .observeOn(appSchedulers.mainThread())
                .subscribe({
                    viewState.unblockUi()
                    viewState.onOrderCloned(it)
                }, {
                    viewState.unblockUi()
                    Timber.e(it)
                    viewState.onOrderCloningError(it)
                })
                .unsubscribeOnDetach()
    }
}
