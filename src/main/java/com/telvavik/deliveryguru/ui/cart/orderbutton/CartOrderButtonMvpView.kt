/*
 * Contract the presenter drives: one call with total and enabled state.
 */
package com.telvavik.deliveryguru.ui.cart.orderbutton

import com.arellomobile.mvp.MvpView
import java.math.BigDecimal

interface CartOrderButtonMvpView : MvpView {
    fun render(total: BigDecimal, enabled: Boolean)
}
