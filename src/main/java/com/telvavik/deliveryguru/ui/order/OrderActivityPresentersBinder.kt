/*
 * Tells Moxy how OrderActivity's presenter field is filled. There is one local presenter of class
 * OrderPresenter, with no tag. The activity creates it, and this binder assigns it back to the
 * activity.
 */
package com.telvavik.deliveryguru.ui.order

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `OrderActivity$$PresentersBinder` : PresenterBinder<OrderActivity>() {
    /**
     * Each call builds a new list holding a new field binder.
     */
    override fun getPresenterFields() = listOf(presenterBinder())

    inner class presenterBinder : PresenterField<OrderActivity>(
        "presenter",
        PresenterType.LOCAL,
        null,
        OrderPresenter::class.java,
    ) {
        // Creation is left entirely to OrderActivity.providePresenter(); this binder only forwards
        // the call.
        override fun providePresenter(delegated: OrderActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }

        override fun bind(target: OrderActivity, presenter: MvpPresenter<*>) {
            // Throws ClassCastException if the presenter passed in is not an OrderPresenter.
            target.presenter = presenter as OrderPresenter
        }
    }
}
