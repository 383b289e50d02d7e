/*
 * Tells the MVP library how EditModifiersActivity gets its presenter: one field tagged
 * "presenter", of type LOCAL with no id, created by the activity's providePresenter and assigned
 * back into its presenter property.
 */
package com.telvavik.deliveryguru.ui.modifiers

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `EditModifiersActivity$$PresentersBinder` : PresenterBinder<EditModifiersActivity>() {
    override fun getPresenterFields() = listOf(presenterBinder())

    inner class presenterBinder : PresenterField<EditModifiersActivity>(
        "presenter",
        PresenterType.LOCAL,
        null,
        EditModifiersPresenter::class.java,
    ) {
        override fun providePresenter(delegated: EditModifiersActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }

        override fun bind(target: EditModifiersActivity, presenter: MvpPresenter<*>) {
            // The cast matches the EditModifiersPresenter class declared for this field above.
            target.presenter = presenter as EditModifiersPresenter
        }
    }
}
