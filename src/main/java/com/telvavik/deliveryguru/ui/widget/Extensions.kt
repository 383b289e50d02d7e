/*
 * Converts dp values to pixels using the system display density, and reports whether Google Play
 * services are available on this device.
 */
package com.telvavik.deliveryguru.ui.widget

import android.content.Context
import android.content.res.Resources
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

internal val Float.px: Float
    get() = (this * Resources.getSystem().displayMetrics.density)

/**
 * The Int result truncates instead of rounding: at density 2.625, 3.px is 7.875, which becomes 7.
 */
internal val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

internal fun Context.hasGooglePlayServices() = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
