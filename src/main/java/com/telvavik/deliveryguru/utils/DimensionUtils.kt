package com.telvavik.deliveryguru.utils

import android.content.Context
import android.content.res.Resources
import android.view.View
import kotlin.math.roundToInt

/**
 * Pixels for this many dp at the system display density, rounded: 3 at density 1.5 gives 5.
 */
fun Int.dp(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()

/**
 * Pixels for [value] dp at the density of this view's resources, rounded.
 */
fun View.dp(value: Int): Int = dpFloat(value).roundToInt()

fun View.dpFloat(value: Int): Float = value * resources.displayMetrics.density

fun Context.getScreenWidth(): Int = resources.displayMetrics.widthPixels
