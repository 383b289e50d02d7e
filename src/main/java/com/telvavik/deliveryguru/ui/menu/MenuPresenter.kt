package com.telvavik.deliveryguru.ui.menu

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers
import com.telvavik.deliveryguru.utils.RxUtils
import javax.inject.Inject

/**
 * Presenter of MenuActivity: the cart button's count, and the choices made in the groups list.
 */
@InjectViewState
class MenuPresenter @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val cartManager: CartManager,
    private val menuGroupSelector: MenuGroupSelector
) : BaseMoxyPresenter<MenuMvpView>() {

    /**
     * The streams are followed while a view is attached (the activity is started).
     */
    override fun attachView(view: MenuMvpView) {
        super.attachView(view)
        viewState.onCartChanged(cartCount())
        cartManager.cartChangedObservable()
            .observeOn(appSchedulers.mainThread())
            .subscribe({ viewState.onCartChanged(cartCount()) }, RxUtils.defaultError())
            .unsubscribeOnDetach()
        menuGroupSelector.menuSelectedObservable()
            .subscribe({ viewState.closeMenuGroups() }, RxUtils.defaultError())
            .unsubscribeOnDetach()
        menuGroupSelector.searchClickedObservable()
            .subscribe({ viewState.openSearch() }, RxUtils.defaultError())
            .unsubscribeOnDetach()
    }

    private fun cartCount(): Int = cartManager.items.sumOf { it.cartRecord.count }
}
