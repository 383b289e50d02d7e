/*
 * Tells Moxy how to create and assign the single presenter of ProfileActivity. getPresenterFields
 * returns one field. That field's providePresenter asks the activity for a new presenter, and its
 * bind casts the presenter and stores it in the activity's presenter property.
 */
package com.telvavik.deliveryguru.ui.profile

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ProfileActivity$$PresentersBinder` : PresenterBinder<ProfileActivity>() {
    inner class presenterBinder : PresenterField<ProfileActivity>("presenter", PresenterType.LOCAL, null, ProfilePresenter::class.java) {

        override fun bind(target: ProfileActivity, presenter: MvpPresenter<*>) {
            // The cast fails with ClassCastException if Moxy passes any other presenter type.
            target.presenter = presenter as ProfilePresenter
        }

        override fun providePresenter(delegated: ProfileActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<ProfileActivity>> {
        val presenterFields = ArrayList<PresenterField<ProfileActivity>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }
}
