/*
 * Fetches one event on the io scheduler and delivers it on the main thread, turning failures into
 * title and description strings for the card's retry view.
 */
package com.telvavik.deliveryguru.ui.events.eventcard

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.repositories.EventsRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.ui.utils.ErrorMapper
import com.telvavik.deliveryguru.utils.AppSchedulers
import javax.inject.Inject
import timber.log.Timber

/**
 * Presenter of EventCardDialog (injected into it and attached by hand): loads one news item or
 * promo action.
 */
@InjectViewState
class EventCardPresenter @Inject constructor(
    private val eventsRepository: EventsRepository,
    private val appSchedulers: AppSchedulers,
    private val errorMapper: ErrorMapper
) : BaseMoxyPresenter<EventCardMvpView>() {

    fun loadEvent(id: Int) {
        // Cleared in both callbacks, so it is set only while this request is pending.
        setAttachmentTask { loadEvent(id) }
        eventsRepository.getEvent(id)
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe({
                removeAttachmentTask()
                viewState.onEventLoaded(it)
            }, {
                Timber.e(it)
                removeAttachmentTask()
                // The full error is logged, while the view gets only ErrorMapper's title and
                // description.
                val error = errorMapper.mapThrowable(it)
                viewState.onEventLoadingError(error.title, error.description)
            })
            .unsubscribeOnDetach()
    }
}
