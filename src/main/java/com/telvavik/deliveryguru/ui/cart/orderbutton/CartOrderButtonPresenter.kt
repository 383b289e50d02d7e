package com.telvavik.deliveryguru.ui.cart.orderbutton

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.repositories.RegionRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers
import javax.inject.Inject

/**
 * Presenter of CartOrderButton. Its behaviour comes with the cart issue.
 */
@InjectViewState
class CartOrderButtonPresenter @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val cartManager: CartManager,
    private val regionRepository: RegionRepository
) : BaseMoxyPresenter<CartOrderButtonMvpView>()
