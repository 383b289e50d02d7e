/*
 * Tells Moxy how to create and attach the presenter of CheckoutSuccessActivity: one LOCAL field
 * tagged "presenter", whose instance the activity builds in its providePresenter and which bind
 * then stores in the activity's presenter property.
 */
package com.telvavik.deliveryguru.ui.checkout

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `CheckoutSuccessActivity$$PresentersBinder` : PresenterBinder<CheckoutSuccessActivity>() {
    override fun getPresenterFields() = listOf(presenterBinder())

    inner class presenterBinder : PresenterField<CheckoutSuccessActivity>(
        "presenter",
        PresenterType.LOCAL,
        null,
        CheckoutSuccessPresenter::class.java,
    ) {
        // Moxy calls this only when no presenter is stored under this field's tag yet; otherwise
        // the stored one is reused.
        override fun providePresenter(delegated: CheckoutSuccessActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }

        override fun bind(target: CheckoutSuccessActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CheckoutSuccessPresenter
        }
    }
}
