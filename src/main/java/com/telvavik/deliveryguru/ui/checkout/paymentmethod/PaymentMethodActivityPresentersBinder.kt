/*
 * Tells Moxy how to create and attach the presenter of PaymentMethodActivity: one LOCAL field
 * tagged "presenter", whose instance the activity builds in its providePresenter and which bind
 * then stores in the activity's presenter property.
 */
package com.telvavik.deliveryguru.ui.checkout.paymentmethod

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `PaymentMethodActivity$$PresentersBinder` : PresenterBinder<PaymentMethodActivity>() {
    override fun getPresenterFields() = listOf(presenterBinder())

    inner class presenterBinder : PresenterField<PaymentMethodActivity>(
        "presenter",
        PresenterType.LOCAL,
        null,
        PaymentMethodPresenter::class.java,
    ) {
        // Moxy calls this only when no presenter is stored under this field's tag yet; otherwise
        // the stored one is reused.
        override fun providePresenter(delegated: PaymentMethodActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }

        override fun bind(target: PaymentMethodActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PaymentMethodPresenter
        }
    }
}
