package com.telvavik.deliveryguru.ui.bonuspoints

import com.telvavik.deliveryguru.data.api.models.BonusPointsHistoryJson
import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView

interface BonusPointsHistoryMvpView : BaseActivityMvpView {

    fun setBonusAmount(amount: Float)

    fun onItemsLoaded(items: List<BonusPointsHistoryJson>)

    /**
     * Sent after an empty page; no further pages are requested.
     */
    fun onLastPageLoaded()

    /**
     * A history page failed; the same page is asked for again on the next request.
     */
    fun onPageLoadingError(e: Throwable)
}
