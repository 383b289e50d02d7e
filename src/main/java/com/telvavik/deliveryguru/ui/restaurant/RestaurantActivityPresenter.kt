package com.telvavik.deliveryguru.ui.restaurant

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.repositories.RestaurantRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyActivityPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers
import javax.inject.Inject

/**
 * One restaurant, or the only one in single-restaurant mode.
 */
@InjectViewState
class RestaurantActivityPresenter @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val restaurantRepository: RestaurantRepository
) : BaseMoxyActivityPresenter<RestaurantActivityMvpView>()
