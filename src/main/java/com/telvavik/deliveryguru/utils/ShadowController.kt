package com.telvavik.deliveryguru.utils

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * A shadow inflated from [shadowLayout] into [container], kept at the [gravity] edge (Gravity.TOP
 * or Gravity.BOTTOM) of [anchor].
 */
class ShadowController(
    private val activity: Activity,
    private val anchor: View,
    private val container: ViewGroup,
    @LayoutRes private val shadowLayout: Int,
    private val gravity: Int
) {
    var visible: Boolean
        get() = throw NotImplementedError(NOT_YET)
        set(value) = throw NotImplementedError(NOT_YET)

    private companion object {
        const val NOT_YET = "App start: Hilt wiring at run time, UI base, splash, drawer, and the README's start command"
    }
}
