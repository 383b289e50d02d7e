package com.telvavik.deliveryguru.ui.checkout

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

/**
 * Shown once an order is placed. Its behaviour comes with the checkout issue.
 */
@AndroidEntryPoint
class CheckoutSuccessActivity : Hilt_CheckoutSuccessActivity(), CheckoutSuccessMvpView {

    @InjectPresenter
    lateinit var presenter: CheckoutSuccessPresenter

    @ProvidePresenter
    fun providePresenter(): CheckoutSuccessPresenter =
        EntryPointAccessors.fromActivity(this, AppActivityComponent::class.java).checkoutSuccessPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        throw NotImplementedError(ISSUE)
    }

    override fun onDataLoaded(region: Region, order: Order) {
        throw NotImplementedError(ISSUE)
    }

    companion object {
        private const val ISSUE = "Checkout, payment method, delivery details, time, online payment, success screen (jobs J9, J10)"
        private const val PARAM_ORDER_ID = "PARAM_ORDER_ID"
        private const val PARAM_DELIVERY_TIME = "PARAM_DELIVERY_TIME"

        /**
         * @param deliveryTime the expected delivery time in ms, or 0 when none is known
         */
        fun createIntent(context: Context, orderId: Long, deliveryTime: Long): Intent =
            Intent(context, CheckoutSuccessActivity::class.java)
                .putExtra(PARAM_ORDER_ID, orderId)
                .putExtra(PARAM_DELIVERY_TIME, deliveryTime)
    }
}
