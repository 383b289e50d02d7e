package com.telvavik.deliveryguru.ui.widget.cartview

import androidx.lifecycle.Lifecycle
import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers
import javax.inject.Inject

/**
 * Presenter of CartView (injected into it and attached by hand), following the cart while the
 * hosting activity's lifecycle allows.
 */
@InjectViewState
class CartViewPresenter @Inject constructor(
    private val cartManager: CartManager,
    private val appSchedulers: AppSchedulers,
    private val lifecycle: Lifecycle
) : BaseMoxyPresenter<CartViewMvpView>()
