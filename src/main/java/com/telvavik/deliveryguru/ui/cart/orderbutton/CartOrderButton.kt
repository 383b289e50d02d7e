package com.telvavik.deliveryguru.ui.cart.orderbutton

import android.content.Context
import android.util.AttributeSet
import com.telvavik.deliveryguru.cartmanager.CartManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The cart screen's button that goes on to checkout. Its behaviour comes with the cart issue.
 */
@AndroidEntryPoint
class CartOrderButton : Hilt_CartOrderButton, CartOrderButtonMvpView {

    @Inject
    lateinit var presenter: CartOrderButtonPresenter

    @Inject
    lateinit var cartManager: CartManager

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        throw NotImplementedError("Cart: CartActivity, CartPresenter, recommendations, promo codes, repeat order (job J8)")
    }
}
