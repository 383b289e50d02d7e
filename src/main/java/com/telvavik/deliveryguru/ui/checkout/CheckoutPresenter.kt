/*
 * Drives the checkout screen: prices, bonus points, cart validation and order creation, with
 * results sent to the view state. Cart changes flow from cartManager.cartChangedObservable into
 * updatePrices, which calculates on io and sends prices and bonus figures to the view on the main
 * thread. Those subscriptions go into disposables and live until onDestroy. Every other request is
 * tied to the view with unsubscribeOnDetach. The order details shared with CheckoutInteractor and
 * CreateOrderInteractor live in Prefs.orderDetails, so any change made here alters the next
 * calculation and the order sent.
 */
package com.telvavik.deliveryguru.ui.checkout

import com.arellomobile.mvp.InjectViewState
import com.squareup.moshi.Moshi
import com.telvavik.deliveryguru.cartmanager.CalculatorResult
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.api.models.PaymentMethod
import com.telvavik.deliveryguru.data.interactors.StartupInteractor
import com.telvavik.deliveryguru.data.repositories.PromoCodesRepository
import com.telvavik.deliveryguru.data.repositories.RegionRepository
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.ui.checkout.paymentmethod.GooglePaymentRouter
import com.telvavik.deliveryguru.utils.AppSchedulers
import com.telvavik.deliveryguru.utils.Prefs
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

/**
 * Presenter of CheckoutActivity: prices and bonus points from the cart, the order details kept in
 * Prefs, and order creation.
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

    /** Lives as long as the presenter, so prices follow the cart while the view is away. */
    private val disposables = CompositeDisposable()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Every cart change triggers a fresh calculation; updatePrices then moves the work to io
        // itself.
        disposables.add(cartManager.cartChangedObservable()
            .observeOn(appSchedulers.mainThread())
            .subscribe { updatePrices() })
        cartManager.reloadCalculator()
        loadCartItems()
        // A remembered Google Pay choice is dropped when Google Pay cannot be used here.
        if (Prefs.orderDetails.paymentMethod?.type == PaymentMethod.ANDROID_PAY) {
            // No scheduler is set, and an error is only logged, which keeps the remembered choice.
            disposables.add(googlePaymentRouter.isAvailableSingle().subscribe({ available ->
                if (!available) {
                    // Assigning the changed details back hands them to the Prefs.orderDetails
                    // setter.
                    Prefs.orderDetails = Prefs.orderDetails.apply { paymentMethod = null }
                    // The separately stored payment method is cleared as well, so neither place
                    // still holds Google Pay.
                    Prefs.paymentMethod = null
                    viewState.renderGPayDisable()
                }
            }, Timber::e))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the cart-change subscription and any price calculation still running.
        disposables.dispose()
    }

    fun updateCurrentRegion() {
        // Registers this same call; both outcomes below remove it again.
        setAttachmentTask { updateCurrentRegion() }
        // The region and the prices are fetched in one chain, so calculate also runs on io.
        regionRepository.getCurrentRegion()
            .map { it to checkoutInteractor.calculate() }
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe({ (region, result) ->
                removeAttachmentTask()
                viewState.onCurrentRegionLoaded(region)
                showPrices(result)
            }, {
                Timber.e(it)
                removeAttachmentTask()
                // Any failure, including one from calculate, is shown as a price error.
                viewState.showCalculateError()
            })
            .unsubscribeOnDetach()
    }

    fun saveComment(comment: String) {
        Prefs.orderDetails = Prefs.orderDetails.apply { this.comment = comment }
    }

    fun loadCartItems() {
        // getCart blocks, so it is wrapped to run on io.
        Single.fromCallable { checkoutInteractor.getCart() }
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe({ viewState.updateCartItems(it) }, { Timber.e(it) })
            .unsubscribeOnDetach()
    }

    /**
     * Spending points is confirmed first when it would drop discounts or promo codes.
     */
    fun changeBonusChecked(checked: Boolean) {
        // Only turning points on can need confirmation; turning them off applies at once.
        if (checked && checkoutInteractor.pointsDropDiscounts()) {
            viewState.showDisableDiscountsAndPromoCodesConfirmation(checkoutInteractor.hasPromoCodes())
        } else {
            changeBonusPointsConfirmed(checked)
        }
    }

    /**
     * Called with the confirmation's answer; false leaves points off.
     */
    fun changeBonusPointsConfirmed(confirmed: Boolean) {
        Prefs.orderDetails = Prefs.orderDetails.apply { usingPoints = confirmed }
        updatePrices()
    }

    /**
     * Shows the bonus box and prices again as the order details have them.
     */
    fun updateBonusesPoints() {
        updatePrices()
    }

    fun createOrder() {
        viewState.blockUi()
        // Read before the request, so the view gets the time that was set when the order was
        // placed.
        val desiredAt = Prefs.orderDetails.desiredAt
        createOrderInteractor.createOrder()
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe({ order ->
                viewState.unblockUi()
                // Once the order exists, its comment is cleared from the order details and from
                // the view.
                saveComment("")
                viewState.clearComment()
                viewState.onOrderCreated(order, desiredAt)
            }, {
                Timber.e(it)
                viewState.unblockUi()
                viewState.onOrderCreationError(it)
            })
            .unsubscribeOnDetach()
    }

    /**
     * The wallet here answers only whether Google Pay can be used; when it cannot, the view says
     * so and the order waits for another payment method.
     */
    fun payByGoogle() {
        // Both an answer of false and an error disable Google Pay in the view.
        googlePaymentRouter.isAvailableSingle()
            .subscribe({ if (!it) viewState.renderGPayDisable() }, {
                Timber.e(it)
                viewState.renderGPayDisable()
            })
            .unsubscribeOnDetach()
    }

    /**
     * Loads the startup data again (regions, working hours) and passes the current region on.
     */
    fun updateStartup() {
        // The region is fetched only after the data refresh completes; failures are only logged.
        startupInteractor.updateData()
            .andThen(regionRepository.getCurrentRegion())
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe({ viewState.onCurrentRegionLoaded(it) }, Timber::e)
            .unsubscribeOnDetach()
    }

    fun validateCart() {
        viewState.blockUi()
        checkoutInteractor.validateCart()
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe({
                viewState.unblockUi()
                viewState.onCartValidationResult(it)
                // The cart is read again so that the view shows it as it is after validation.
                loadCartItems()
            }, {
                Timber.e(it)
                viewState.unblockUi()
                viewState.onCartValidationError(it)
            })
            .unsubscribeOnDetach()
    }

    fun reloadCalculator() {
        // Does the same as requestCalculatorReload.
        cartManager.reloadCalculator()
    }

    /**
     * The server's total moved: the cart is validated again for the new total, and the prices
     * follow the calculator reloaded.
     */
    fun updateDataOnTotalSumChanged() {
        // The reload is started here but not waited for before validation.
        cartManager.reloadCalculator()
        // No blockUi here; failures go to the general onError.
        checkoutInteractor.validateCart()
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe({ loadCartItems() }, { viewState.onError(it) })
            .unsubscribeOnDetach()
    }

    /**
     * Validation takes the dishes the server refused out of the cart.
     */
    fun clearDeletedItems() {
        // unblockUi follows in both outcomes, so the screen is never left blocked.
        viewState.blockUi()
        checkoutInteractor.validateCart()
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe({
                viewState.unblockUi()
                viewState.deletedItemsRemoved()
            }, {
                viewState.unblockUi()
                viewState.onError(it)
            })
            .unsubscribeOnDetach()
    }

    fun requestCalculatorReload() {
        cartManager.reloadCalculator()
    }

    private fun updatePrices() {
        // Kept in disposables rather than tied to the view, so prices are computed even while the
        // view is detached.
        Single.fromCallable { checkoutInteractor.calculate() }
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe({ showPrices(it) }, {
                Timber.e(it)
                viewState.showCalculateError()
            })
            .let(disposables::add)
    }

    private fun showPrices(result: CalculatorResult) {
        viewState.updatePrices(result)
        // Runs another calculation with the full balance, here on the main thread where showPrices
        // is called.
        val bonus = checkoutInteractor.bonusModel(result)
        viewState.renderBonusChooseBox(bonus)
        // Both bonus views get the same model.
        viewState.renderBonusPayment(bonus)
    }
}
