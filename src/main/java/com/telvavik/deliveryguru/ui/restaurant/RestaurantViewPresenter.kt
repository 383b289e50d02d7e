package com.telvavik.deliveryguru.ui.restaurant

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.ui.utils.ActivityLauncher
import com.telvavik.deliveryguru.ui.utils.PlayServicesErrorHandler
import com.telvavik.deliveryguru.utils.AppLocationProvider
import com.telvavik.deliveryguru.utils.AppSchedulers
import javax.inject.Inject
import timber.log.Timber

/**
 * Presenter of RestaurantView (injected into it and attached by hand): the route to the restaurant
 * from the user's location.
 */
@InjectViewState
class RestaurantViewPresenter @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val activityLauncher: ActivityLauncher,
    private val playServicesErrorHandler: PlayServicesErrorHandler,
    private val appLocationProvider: AppLocationProvider
) : BaseMoxyPresenter<RestaurantViewMvpView>() {

    /**
     * Opens a map app with the route from the current location to the point given.
     */
    fun buildRoute(latitude: Double, longitude: Double) {
        viewState.blockUi()
        appLocationProvider.getSingleLocation().firstOrError()
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe({
                viewState.unblockUi()
                activityLauncher.startMapNavigation(
                    ActivityLauncher.NavigationMapType.GOOGLE, it.latitude, it.longitude, latitude, longitude
                )
            }, {
                Timber.e(it)
                viewState.unblockUi()
                if (!playServicesErrorHandler.handle(it)) viewState.onLocationError(it)
            })
            .unsubscribeOnDetach()
    }
}
