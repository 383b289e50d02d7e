package com.telvavik.deliveryguru.ui.orders

import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView

interface OrdersMvpView : BaseActivityMvpView {

    fun showLoading()

    /**
     * Orders newest first. [error] is set when the server failed and the list is the cached one.
     */
    fun onDataLoaded(orders: List<Order>, error: Throwable?)

    fun onDataLoadingError(e: Throwable)
}
