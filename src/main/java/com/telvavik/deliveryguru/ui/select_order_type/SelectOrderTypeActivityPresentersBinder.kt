/*
 * Tells Moxy how to get and attach the single presenter of SelectOrderTypeActivity: one already
 * stored under the tag "presenter" is reused, otherwise the activity's providePresenter builds it,
 * and bind then writes it into the activity's presenter field.
 */
package com.telvavik.deliveryguru.ui.select_order_type

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SelectOrderTypeActivity$$PresentersBinder` : PresenterBinder<SelectOrderTypeActivity>() {
    override fun getPresenterFields() = listOf(presenterBinder())

    inner class presenterBinder : PresenterField<SelectOrderTypeActivity>(
        "presenter",
        PresenterType.LOCAL,
        null,
        SelectOrderTypePresenter::class.java,
    ) {
        override fun providePresenter(delegated: SelectOrderTypeActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }

        override fun bind(target: SelectOrderTypeActivity, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if another presenter type was stored under this
            // tag.
            target.presenter = presenter as SelectOrderTypePresenter
        }
    }
}
