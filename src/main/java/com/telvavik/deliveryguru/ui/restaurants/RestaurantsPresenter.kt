package com.telvavik.deliveryguru.ui.restaurants

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.repositories.RestaurantRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyActivityPresenter
import com.telvavik.deliveryguru.utils.AppLocationProvider
import com.telvavik.deliveryguru.utils.AppSchedulers
import javax.inject.Inject

/**
 * The restaurants list of the current region.
 */
@InjectViewState
class RestaurantsPresenter @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val restaurantRepository: RestaurantRepository,
    private val appLocationProvider: AppLocationProvider
) : BaseMoxyActivityPresenter<RestaurantsMvpView>()
