/*
 * Tells Moxy how to create and attach the presenter of DeliveryAddressActivity: one LOCAL field
 * tagged "presenter", whose instance the activity builds in its providePresenter and which bind
 * then stores in the activity's presenter property.
 */
package com.telvavik.deliveryguru.ui.checkout.shipping

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `DeliveryAddressActivity$$PresentersBinder` : PresenterBinder<DeliveryAddressActivity>() {
    override fun getPresenterFields() = listOf(presenterBinder())

    inner class presenterBinder : PresenterField<DeliveryAddressActivity>(
        "presenter",
        PresenterType.LOCAL,
        null,
        DeliveryAddressPresenter::class.java,
    ) {
        // Moxy calls this only when no presenter is stored under this field's tag yet; otherwise
        // the stored one is reused.
        override fun providePresenter(delegated: DeliveryAddressActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }

        override fun bind(target: DeliveryAddressActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as DeliveryAddressPresenter
        }
    }
}
