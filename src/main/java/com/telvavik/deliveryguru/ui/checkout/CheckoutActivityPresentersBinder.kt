/*
 * Tells Moxy how to create and attach the presenter of CheckoutActivity: one LOCAL field tagged
 * "presenter", whose instance the activity builds in its providePresenter and which bind then
 * stores in the activity's presenter property.
 */
package com.telvavik.deliveryguru.ui.checkout

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `CheckoutActivity$$PresentersBinder` : PresenterBinder<CheckoutActivity>() {
    override fun getPresenterFields() = listOf(presenterBinder())

    inner class presenterBinder : PresenterField<CheckoutActivity>(
        "presenter",
        PresenterType.LOCAL,
        null,
        CheckoutPresenter::class.java,
    ) {
        // Moxy calls this only when no presenter is stored under this field's tag yet; otherwise
        // the stored one is reused.
        override fun providePresenter(delegated: CheckoutActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }

        override fun bind(target: CheckoutActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CheckoutPresenter
        }
    }
}
