package com.telvavik.deliveryguru.ui.widget.cartview

import android.content.Context
import android.util.AttributeSet
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Cart summary view. Its presenter is injected from the constructor by Hilt_CartView, so the
 * hosting activity must be a Hilt activity.
 */
@AndroidEntryPoint
class CartView : Hilt_CartView, CartViewMvpView {

    @Inject
    lateinit var presenter: CartViewPresenter

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
