package com.telvavik.deliveryguru.ui.menu

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers
import javax.inject.Inject

/**
 * Presenter of MenuActivity. Its behaviour comes with the menu screen issue.
 */
@InjectViewState
class MenuPresenter @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val cartManager: CartManager,
    private val menuGroupSelector: MenuGroupSelector
) : BaseMoxyPresenter<MenuMvpView>()
