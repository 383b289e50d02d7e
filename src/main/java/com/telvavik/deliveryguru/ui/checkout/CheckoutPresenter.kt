package com.telvavik.deliveryguru.ui.checkout

import com.arellomobile.mvp.InjectViewState
import com.squareup.moshi.Moshi
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.interactors.StartupInteractor
import com.telvavik.deliveryguru.data.repositories.PromoCodesRepository
import com.telvavik.deliveryguru.data.repositories.RegionRepository
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.ui.checkout.paymentmethod.GooglePaymentRouter
import com.telvavik.deliveryguru.utils.AppSchedulers
import javax.inject.Inject

/**
 * Presenter of CheckoutActivity. Its behaviour comes with the checkout issue.
 */
@InjectViewState
class CheckoutPresenter @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val checkoutInteractor: CheckoutInteractor,
    private val createOrderInteractor: CreateOrderInteractor,
    private val cartManager: CartManager,
    private val googlePaymentRouter: GooglePaymentRouter,
    private val promoCodesRepository: PromoCodesRepository,
    private val regionRepository: RegionRepository,
    private val startupInteractor: StartupInteractor,
    private val menuRepository: MenuRepository,
    private val moshi: Moshi
) : BaseMoxyPresenter<CheckoutActivityMvpView>() {

    fun updateCurrentRegion() {
        throw NotImplementedError(ISSUE)
    }

    fun saveComment(comment: String) {
        throw NotImplementedError(ISSUE)
    }

    fun loadCartItems() {
        throw NotImplementedError(ISSUE)
    }

    fun changeBonusChecked(checked: Boolean) {
        throw NotImplementedError(ISSUE)
    }

    fun changeBonusPointsConfirmed(confirmed: Boolean) {
        throw NotImplementedError(ISSUE)
    }

    fun updateBonusesPoints() {
        throw NotImplementedError(ISSUE)
    }

    fun createOrder() {
        throw NotImplementedError(ISSUE)
    }

    fun payByGoogle() {
        throw NotImplementedError(ISSUE)
    }

    fun updateStartup() {
        throw NotImplementedError(ISSUE)
    }

    fun validateCart() {
        throw NotImplementedError(ISSUE)
    }

    fun reloadCalculator() {
        throw NotImplementedError(ISSUE)
    }

    fun updateDataOnTotalSumChanged() {
        throw NotImplementedError(ISSUE)
    }

    fun clearDeletedItems() {
        throw NotImplementedError(ISSUE)
    }

    fun requestCalculatorReload() {
        throw NotImplementedError(ISSUE)
    }

    private companion object {
        const val ISSUE = "Checkout, payment method, delivery details, time, online payment, success screen (jobs J9, J10)"
    }
}
