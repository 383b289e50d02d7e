package com.telvavik.deliveryguru.ui.cart

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.interactors.CartValidationInteractor
import com.telvavik.deliveryguru.data.repositories.PromoCodesRepository
import com.telvavik.deliveryguru.data.repositories.RegionRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers
import javax.inject.Inject

/**
 * Presenter of CartActivity. Its behaviour comes with the cart issue.
 */
@InjectViewState
class CartPresenter @Inject constructor(
    private val cartManager: CartManager,
    private val appSchedulers: AppSchedulers,
    private val repeatOrderInteractor: RepeatOrderInteractor,
    private val promoCodesRepository: PromoCodesRepository,
    private val regionRepository: RegionRepository,
    private val cartValidationInteractor: CartValidationInteractor
) : BaseMoxyPresenter<CartMvpView>()
