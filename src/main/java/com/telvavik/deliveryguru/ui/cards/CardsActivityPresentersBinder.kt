/*
 * Connects CardsActivity to Moxy by declaring one locally scoped CardsPresenter field. It gets the
 * instance from the activity's providePresenter and writes it back into the activity's presenter
 * property.
 */
package com.telvavik.deliveryguru.ui.cards

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `CardsActivity$$PresentersBinder` : PresenterBinder<CardsActivity>() {
    override fun getPresenterFields() = listOf(presenterBinder())

    inner class presenterBinder : PresenterField<CardsActivity>(
        "presenter",
        PresenterType.LOCAL,
        null,
        CardsPresenter::class.java,
    ) {
        override fun providePresenter(delegated: CardsActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }

        override fun bind(target: CardsActivity, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter returns a CardsPresenter.
            target.presenter = presenter as CardsPresenter
        }
    }
}
