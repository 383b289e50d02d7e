/*
 * Receives the results of RestaurantActivityPresenter.loadRestaurant. Each load calls at most one
 * of the two methods, always on the main thread.
 */
package com.telvavik.deliveryguru.ui.restaurant

import com.telvavik.deliveryguru.data.api.models.RestaurantFromServer
import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView

interface RestaurantActivityMvpView : BaseActivityMvpView {
    fun onRestaurantLoaded(restaurant: RestaurantFromServer)

    fun onRestaurantLoadingError(e: Throwable)
}
