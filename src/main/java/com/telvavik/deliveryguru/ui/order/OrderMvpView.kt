/*
 * Declares the callbacks an order screen receives: a loading state, the loaded order with its
 * region, profile and total order count, the check for deleted items, and the deletion outcome.
 */
package com.telvavik.deliveryguru.ui.order

import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.data.api.models.Profile
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView

interface OrderMvpView : BaseActivityMvpView {

    fun showLoading()

    fun onDataLoaded(order: Order, region: Region, profile: Profile, totalOrdersCount: Int)
    fun onDataLoadingError(e: Throwable)

    fun onItemsDeletedChecked(allItemsDeleted: Boolean)

    fun onOrderDeleted()
    fun onOrderDeletionError(e: Throwable)
}
