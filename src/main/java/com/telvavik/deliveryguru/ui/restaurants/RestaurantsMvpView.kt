/*
 * Results a view receives from loading restaurants: the list, or the error that stopped it.
 */
package com.telvavik.deliveryguru.ui.restaurants

import com.telvavik.deliveryguru.data.api.models.Restaurant
import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView

interface RestaurantsMvpView : BaseActivityMvpView {
    fun onRestaurantsLoaded(restaurants: List<Restaurant>)

    fun onRestaurantsLoadingError(e: Throwable)
}
