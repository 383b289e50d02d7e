/*
 * Connects Moxy to RestaurantActivity's presenter field. Moxy reads the field list from this
 * binder, gets a presenter through providePresenter when it needs a new one, and then passes that
 * presenter to bind.
 */
package com.telvavik.deliveryguru.ui.restaurant

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

/**
 * Binds the single "presenter" field; the activity supplies the presenter through its Hilt entry
 * point.
 */
class `RestaurantActivity$$PresentersBinder` : PresenterBinder<RestaurantActivity>() {
    override fun getPresenterFields() = listOf(presenterBinder())

    /**
     * The tag "presenter" names the field. LOCAL with a null presenter id ties the presenter to
     * this activity rather than to a shared id.
     */
    inner class presenterBinder : PresenterField<RestaurantActivity>(
        "presenter",
        PresenterType.LOCAL,
        null,
        RestaurantActivityPresenter::class.java,
    ) {
        // Delegates to the activity's @ProvidePresenter method, which reads the presenter from the
        // activity's Hilt entry point.
        override fun providePresenter(delegated: RestaurantActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }

        // The cast throws ClassCastException if a presenter of any other class is passed in for
        // this field.
        override fun bind(target: RestaurantActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as RestaurantActivityPresenter
        }
    }
}
