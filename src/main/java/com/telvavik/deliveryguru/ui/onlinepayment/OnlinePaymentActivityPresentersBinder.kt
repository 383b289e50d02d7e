/*
 * Gives the MVP library this activity's single presenter field: one local presenter named
 * "presenter" of type OnlinePaymentPresenter, created through the activity's providePresenter and
 * assigned back to its lateinit presenter field.
 */
package com.telvavik.deliveryguru.ui.onlinepayment

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `OnlinePaymentActivity$$PresentersBinder` : PresenterBinder<OnlinePaymentActivity>() {
	override fun getPresenterFields(): List<PresenterField<OnlinePaymentActivity>> {
		val presenters = ArrayList<PresenterField<OnlinePaymentActivity>>(1)
		presenters.add(presenterBinder())
		return presenters
	}

	inner class presenterBinder : PresenterField<OnlinePaymentActivity>("presenter", PresenterType.LOCAL, null, OnlinePaymentPresenter::class.java) {
		override fun bind(target: OnlinePaymentActivity, presenter: MvpPresenter<*>?) {
			target.presenter = presenter as OnlinePaymentPresenter
		}

		override fun providePresenter(delegated: OnlinePaymentActivity): MvpPresenter<*> {
			return delegated.providePresenter()
		}
	}
}
