package com.telvavik.deliveryguru.ui.orders

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.repositories.OrderRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers
import javax.inject.Inject

/**
 * Presenter of OrdersActivity. Its behaviour comes with the orders issue.
 */
@InjectViewState
class OrdersPresenter @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val orderRepository: OrderRepository
) : BaseMoxyPresenter<OrdersMvpView>()
