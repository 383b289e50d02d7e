/*
 * Connects Moxy to RestaurantsActivity's presenter field. The binder lists that one field, makes a
 * presenter through the activity when Moxy asks for one, and then assigns it to the activity.
 */
package com.telvavik.deliveryguru.ui.restaurants

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

/**
 * Binds the single "presenter" field; the activity supplies the presenter through its Hilt entry
 * point.
 */
class `RestaurantsActivity$$PresentersBinder` : PresenterBinder<RestaurantsActivity>() {
    override fun getPresenterFields() = listOf(presenterBinder())

    /**
     * The tag "presenter" with type LOCAL and a null presenter id binds the presenter to this
     * activity rather than to a shared id.
     */
    inner class presenterBinder : PresenterField<RestaurantsActivity>(
        "presenter",
        PresenterType.LOCAL,
        null,
        RestaurantsPresenter::class.java,
    ) {
        // Hands off to the activity's @ProvidePresenter method, which reads the presenter from its
        // Hilt entry point.
        override fun providePresenter(delegated: RestaurantsActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }

        // The cast fails with ClassCastException if the presenter is not a RestaurantsPresenter.
        override fun bind(target: RestaurantsActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as RestaurantsPresenter
        }
    }
}
