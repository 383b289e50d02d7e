/*
 * Sits between the order button's presenter and its views. Each render call becomes a command that
 * is sent to every attached view and also kept in the queue, so a view that attaches later is
 * replayed the last total and enabled flag.
 */
package com.telvavik.deliveryguru.ui.cart.orderbutton

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import java.math.BigDecimal

class `CartOrderButtonMvpView$$State` : MvpViewState<CartOrderButtonMvpView>(), CartOrderButtonMvpView {
    override fun render(total: BigDecimal, enabled: Boolean) {
        val command = RenderCommand(total, enabled)
        // The command is queued before the check for views, so a render made while no view is
        // attached is not lost.
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.render(total, enabled)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * AddToEndSingleStrategy keeps only the newest render in the queue.
     */
    inner class RenderCommand(val total: BigDecimal, val enabled: Boolean) : ViewCommand<CartOrderButtonMvpView>("render", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CartOrderButtonMvpView) {
            mvpView.render(total, enabled)
        }
    }
}
