package com.telvavik.deliveryguru.ui.restaurant

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.ui.utils.ActivityLauncher
import com.telvavik.deliveryguru.ui.utils.PlayServicesErrorHandler
import com.telvavik.deliveryguru.utils.AppLocationProvider
import com.telvavik.deliveryguru.utils.AppSchedulers
import javax.inject.Inject

/**
 * Presenter of RestaurantView (injected into it and attached by hand): route to the restaurant,
 * distance from the user's location.
 */
@InjectViewState
class RestaurantViewPresenter @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val activityLauncher: ActivityLauncher,
    private val playServicesErrorHandler: PlayServicesErrorHandler,
    private val appLocationProvider: AppLocationProvider
) : BaseMoxyPresenter<RestaurantViewMvpView>()
