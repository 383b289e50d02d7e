/*
 * Tells Moxy how to obtain AuthActivity's presenter and how to write it into the activity's
 * presenter field.
 */
package com.telvavik.deliveryguru.ui.auth

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

/**
 * Binds the single "presenter" field; the activity supplies the presenter through its Hilt entry
 * point.
 */
class `AuthActivity$$PresentersBinder` : PresenterBinder<AuthActivity>() {
    override fun getPresenterFields() = listOf(presenterBinder())

    /**
     * LOCAL with a null id keeps the presenter with this activity's delegate, not shared by id.
     */
    inner class presenterBinder : PresenterField<AuthActivity>(
        "presenter",
        PresenterType.LOCAL,
        null,
        AuthPresenter::class.java,
    ) {
        // Called only when Moxy holds no stored presenter for this field.
        override fun providePresenter(delegated: AuthActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }

        override fun bind(target: AuthActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AuthPresenter
        }
    }
}
