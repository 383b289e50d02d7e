/*
 * Loads the restaurant list from the repository off the main thread and sends it to the view. It
 * then reorders the list by distance from one location fix and sends it again. Both subscriptions
 * are passed to unsubscribeOnDetach. A failed location leaves the first list, in server order, in
 * place.
 */
package com.telvavik.deliveryguru.ui.restaurants

import android.location.Location
import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.api.models.Restaurant
import com.telvavik.deliveryguru.data.repositories.RestaurantRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyActivityPresenter
import com.telvavik.deliveryguru.utils.AppLocationProvider
import com.telvavik.deliveryguru.utils.AppSchedulers
import javax.inject.Inject
import timber.log.Timber

/**
 * The restaurants list of the current region.
 */
@InjectViewState
class RestaurantsPresenter @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val restaurantRepository: RestaurantRepository,
    private val appLocationProvider: AppLocationProvider
) : BaseMoxyActivityPresenter<RestaurantsMvpView>() {

    /**
     * Shows the list as the server orders it, then, once the device's location is known, nearest
     * first (restaurants without coordinates last).
     */
    fun loadData() {
        // Registers loadData itself as the attachment task. Both outcomes below remove it.
        setAttachmentTask { loadData() }
        restaurantRepository.getRestaurants()
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe({
                removeAttachmentTask()
                viewState.onRestaurantsLoaded(it)
                // Sorting starts only after the list is shown, so a slow or failed location fix
                // does not hold back the list.
                sortByDistance(it)
            }, {
                Timber.e(it)
                removeAttachmentTask()
                viewState.onRestaurantsLoadingError(it)
            })
            .unsubscribeOnDetach()
    }

    /**
     * sortedBy is stable and returns a new list. For example, distances of 1200 m, none and 300 m
     * give the order 300 m, 1200 m, then the restaurant without a location; ties keep server
     * order.
     */
    private fun sortByDistance(restaurants: List<Restaurant>) {
        // firstOrError takes one fix. An empty location stream ends in NoSuchElementException,
        // which only logs a warning.
        appLocationProvider.getSingleLocation().firstOrError()
            .map { here -> restaurants.sortedBy { r -> r.location?.let { distance(here, it.latitude, it.longitude) } ?: Float.MAX_VALUE } }
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe({ viewState.onRestaurantsLoaded(it) }, { Timber.w(it, "restaurants stay unsorted") })
            .unsubscribeOnDetach()
    }

    /**
     * Location.distanceBetween writes the distance in meters into the array's first slot, which is
     * returned.
     */
    private fun distance(from: Location, latitude: Double, longitude: Double): Float =
        FloatArray(1).also { Location.distanceBetween(from.latitude, from.longitude, latitude, longitude, it) }[0]
}
