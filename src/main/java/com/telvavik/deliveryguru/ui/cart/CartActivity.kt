package com.telvavik.deliveryguru.ui.cart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

/**
 * The cart. Its behaviour comes with the cart issue.
 */
@AndroidEntryPoint
class CartActivity : Hilt_CartActivity(), CartMvpView {

    @InjectPresenter
    lateinit var presenter: CartPresenter

    @ProvidePresenter
    fun providePresenter(): CartPresenter =
        EntryPointAccessors.fromActivity(this, AppActivityComponent::class.java).cartActivityPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        throw NotImplementedError("Cart: CartActivity, CartPresenter, recommendations, promo codes, repeat order (job J8)")
    }

    companion object {
        private const val PARAM_REPEAT_ORDER_ID = "PARAM_REPEAT_ORDER_ID"

        /**
         * Opens the cart after putting the lines of the order into it again.
         */
        fun createRepeatOrderIntent(context: Context, orderId: Long): Intent =
            Intent(context, CartActivity::class.java)
                .putExtra(PARAM_REPEAT_ORDER_ID, orderId)
    }
}
