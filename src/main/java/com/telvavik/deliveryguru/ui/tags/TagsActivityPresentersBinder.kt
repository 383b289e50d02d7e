/*
 * Lets Moxy create or reuse TagsActivity's presenter: a presenter stored under the "presenter" tag
 * is taken as is, otherwise providePresenter is called, and bind puts the result into the
 * activity's field.
 */
package com.telvavik.deliveryguru.ui.tags

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `TagsActivity$$PresentersBinder` : PresenterBinder<TagsActivity>() {
    override fun getPresenterFields() = listOf(presenterBinder())

    inner class presenterBinder : PresenterField<TagsActivity>(
        "presenter",
        PresenterType.LOCAL,
        null,
        TagsPresenter::class.java,
    ) {
        override fun providePresenter(delegated: TagsActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }

        override fun bind(target: TagsActivity, presenter: MvpPresenter<*>) {
            // Throws ClassCastException if the stored presenter is not a TagsPresenter.
            target.presenter = presenter as TagsPresenter
        }
    }
}
