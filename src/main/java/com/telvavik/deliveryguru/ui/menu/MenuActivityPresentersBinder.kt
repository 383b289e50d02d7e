/*
 * Tells the MVP library how MenuActivity gets its presenter: one field, tagged "presenter",
 * created through the activity's own providePresenter and written back into its presenter
 * property.
 */
package com.telvavik.deliveryguru.ui.menu

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `MenuActivity$$PresentersBinder` : PresenterBinder<MenuActivity>() {
    override fun getPresenterFields() = listOf(presenterBinder())

    inner class presenterBinder : PresenterField<MenuActivity>(
        "presenter",
        PresenterType.LOCAL,
        null,
        MenuPresenter::class.java,
    ) {
        override fun providePresenter(delegated: MenuActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }

        override fun bind(target: MenuActivity, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared for MenuPresenter::class.java above.
            target.presenter = presenter as MenuPresenter
        }
    }
}
