/*
 * Moxy presenter binder for EventsActivity, mapping its presenter field to a provider and a
 * setter.
 */
package com.telvavik.deliveryguru.ui.events

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

/**
 * Binds the single "presenter" field; the activity supplies the presenter through its Hilt entry
 * point.
 */
class `EventsActivity$$PresentersBinder` : PresenterBinder<EventsActivity>() {
    override fun getPresenterFields() = listOf(presenterBinder())

    /**
     * A local presenter with no fixed id, tagged by the field name "presenter".
     */
    inner class presenterBinder : PresenterField<EventsActivity>(
        "presenter",
        PresenterType.LOCAL,
        null,
        EventsPresenter::class.java,
    ) {
        override fun providePresenter(delegated: EventsActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }

        override fun bind(target: EventsActivity, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter returns an EventsPresenter for this field.
            target.presenter = presenter as EventsPresenter
        }
    }
}
