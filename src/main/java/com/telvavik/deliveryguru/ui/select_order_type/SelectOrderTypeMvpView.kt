package com.telvavik.deliveryguru.ui.select_order_type

import com.telvavik.deliveryguru.data.api.models.Restaurant
import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView

interface SelectOrderTypeMvpView : BaseActivityMvpView {
    fun showShippingMethods(delivery: Boolean, pickup: Boolean)

    fun showPickupPoints(points: List<Restaurant>)

    fun showAddressNotFound()

    fun showError(e: Throwable)

    /**
     * The choice is stored: the app goes on to the menu or back to the screen that opened this one.
     */
    fun onOrderTypeSelected()
}
