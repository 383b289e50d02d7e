package com.telvavik.deliveryguru.ui.base

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.repositories.RegionRepository
import com.telvavik.deliveryguru.utils.AppSchedulers
import javax.inject.Inject
import timber.log.Timber

/**
 * Injected into NavigationActivity and attached by hand (onCreate and onResume attach, onPause
 * detaches). Results that arrive while detached wait in the view state until the next attach.
 */
@InjectViewState
class NavigationActivityPresenter @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val regionRepository: RegionRepository
) : BaseMoxyPresenter<NavigationActivityMvpView>() {

    fun loadCurrentRegion() {
        setAttachmentTask(TASK_REGION) { loadCurrentRegion() }
        regionRepository.getCurrentRegion()
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe({ region ->
                removeAttachmentTask(TASK_REGION)
                viewState.onCurrentRegionLoaded(region)
            }, {
                Timber.e(it)
                removeAttachmentTask(TASK_REGION)
            })
            .unsubscribeOnDetach()
    }

    /**
     * A region without a delivery conditions URL reports nothing, so no empty page is opened.
     */
    fun loadDeliveryConditionsUrl() {
        setAttachmentTask(TASK_URL) { loadDeliveryConditionsUrl() }
        regionRepository.getCurrentRegion()
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe({ region ->
                removeAttachmentTask(TASK_URL)
                val url = region.deliveryConditionsUrl
                if (!url.isNullOrEmpty()) {
                    viewState.onDeliveryConditionsUrlLoaded(url)
                }
            }, {
                Timber.e(it)
                removeAttachmentTask(TASK_URL)
            })
            .unsubscribeOnDetach()
    }

    companion object {
        private const val TASK_REGION = 1
        private const val TASK_URL = 2
    }
}
