/*
 * Lets Moxy create or reuse SplashActivity's presenter as a LOCAL one, not shared with other
 * views: providePresenter is asked only when nothing is stored under the "presenter" tag, and bind
 * assigns the result.
 */
package com.telvavik.deliveryguru.ui.splash

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SplashActivity$$PresentersBinder` : PresenterBinder<SplashActivity>() {
    override fun getPresenterFields() = listOf(presenterBinder())

    inner class presenterBinder : PresenterField<SplashActivity>(
        "presenter",
        PresenterType.LOCAL,
        null,
        SplashPresenter::class.java,
    ) {
        override fun providePresenter(delegated: SplashActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }

        override fun bind(target: SplashActivity, presenter: MvpPresenter<*>) {
            // Throws ClassCastException if the stored presenter is not a SplashPresenter.
            target.presenter = presenter as SplashPresenter
        }
    }
}
