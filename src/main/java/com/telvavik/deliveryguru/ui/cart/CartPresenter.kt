/*
 * Drives the cart screen. Every change ends in loadCart, which reads the cart and its calculation
 * on the io scheduler and passes both to showCart on the main thread, together with the applied
 * promo codes and the free delivery threshold. Changes reported by cartManager through
 * cartChangedObservable trigger a reload. Repeating an order, applying a promo code and removing
 * one also reload explicitly. Network actions wrap themselves in blockUi and unblockUi through
 * doFinally, and every subscription goes into one CompositeDisposable, which is disposed when the
 * presenter is destroyed.
 */
package com.telvavik.deliveryguru.ui.cart

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.cartmanager.CartItem
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.interactors.CartValidationInteractor
import com.telvavik.deliveryguru.data.repositories.PromoCodesRepository
import com.telvavik.deliveryguru.data.repositories.RegionRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers
import com.telvavik.deliveryguru.utils.RxUtils
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Presenter of CartActivity: shows the cart again after every change, changes the lines, applies
 * and removes promo codes, repeats an order and validates the cart before checkout.
 */
@InjectViewState
class CartPresenter @Inject constructor(
    private val cartManager: CartManager,
    private val appSchedulers: AppSchedulers,
    private val repeatOrderInteractor: RepeatOrderInteractor,
    private val promoCodesRepository: PromoCodesRepository,
    private val regionRepository: RegionRepository,
    private val cartValidationInteractor: CartValidationInteractor
) : BaseMoxyPresenter<CartMvpView>() {

    /**
     * Holds every subscription of this presenter; it is disposed in onDestroy, so later results no
     * longer reach the view state.
     */
    private val disposables = CompositeDisposable()

    override fun onFirstViewAttach() {
        // Subscribes before the first load, so any change reported after the first view attaches
        // leads to a reload on the main thread.
        disposables.add(cartManager.cartChangedObservable().observeOn(appSchedulers.mainThread()).subscribe { loadCart() })
        loadCart()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After disposal, any stream still running stops delivering, including those that would
        // have called unblockUi.
        disposables.dispose()
    }

    fun loadCart() {
        // The cart and its calculation are read in the same callable, so the shown lines and
        // totals come from the same read.
        disposables.add(Single.fromCallable { cartManager.get() to cartManager.calculate() }
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe({ (cart, result) ->
                viewState.showCart(cart, result, promoCodesRepository.promoCodes, cartManager.freeDeliveryFrom)
            }, RxUtils.defaultError()))
    }

    fun changeCount(line: CartItem, count: Int) {
        // Counts above maxCount are ignored: with maxCount 5, a request for 6 does nothing, while
        // 0 passes. No loadCart runs here; the redraw comes from the cartChangedObservable
        // subscription.
        if (count <= line.menuItem.maxCount) cartManager.setCount(line, count)
    }

    fun repeatOrder(orderId: Long) {
        // The UI is blocked before the request; doFinally unblocks it on success, on error and on
        // disposal.
        viewState.blockUi()
        disposables.add(repeatOrderInteractor.repeatOrder(orderId)
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .doFinally { viewState.unblockUi() }
            .subscribe({ skipped ->
                if (skipped.isNotEmpty()) viewState.showUnavailableItems(skipped)
                // Skipped dishes are reported only when there are some, and the cart is reloaded
                // after every successful repeat.
                loadCart()
            }, { viewState.showError(it) }))
    }

    fun applyPromoCode(code: String) {
        // A blank code returns before blocking the UI; the repeated code is sent trimmed, so " ABC
        // " is applied as "ABC".
        if (code.isBlank()) return
        viewState.blockUi()
        disposables.add(promoCodesRepository.applyPromoCode(code.trim())
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .doFinally { viewState.unblockUi() }
            .subscribe({
                // The field is cleared first, then the reload shows the new totals and lists the
                // code.
                viewState.onPromoCodeApplied()
                loadCart()
            }, { viewState.showPromoCodeError(it) }))
    }

    fun removePromoCode(code: String) {
        // Removal makes no request, so the cart is reloaded straight away to show the totals
        // without the code.
        promoCodesRepository.removePromoCode(code)
        loadCart()
    }

    /**
     * Checkout opens when the server finds nothing in the cart that stops the order.
     */
    fun validateCart() {
        viewState.blockUi()
        // Validation is sent with the promo codes applied now, so warnings reflect the same
        // discounts the screen shows.
        disposables.add(cartValidationInteractor.validateCart(promoCodesRepository.promoCodes)
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .doFinally { viewState.unblockUi() }
            .subscribe({ response ->
                val blocking = response.warnings.filter { it.code in BLOCKING_WARNINGS }
                // Only warnings whose code is in BLOCKING_WARNINGS stop checkout; any others are
                // dropped. With one warning of each kind, only the blocking one is shown, as its
                // description, else its title, else empty text.
                if (blocking.isEmpty()) viewState.openCheckout()
                else viewState.showWarnings(blocking.map { it.description ?: it.title.orEmpty() })
            }, { viewState.showError(it) }))
    }

    private companion object {
        /**
         * Warning codes that stop checkout; any other code lets checkout open.
         */
        val BLOCKING_WARNINGS = setOf("unavailable_menu_items", "insufficient_total_sum")
    }
}
