/*
 * Shows one message at a time in a TopSnackbar anchored to the activity's toolbar view. A
 * Throwable is first turned into a title by ErrorMapper. The snackbar field holds the latest bar,
 * so each new show hides the previous one before replacing it.
 */
package com.telvavik.deliveryguru.ui.utils

import android.app.Activity
import android.view.View
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.utils.TopSnackbar
import javax.inject.Inject

class TopSnackBarManager @Inject constructor(private val activity: Activity,
                                             private val errorMapper: ErrorMapper){
    private var snackbar: TopSnackbar? = null

    fun show(exception: Throwable, duration: Long = 0L) {
        val error = errorMapper.mapThrowable(exception)
        show(error.title, duration)
    }

    fun show(message: String, duration: Long = 0L) {
        // Hiding the old bar first keeps two bars from stacking when messages arrive quickly.
        snackbar?.hide()
        val view = activity.findViewById<View>(R.id.toolbar)
        snackbar = TopSnackbar(activity, view)
                .setMessage(message)
                .setDuration(duration)
                .setActionButton(R.drawable.ic_cancel) {
                    it.hide()
                }.show()
    }
}
