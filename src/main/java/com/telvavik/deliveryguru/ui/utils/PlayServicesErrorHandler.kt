package com.telvavik.deliveryguru.ui.utils

import android.app.Activity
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
)
