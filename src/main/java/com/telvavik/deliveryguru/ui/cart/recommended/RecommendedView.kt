package com.telvavik.deliveryguru.ui.cart.recommended

import android.content.Context
import android.util.AttributeSet
import com.telvavik.deliveryguru.cartmanager.CartManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The dishes recommended on the cart screen. Its behaviour comes with the cart issue.
 */
@AndroidEntryPoint
class RecommendedView : Hilt_RecommendedView, RecommendedMvpView {

    @Inject
    lateinit var presenter: RecommendedPresenter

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
