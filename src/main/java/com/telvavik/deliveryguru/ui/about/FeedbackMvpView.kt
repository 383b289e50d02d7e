/*
 * Screen callbacks for sending feedback: the reasons to choose from, a success signal, and one
 * error path, added to the base blockUi and unblockUi.
 */
package com.telvavik.deliveryguru.ui.about

import com.telvavik.deliveryguru.entity.FeedbackReason
import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView

interface FeedbackMvpView : BaseActivityMvpView {
    fun onReasonsLoaded(reasons: List<FeedbackReason>)

    fun onFeedbackSuccess()

    /**
     * Loading the reasons or sending failed.
     */
    fun onError(e: Throwable)
}
