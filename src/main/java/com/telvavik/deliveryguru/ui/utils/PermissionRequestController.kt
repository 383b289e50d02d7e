/*
 * Keeps one pending callback per request code. requestPermissions stores it and asks the system,
 * and onRequestPermissionsResult removes it and runs it. A second request with the same code
 * before the answer replaces the first callback, which then never runs.
 */
package com.telvavik.deliveryguru.ui.utils

import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import dagger.hilt.android.scopes.ActivityScoped
import javax.inject.Inject

/**
 * Activity-scoped: asks for runtime permissions and reports whether all were granted.
 * BaseMoxyActivity forwards every onRequestPermissionsResult here.
 */
@ActivityScoped
class PermissionRequestController @Inject constructor(private val activity: AppCompatActivity) {

    private val callbacks = mutableMapOf<Int, (granted: Boolean) -> Unit>()

    /**
     * Permissions already granted answer at once, without a system dialog.
     */
    fun requestPermissions(permissions: Array<String>, requestCode: Int, callback: (granted: Boolean) -> Unit) {
        // all is true on an empty array, so asking for no permissions reports granted at once.
        val allGranted = permissions.all {
            ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
        }
        if (allGranted) {
            callback(true)
            return
        }
        callbacks[requestCode] = callback
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean {
        // Returns false for a code not registered here, so the caller can pass the result on.
        val callback = callbacks.remove(requestCode) ?: return false
        // An empty result array counts as denied; otherwise every entry must be granted, e.g.
        // [GRANTED, DENIED] gives false.
        callback(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
        return true
    }
}
