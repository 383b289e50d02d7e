/*
 * Builds and sends the feedback form: it loads the current region and the feedback reasons
 * together, keeps them, and later uses them to fill in the reason code and system info of each
 * submitted feedback. loadData should finish before sendFeedback, because until then the reasons
 * list is empty and the region is null. Attachment URIs pile up through the add and remove calls
 * and go out with the next send. Only the send is held in its own disposable, so
 * cancelFeedbackRequest can stop it without touching the load.
 */
package com.telvavik.deliveryguru.ui.about

import android.net.Uri
import android.os.Build
import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.data.api.models.SystemInfoJson
import com.telvavik.deliveryguru.data.repositories.FeedbackRepository
import com.telvavik.deliveryguru.data.repositories.RegionRepository
import com.telvavik.deliveryguru.entity.Feedback
import com.telvavik.deliveryguru.entity.FeedbackReason
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.Utils
import io.reactivex.Single
import io.reactivex.disposables.Disposables
import io.reactivex.functions.BiFunction
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

@InjectViewState
class FeedbackPresenter @Inject constructor(
        private val appSchedulers: AppSchedulers,
        private val regionRepository: RegionRepository,
        private val feedbackRepository: FeedbackRepository
) : BaseMoxyPresenter<FeedbackMvpView>() {
    /**
     * Holds the region from the last successful load and stays null until then.
     */
    private var region: Region? = null
    private var reasons: List<FeedbackReason> = emptyList()
    private val attachmentUris: MutableList<Uri> = mutableListOf()
    /**
     * Starts out already disposed, so a cancel before any send does nothing.
     */
    private var feedbackDisposable = Disposables.disposed()

    fun loadData() {
        setAttachmentTask { loadData() }
        // zip emits only when both the region and the reasons load. If either fails, the view
        // gets the error instead of reasons.
        Single.zip(
                regionRepository.getCurrentRegion(),
                feedbackRepository.getFeedbackReasons(),
                BiFunction { region: Region, reasons: List<FeedbackReason> -> region to reasons }
        )
                .subscribeOn(appSchedulers.io())
                .observeOn(appSchedulers.mainThread())
                .subscribe({ (region, reasons) ->
                    removeAttachmentTask()
                    // Kept for createSystemInfo and for matching reason titles in sendFeedback.
                    this.region = region
                    this.reasons = reasons
                    viewState.onReasonsLoaded(reasons)
                }, {
                    Timber.e(it)
                    removeAttachmentTask()
                    viewState.onError(it)
                })
                .unsubscribeOnDetach()
    }

    /**
     * Stops only the pending send.
     */
    fun cancelFeedbackRequest() {
        feedbackDisposable.dispose()
    }

    fun sendFeedback(feedback: Feedback) {
        // The UI is unblocked in both the success and the error callback.
        viewState.blockUi()
        // Picks the code of the first reason whose title matches. If no title matches, reasonCode
        // is null, as it is before the reasons have loaded.
        feedback.reasonCode = reasons.filter { it.title == feedback.reasonTitle }
                .map { it.code }
                .firstOrNull()

        // The system info is built at call time, so it reflects whichever region has loaded by
        // then.
        feedbackDisposable = feedbackRepository.sendFeedback(feedback, attachmentUris, createSystemInfo())
                .subscribeOn(appSchedulers.io())
                .observeOn(appSchedulers.mainThread())
                .subscribe({
                    viewState.unblockUi()
                    viewState.onFeedbackSuccess()
                }, {
                    Timber.e(it)
                    viewState.unblockUi()
                    viewState.onError(it)
                })
                .unsubscribeOnDetach()
    }

    /**
     * Fills in the device and app details that are sent with the feedback.
     */
    private fun createSystemInfo() = SystemInfoJson().apply {
        // Falls back to 0 and an empty name when no region has loaded yet.
        regionId = region?.id ?: 0L
        regionName = region?.name ?: ""
        uuid = Prefs.uuid
        deviceManufacturer = Build.MANUFACTURER
        screenScaleFactor = App.instance().resources.displayMetrics.density
        appVersion = "2.18.0"
        locale = Locale.getDefault().toString()
        // Reads the tablet flag from a boolean resource.
        deviceType = if (App.instance().resources.getBoolean(R.bool.is_tablet)) "tablet" else "phone"
        auid = Prefs.auid
        appPlatform = "android"
        osVersion = Build.VERSION.SDK_INT
        deviceModel = Build.MODEL
        appBuild = 6808
        // The returned point's x becomes the width and its y the height.
        Utils.getScreenSize(App.instance()).apply {
            screenWidth = this.x
            screenHeight = this.y
        }
    }

    /**
     * The same URI can be added twice and is then sent twice.
     */
    fun addAttachmentUri(uri: Uri) {
        attachmentUris.add(uri)
    }

    /**
     * Removes only the first matching entry, so one of two duplicate entries stays.
     */
    fun removeAttachmentUri(uri: Uri) {
        attachmentUris.remove(uri)
    }
}
