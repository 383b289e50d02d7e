/*
 * Wraps the card and payment-binding API calls and keeps the local Prefs copy in step with the
 * server. A successful fetch stores the returned bindings in Prefs. A successful delete removes
 * the binding there and clears any saved order payment choice that points at it. The refresh entry
 * point ignores errors, so callers always get a value.
 */
package com.telvavik.deliveryguru.data.repositories

import com.telvavik.deliveryguru.data.api.ApiService
import com.telvavik.deliveryguru.data.api.ApiUtils
import com.telvavik.deliveryguru.data.api.models.CardsResponse
import com.telvavik.deliveryguru.data.api.models.DeletePaymentBindingRequest
import com.telvavik.deliveryguru.utils.Empty
import com.telvavik.deliveryguru.utils.Prefs
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PaymentRepository @Inject constructor(
    private val api: ApiService
) {
    /**
     * The Prefs cleanup runs only after the server call completes, so a failed delete leaves local
     * state untouched.
     */
    fun deleteBinding(paymentMethod: String, id: String, bindingId: String): Completable =
        api.deleteCard(DeletePaymentBindingRequest(paymentMethod, bindingId)).doOnComplete {
            Prefs.userPaymentBindings = Prefs.userPaymentBindings.removeBinding(bindingId)

            // Drop the selected payment method if it pointed at the removed binding
            Prefs.orderDetails.let {
                // Each check writes orderDetails back only when it has cleared fields, so a card
                // or SBP choice with a different id stays selected.
                if (it.paymentMethod?.type == "online_card" && it.card?.id == id) {
                    it.paymentMethod = null
                    it.card = null
                    Prefs.orderDetails = it
                }
                if (it.paymentMethod?.type == "sbp" && it.sbpBinding?.id == id) {
                    it.paymentMethod = null
                    it.sbpBinding = null
                    Prefs.orderDetails = it
                }
            }
        }

    // LOAD AND SAVE CARDS
    fun getUserCards(): Single<CardsResponse> =
        ApiUtils.wrapApiCallSingle(api.getUserCards()).doOnSuccess {
            // Replaces the cached bindings with the server's response on every successful load.
            Prefs.userPaymentBindings = it
        }

    /**
     * On success the cards are already cached through getUserCards; any error is turned into
     * Empty, so the Single never fails.
     */
    fun updateUserCards(): Single<Empty> =
        getUserCards().map { Empty }.onErrorResumeNext { _: Throwable -> Single.just(Empty) }
}
