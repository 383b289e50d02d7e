/*
 * Connects FeedbackActivity's presenter field to Moxy. The field is declared LOCAL with no tag,
 * the instance comes from the activity's providePresenter, and bind writes it back into the
 * lateinit field.
 */
package com.telvavik.deliveryguru.ui.about

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

/**
 * Binds the single "presenter" field; the activity supplies the presenter through its Hilt entry
 * point.
 */
class `FeedbackActivity$$PresentersBinder` : PresenterBinder<FeedbackActivity>() {
    override fun getPresenterFields() = listOf(presenterBinder())

    inner class presenterBinder : PresenterField<FeedbackActivity>(
        "presenter",
        PresenterType.LOCAL,
        null,
        FeedbackPresenter::class.java,
    ) {
        override fun providePresenter(delegated: FeedbackActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }

        override fun bind(target: FeedbackActivity, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter returns a FeedbackPresenter.
            target.presenter = presenter as FeedbackPresenter
        }
    }
}
