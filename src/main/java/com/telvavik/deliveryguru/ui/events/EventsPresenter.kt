package com.telvavik.deliveryguru.ui.events

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.repositories.EventsRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyActivityPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers
import javax.inject.Inject

/**
 * News or promo actions, depending on the screen's IS_NEWS extra.
 */
@InjectViewState
class EventsPresenter @Inject constructor(
    private val eventsRepository: EventsRepository,
    private val appSchedulers: AppSchedulers
) : BaseMoxyActivityPresenter<EventsMvpView>()
