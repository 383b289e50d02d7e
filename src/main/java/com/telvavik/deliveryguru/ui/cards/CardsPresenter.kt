/*
 * Loads the user's saved cards and deletes a card binding, pushing each result to the view state.
 * Both requests run on the io scheduler and deliver on the main thread, and each subscription is
 * handed to unsubscribeOnDetach. Loading shows a progress state first, while deleting blocks the
 * UI until either outcome arrives.
 */
package com.telvavik.deliveryguru.ui.cards

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.repositories.PaymentRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers

import javax.inject.Inject

import timber.log.Timber

@InjectViewState
class CardsPresenter @Inject constructor(
        private val appSchedulers: AppSchedulers,
        private val paymentRepository: PaymentRepository) : BaseMoxyPresenter<CardsMvpView>() {

    fun loadData() {
        // The reload is registered as the attachment task and removed again on both the success
        // and the error path.
        setAttachmentTask { this.loadData() }
        viewState.showLoading()
        val singleSubscriber = paymentRepository
                .getUserCards()
                .subscribeOn(appSchedulers.io())
                .observeOn(appSchedulers.mainThread())
                .subscribe({ data ->
                    removeAttachmentTask()
                    viewState.onDataLoaded(data)
                }) { e ->
                    Timber.e(e)
                    removeAttachmentTask()
                    viewState.onDataLoadingError(e)
                }
        unsubscribeOnDetach(singleSubscriber)
    }

    fun deleteCard(paymentMethod: String, id: String, bindingId: String) {
        viewState.blockUi()
        val deleteSubscriber = paymentRepository
                .deleteBinding(paymentMethod, id, bindingId)
                .subscribeOn(appSchedulers.io())
                .observeOn(appSchedulers.mainThread())
                .subscribe({
                    viewState.unblockUi()
                    // unblockUi runs before the result on both paths, so the UI is unlocked
                    // whether the delete succeeds or fails.
                    viewState.onBindingDeleted(bindingId)
                }) { e ->
                    Timber.e(e)
                    viewState.unblockUi()
                    viewState.cardDeleteError(e)
                }
        unsubscribeOnDetach(deleteSubscriber)
    }
}
