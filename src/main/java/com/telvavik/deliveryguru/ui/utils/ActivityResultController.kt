package com.telvavik.deliveryguru.ui.utils

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.scopes.ActivityScoped
import javax.inject.Inject

/**
 * Activity-scoped: starts activities for a result and hands each result to the callback registered
 * for its request code. BaseMoxyActivity forwards every onActivityResult here.
 */
@ActivityScoped
class ActivityResultController @Inject constructor(private val activity: AppCompatActivity) {

    private val callbacks = mutableMapOf<Int, (resultCode: Int, data: Intent?) -> Unit>()

    fun startActivityForResult(intent: Intent, requestCode: Int, callback: (resultCode: Int, data: Intent?) -> Unit) {
        callbacks[requestCode] = callback
        @Suppress("DEPRECATION")
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * Returns true when a callback was waiting for this request code; it runs once.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val callback = callbacks.remove(requestCode) ?: return false
        callback(resultCode, data)
        return true
    }
}
