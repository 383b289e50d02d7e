package com.telvavik.deliveryguru.ui.events.eventcard

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.repositories.EventsRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.ui.utils.ErrorMapper
import com.telvavik.deliveryguru.utils.AppSchedulers
import javax.inject.Inject

/**
 * Presenter of EventCardDialog (injected into it and attached by hand): loads one news item or
 * promo action.
 */
@InjectViewState
class EventCardPresenter @Inject constructor(
    private val eventsRepository: EventsRepository,
    private val appSchedulers: AppSchedulers,
    private val errorMapper: ErrorMapper
) : BaseMoxyPresenter<EventCardMvpView>()
