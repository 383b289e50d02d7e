/*
 * Lets Moxy's delegate fill CartActivity's one presenter field: the activity builds the
 * CartPresenter, and bind stores it in the activity's presenter property.
 */
package com.telvavik.deliveryguru.ui.cart

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `CartActivity$$PresentersBinder` : PresenterBinder<CartActivity>() {
    override fun getPresenterFields() = listOf(presenterBinder())

    /**
     * LOCAL ties the presenter to this activity's own delegate instead of sharing it with other
     * screens.
     */
    inner class presenterBinder : PresenterField<CartActivity>(
        "presenter",
        PresenterType.LOCAL,
        null,
        CartPresenter::class.java,
    ) {
        override fun providePresenter(delegated: CartActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }

        override fun bind(target: CartActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CartPresenter
        }
    }
}
