/*
 * Loads the bonus balance and the paged point history and pushes the results to the view state.
 * loadData starts both. Each page asks for PAGE_SIZE entries, and an empty page is treated as the
 * end of the history.
 */
package com.telvavik.deliveryguru.ui.bonuspoints

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.interactors.RegionSettingsInteractor
import com.telvavik.deliveryguru.data.repositories.BonusPointsRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyActivityPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers
import com.telvavik.deliveryguru.utils.Prefs
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import timber.log.Timber

@InjectViewState
class BonusPointsHistoryPresenter @Inject constructor(
    private val regionSettingsInteractor: RegionSettingsInteractor,
    private val appSchedulers: AppSchedulers,
    private val bonusPointsRepository: BonusPointsRepository
) :
    BaseMoxyActivityPresenter<BonusPointsHistoryMvpView>() {

    /**
     * Page number for the next request, starting at 1. A failed request leaves it unchanged, so a
     * retry asks for the same page.
     */
    private var nextPage = 1
    /**
     * Starts disposed, so the first dispose is a no-op. detachView disposes it because it is never
     * passed to unsubscribeOnDetach.
     */
    private var pageDisposable: Disposable = Disposables.disposed()

    override fun detachView(view: BonusPointsHistoryMvpView) {
        super.detachView(view)
        pageDisposable.dispose()
    }

    fun loadData() {
        loadBonuses()
        loadNextPage()
    }

    private fun loadBonuses() {
        setAttachmentTask { loadBonuses() }
        val disposable = regionSettingsInteractor.updateSettings()
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe({
                removeAttachmentTask()
                viewState.setBonusAmount(Prefs.regionSettings.client.points)
            }, {
                Timber.e(it)
                removeAttachmentTask()
                // The points stored in Prefs are shown even when the settings update fails, so the
                // screen still has a balance.
                viewState.setBonusAmount(Prefs.regionSettings.client.points)
            })
        unsubscribeOnDetach(disposable)
    }

    fun loadNextPage() {
        setAttachmentTask(TASK_PAGE) { loadNextPage() }

        // Disposing the previous request first means repeated calls from scrolling keep only the
        // latest request.
        pageDisposable.dispose()
        pageDisposable = bonusPointsRepository.getPointHistories(PAGE_SIZE, nextPage)
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe({
                removeAttachmentTask(TASK_PAGE)
                ++nextPage
                viewState.onItemsLoaded(it.pointHistories)
                // Example: pages 1 and 2 return 20 items each and page 3 returns none, so nextPage
                // ends at 4 and the view learns the history is complete.
                if (it.pointHistories.isEmpty()) {
                    viewState.onLastPageLoaded()
                }
            }, {
                Timber.e(it)
                removeAttachmentTask(TASK_PAGE)
                viewState.onPageLoadingError(it)
            })
    }

    companion object {
        private const val PAGE_SIZE = 20
        private const val TASK_PAGE = 1
    }
}
