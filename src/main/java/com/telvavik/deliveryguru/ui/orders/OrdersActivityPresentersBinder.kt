/*
 * Tells Moxy how OrdersActivity's presenter field is filled. There is one local presenter of class
 * OrdersPresenter, with no tag. The activity creates it, and this binder assigns it back to the
 * activity.
 */
package com.telvavik.deliveryguru.ui.orders

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `OrdersActivity$$PresentersBinder` : PresenterBinder<OrdersActivity>() {
    override fun getPresenterFields() = listOf(presenterBinder())

    inner class presenterBinder : PresenterField<OrdersActivity>(
        "presenter",
        PresenterType.LOCAL,
        null,
        OrdersPresenter::class.java,
    ) {
        // Creation is left entirely to OrdersActivity.providePresenter(); this binder only
        // forwards the call.
        override fun providePresenter(delegated: OrdersActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }

        override fun bind(target: OrdersActivity, presenter: MvpPresenter<*>) {
            // Throws ClassCastException if the presenter passed in is not an OrdersPresenter.
            target.presenter = presenter as OrdersPresenter
        }
    }
}
