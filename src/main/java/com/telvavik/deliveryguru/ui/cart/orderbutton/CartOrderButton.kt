/*
 * A FrameLayout with one centred TextView, whose injected presenter is ready before this class's
 * initializers run. Window attach and detach link and unlink the presenter, which calls render
 * with the total and the enabled flag.
 */
package com.telvavik.deliveryguru.ui.cart.orderbutton

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.utils.NumberUtils
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import javax.inject.Inject

/**
 * The cart screen's button that goes on to checkout, with the cart's total; enabled only when an
 * order can be placed.
 */
@AndroidEntryPoint
class CartOrderButton : Hilt_CartOrderButton, CartOrderButtonMvpView {

    /**
     * Set by Hilt_CartOrderButton's constructor, before textView and init run.
     */
    @Inject
    lateinit var presenter: CartOrderButtonPresenter

    @Inject
    lateinit var cartManager: CartManager

    private val textView = TextView(context).apply { gravity = Gravity.CENTER }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Starts disabled, so it cannot be pressed before the first render reports that an order
        // can be placed.
        isEnabled = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The presenter then subscribes to cart changes with a leading item, so an update runs on
        // every attach.
        presenter.attachView(this)
    }

    override fun onDetachedFromWindow() {
        presenter.detachView(this)
        super.onDetachedFromWindow()
    }

    /**
     * Shows the cart again, for changes the cart does not announce (promo codes).
     */
    fun update() = presenter.update()

    override fun render(total: BigDecimal, enabled: Boolean) {
        textView.text = context.getString(R.string.cart_order_button, NumberUtils.formatPriceWithCurrency(context, total))
        isEnabled = enabled
        // Example: enabled = false sets alpha 0.5, half opacity; true restores 1.
        alpha = if (enabled) 1f else DISABLED_ALPHA
    }

    private companion object {
        const val DISABLED_ALPHA = 0.5f
    }
}
