/*
 * attachView subscribes to cart changes with one Empty item in front, and each item, on the main
 * thread, calls update. update reads the current region on the io scheduler and turns it into a
 * shipping flag. Then, on the main thread, it renders the cart's total, enabled only when that
 * flag is set and the cart has items.
 */
package com.telvavik.deliveryguru.ui.cart.orderbutton

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.repositories.RegionRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers
import com.telvavik.deliveryguru.utils.Empty
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.RxUtils
import javax.inject.Inject

/**
 * Presenter of CartOrderButton: the cart's total, and whether an order can be placed (the cart has
 * lines and the current region offers the chosen shipping type), after every cart change.
 */
@InjectViewState
class CartOrderButtonPresenter @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val cartManager: CartManager,
    private val regionRepository: RegionRepository
) : BaseMoxyPresenter<CartOrderButtonMvpView>() {

    override fun attachView(view: CartOrderButtonMvpView) {
        super.attachView(view)
        // startWith(Empty) runs update once per attach, before any cart change.
        cartManager.cartChangedObservable().startWith(Empty).observeOn(appSchedulers.mainThread())
            .subscribe { update() }.unsubscribeOnDetach()
    }

    fun update() {
        // No chosen shipping type, a region returning null for it, or an error from the region or
        // the lookup all become false, which disables the button.
        regionRepository.getCurrentRegion()
            .map { region -> Prefs.orderDetails.shippingType?.let(region::getShippingMethod) != null }
            .onErrorReturnItem(false)
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe({ shipping ->
                viewState.render(cartManager.calculate().totalPrice, shipping && cartManager.items.isNotEmpty())
            }, RxUtils.defaultError())
            .unsubscribeOnDetach()
    }
}
