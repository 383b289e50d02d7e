package com.telvavik.deliveryguru.utils

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * A shadow inflated from [shadowLayout] into [container], kept at the [gravity] edge (Gravity.TOP
 * or Gravity.BOTTOM) of [anchor]: below the anchor for BOTTOM, above it for TOP.
 */
class ShadowController(
    private val activity: Activity,
    private val anchor: View,
    private val container: ViewGroup,
    @LayoutRes private val shadowLayout: Int,
    private val gravity: Int
) {
    private val shadow: View = activity.layoutInflater.inflate(shadowLayout, container, false)

    var visible: Boolean
        get() = shadow.visibility == View.VISIBLE
        set(value) {
            shadow.visibility = if (value) View.VISIBLE else View.GONE
        }

    init {
        container.addView(shadow)
        container.viewTreeObserver.addOnGlobalLayoutListener { place() }
    }

    private fun place() {
        val anchorAt = IntArray(2).also(anchor::getLocationInWindow)
        val containerAt = IntArray(2).also(container::getLocationInWindow)
        val anchorTop = anchorAt[1] - containerAt[1]
        val top = if (gravity == Gravity.BOTTOM) anchorTop + anchor.height else anchorTop - shadow.height
        shadow.translationY = (top - shadow.top).toFloat()
    }
}
