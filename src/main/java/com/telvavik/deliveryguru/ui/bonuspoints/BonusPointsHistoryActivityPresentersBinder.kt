/*
 * Tells Moxy how to obtain BonusPointsHistoryActivity's presenter and how to write it into that
 * activity's presenter field.
 */
package com.telvavik.deliveryguru.ui.bonuspoints

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

/**
 * Binds the single "presenter" field; the activity supplies the presenter through its Hilt entry
 * point.
 */
class `BonusPointsHistoryActivity$$PresentersBinder` : PresenterBinder<BonusPointsHistoryActivity>() {
    /**
     * Builds a new single-entry list on each call.
     */
    override fun getPresenterFields() = listOf(presenterBinder())

    inner class presenterBinder : PresenterField<BonusPointsHistoryActivity>(
        "presenter",
        PresenterType.LOCAL,
        null,
        BonusPointsHistoryPresenter::class.java,
    ) {
        // Reached only when no presenter is stored for this field yet.
        override fun providePresenter(delegated: BonusPointsHistoryActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }

        // Runs for every activity instance, including one recreated after a configuration change.
        override fun bind(target: BonusPointsHistoryActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as BonusPointsHistoryPresenter
        }
    }
}
