/*
 * Shows a full-screen error dialog for API failures, with the title and description taken from
 * ErrorMapper. The Throwable overload ignores anything that is not an ApiException and decides
 * whether to ask for a "go to menu" button. The ApiException overload also drops that button on
 * the splash and menu screens, then wires it to ActivityLauncher.startMenuActivity. The main
 * button defaults to the retry label and a no-op action.
 */
package com.telvavik.deliveryguru.ui.utils

import androidx.appcompat.app.AppCompatActivity
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.ApiError
import com.telvavik.deliveryguru.data.api.ApiException
import com.telvavik.deliveryguru.ui.dialogs.FullScreenErrorBuilder
import com.telvavik.deliveryguru.ui.menu.MenuActivity
import com.telvavik.deliveryguru.ui.splash.SplashActivity
import com.telvavik.deliveryguru.utils.ResourceManager
import javax.inject.Inject

class ErrorsController @Inject constructor(private val activity: AppCompatActivity,
                                           private val activityLauncher: ActivityLauncher,
                                           private val errorMapper: ErrorMapper,
                                           private val resourceManager: ResourceManager) {

    fun showFullScreenError(exception: Throwable, mainButtonText: String = resourceManager.getString(R.string.retry), mainButtonAction: () -> Unit = {}) {
        // Non-API throwables return here, and no dialog is shown for them.
        if (exception !is ApiException) {
            return
        }

        // A NO_INTERNET_CONNECTION error asks for no menu button; every other ApiError asks for
        // one.
        val showToMenuButton = exception.error != ApiError.NO_INTERNET_CONNECTION
        showFullScreenError(exception, mainButtonText, showToMenuButton, mainButtonAction)
    }

    fun showFullScreenError(exception: ApiException,
                            mainButtonText: String,
                            showToMenuButton: Boolean = false,
                            mainButtonAction: () -> Unit = {}) {

        val error = errorMapper.map(exception)

        // The text is null unless the flag is set and the host is neither SplashActivity nor
        // MenuActivity. The check compares exact classes, so a subclass of either counts as a
        // different screen.
        val toMenuButtonText = if (showToMenuButton &&
                activity.javaClass != SplashActivity::class.java &&
                activity.javaClass != MenuActivity::class.java
        ) {
            resourceManager.getString(R.string.go_to_menu)
        } else {
            null
        }

        FullScreenErrorBuilder(activity)
                .setTitle(error.title)
                .setDescription(error.description)
                .setMainButton(mainButtonText, mainButtonAction)
                .setButton1(toMenuButtonText) {
                    activityLauncher.startMenuActivity()
                }
                .show(activity)
    }
}
