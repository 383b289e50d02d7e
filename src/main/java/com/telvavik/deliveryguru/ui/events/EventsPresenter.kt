/*
 * Pages through news or promo actions from EventsRepository for the events screen. loadData fixes
 * the type and requests page 1; later loadNextPage calls request the following pages until a short
 * page marks the end.
 */
package com.telvavik.deliveryguru.ui.events

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.repositories.EventsRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyActivityPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import timber.log.Timber

/**
 * News or promo actions, depending on the screen's IS_NEWS extra, a page at a time.
 */
@InjectViewState
class EventsPresenter @Inject constructor(
    private val eventsRepository: EventsRepository,
    private val appSchedulers: AppSchedulers
) : BaseMoxyActivityPresenter<EventsMvpView>() {

    private var type = PROMO_ACTION
    private var nextPage = 1
    private var lastPageLoaded = false
    /**
     * Starts disposed so that the first loadNextPage passes its guard.
     */
    private var pageDisposable = Disposables.disposed()

    fun loadData(isNews: Boolean) {
        type = if (isNews) NEWS else PROMO_ACTION
        loadNextPage()
    }

    /**
     * Does nothing while a page loads or after the last one; a failed page is asked for again on
     * the next call.
     */
    fun loadNextPage() {
        if (lastPageLoaded || !pageDisposable.isDisposed) return
        setAttachmentTask { loadNextPage() }
        pageDisposable = eventsRepository.getEvents(type, nextPage, PAGE_SIZE)
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe({
                removeAttachmentTask()
                // Advanced only on success, so after an error the same page number is requested
                // again.
                nextPage++
                if (it.isNotEmpty()) viewState.onEventsLoaded(it)
                // A page shorter than PAGE_SIZE is the last: 20 rows may have more after them,
                // while 7 or 0 rows end the list; an empty page adds nothing but still signals the
                // end.
                if (it.size < PAGE_SIZE) {
                    lastPageLoaded = true
                    viewState.onLastPageLoaded()
                }
            }, {
                Timber.e(it)
                removeAttachmentTask()
                viewState.onPageLoadingError(it)
            })
            .unsubscribeOnDetach()
    }

    companion object {
        private const val NEWS = "news"
        private const val PROMO_ACTION = "promoaction"
        private const val PAGE_SIZE = 20
    }
}
