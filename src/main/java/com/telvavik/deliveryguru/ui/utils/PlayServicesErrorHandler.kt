package com.telvavik.deliveryguru.ui.utils

import android.app.Activity
import com.telvavik.deliveryguru.exceptions.LocationSettingsException
import com.telvavik.deliveryguru.ui.dialogs.DialogsController
import dagger.hilt.android.scopes.ActivityScoped
import javax.inject.Inject

/**
 * Activity-scoped helper of RestaurantViewPresenter for Play Services failures (location settings
 * resolution). It shares the activity's ActivityResultController and DialogsController.
 */
@ActivityScoped
class PlayServicesErrorHandler @Inject constructor(
    private val activity: Activity,
    private val activityResultController: ActivityResultController,
    private val dialogsController: DialogsController
) {

    /**
     * Asks the user to turn location on when [e] is a resolvable settings failure; false when
     * there is nothing to resolve.
     */
    fun handle(e: Throwable): Boolean {
        val resolvable = (e as? LocationSettingsException)?.resolvable ?: return false
        resolvable.startResolutionForResult(activity, REQUEST_LOCATION_SETTINGS)
        return true
    }

    companion object {
        private const val REQUEST_LOCATION_SETTINGS = 120
    }
}
