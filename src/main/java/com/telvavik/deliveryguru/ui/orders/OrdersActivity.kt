package com.telvavik.deliveryguru.ui.orders

import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

/**
 * The order history. Its behaviour comes with the orders issue.
 */
@AndroidEntryPoint
class OrdersActivity : Hilt_OrdersActivity(), OrdersMvpView {

    @InjectPresenter
    lateinit var presenter: OrdersPresenter

    @ProvidePresenter
    fun providePresenter(): OrdersPresenter =
        EntryPointAccessors.fromActivity(this, AppActivityComponent::class.java).ordersPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        throw NotImplementedError("Orders: OrdersActivity and OrderActivity (job J12)")
    }
}
