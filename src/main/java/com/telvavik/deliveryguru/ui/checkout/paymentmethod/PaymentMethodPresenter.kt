/*
 * Loads the current region and deletes a saved card binding for the payment-method screen.
 * Repository calls run on the io scheduler, and their results reach the view state on the main
 * thread. Both subscriptions are handed to unsubscribeOnDetach. Only loadRegion registers itself
 * as an attachment task, and it removes that task once the region arrives or the request fails.
 */
package com.telvavik.deliveryguru.ui.checkout.paymentmethod

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.repositories.PaymentRepository
import com.telvavik.deliveryguru.data.repositories.RegionRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers
import timber.log.Timber
import javax.inject.Inject

@InjectViewState
class PaymentMethodPresenter @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val regionRepository: RegionRepository,
    private val paymentRepository: PaymentRepository
) : BaseMoxyPresenter<PaymentMethodMvpView>() {

    fun loadRegion() {
        // The task is set before the request starts and removed in both callbacks, so it stays
        // registered only while the load is outstanding.
        setAttachmentTask { loadRegion() }
        val subscription = regionRepository.getCurrentRegion()
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe({ region ->
                removeAttachmentTask()
                viewState.onRegionLoaded(region)
            }, {
                    error: Throwable ->
                Timber.e(error)
                removeAttachmentTask()
            })
        unsubscribeOnDetach(subscription)
    }

    /**
     * Unlike loadRegion, this sets no attachment task.
     */
    fun deleteCard(
        paymentMethod: String,
        id: String,
        bindingId: String
    ) {
        val subscription = paymentRepository.deleteBinding(paymentMethod, id, bindingId)
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe(
                { viewState.onBindingDeleted(bindingId) },
                {
                        error: Throwable ->
                    Timber.e(error)
                    // The failure is logged and reported through cardDeleteError, which gets no
                    // binding id, unlike the success path.
                    viewState.cardDeleteError()
                })
        unsubscribeOnDetach(subscription)
    }
}
