/*
 * Connects EditProfileActivity to its presenter for the Moxy MVP library. getPresenterFields
 * returns one field descriptor. Through it, the activity's providePresenter creates an
 * EditProfilePresenter, and bind stores the result in the activity's presenter property.
 */
package com.telvavik.deliveryguru.ui.editprofile

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import java.util.ArrayList

/**
 * Binder for [EditProfileActivity].
 */
class `EditProfileActivity$$PresentersBinder` : PresenterBinder<EditProfileActivity>() {
  override fun getPresenterFields(): List<PresenterField<EditProfileActivity>> {
    val presenterBinders = ArrayList<PresenterField<EditProfileActivity>>(1)
    presenterBinders.add(presenterBinder())
    return presenterBinders
  }

  /**
   * Binder for [EditProfileActivity.presenter].
   */
  inner class presenterBinder : PresenterField<EditProfileActivity>(
      "presenter",
      PresenterType.LOCAL,
      null,
      EditProfilePresenter::class.java
  ) {
    override fun bind(target: EditProfileActivity, presenter: MvpPresenter<*>?) {
      // The cast throws if the supplied presenter is not an EditProfilePresenter, so only
      // instances from providePresenter fit here.
      target.presenter = presenter as EditProfilePresenter
    }

    override fun providePresenter(delegated: EditProfileActivity): MvpPresenter<*> {
      return delegated.providePresenter()
    }
  }
}
