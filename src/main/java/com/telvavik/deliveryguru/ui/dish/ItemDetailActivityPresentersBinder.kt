/*
 * Tells the MVP framework how to create and attach the activity's presenter field. The single
 * listed field asks the activity itself to create the presenter through providePresenter, and bind
 * stores the framework's instance back into target.presenter.
 */
package com.telvavik.deliveryguru.ui.dish

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ItemDetailActivity$$PresentersBinder` : PresenterBinder<ItemDetailActivity>() {
    override fun getPresenterFields() = listOf(presenterBinder())

    inner class presenterBinder : PresenterField<ItemDetailActivity>(
        "presenter",
        PresenterType.LOCAL,
        null,
        ItemDetailActivityPresenter::class.java,
    ) {
        override fun providePresenter(delegated: ItemDetailActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }

        override fun bind(target: ItemDetailActivity, presenter: MvpPresenter<*>) {
            // The cast throws if the framework hands over any other presenter type.
            target.presenter = presenter as ItemDetailActivityPresenter
        }
    }
}
