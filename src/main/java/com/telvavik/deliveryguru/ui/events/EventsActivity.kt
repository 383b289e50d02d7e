package com.telvavik.deliveryguru.ui.events

import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

/**
 * Drawer screen of news (extra "IS_NEWS" = true) or promo actions (no extra).
 */
@AndroidEntryPoint
class EventsActivity : Hilt_EventsActivity(), EventsMvpView {

    @InjectPresenter
    lateinit var presenter: EventsPresenter

    @ProvidePresenter
    fun providePresenter(): EventsPresenter =
        EntryPointAccessors.fromActivity(this, AppActivityComponent::class.java).eventsPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        throw NotImplementedError(
            "Restaurants, news and promo actions, web pages, about, feedback, debug settings (jobs J17-J21)"
        )
    }
}
