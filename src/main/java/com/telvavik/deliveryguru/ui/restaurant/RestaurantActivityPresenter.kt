package com.telvavik.deliveryguru.ui.restaurant

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.repositories.RestaurantRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyActivityPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers
import javax.inject.Inject
import timber.log.Timber

/**
 * One restaurant, or the only one in single-restaurant mode.
 */
@InjectViewState
class RestaurantActivityPresenter @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val restaurantRepository: RestaurantRepository
) : BaseMoxyActivityPresenter<RestaurantActivityMvpView>() {

    /**
     * Loads the restaurant [id], or with null the first (in single-restaurant mode the only) one of
     * the region.
     */
    fun loadRestaurant(id: Long?) {
        setAttachmentTask { loadRestaurant(id) }
        val restaurant = if (id != null) restaurantRepository.getRestaurant(id)
            else restaurantRepository.getRestaurants().flatMap { restaurantRepository.getRestaurant(it.first().id) }
        restaurant
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe({
                removeAttachmentTask()
                viewState.onRestaurantLoaded(it)
            }, {
                Timber.e(it)
                removeAttachmentTask()
                viewState.onRestaurantLoadingError(it)
            })
            .unsubscribeOnDetach()
    }
}
