package com.telvavik.deliveryguru.ui.utils

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.telvavik.deliveryguru.ui.base.BaseActivity
import javax.inject.Inject

/**
 * Blocks input to the activity while a request runs: block() lays a touch-consuming overlay with a
 * spinner over the whole content, unblock() removes it. Repeated blocks keep a single overlay.
 * Not scoped, so each holder (the activity, a RestaurantView) has its own overlay.
 */
class ActivityBlockingController @Inject constructor(private val activity: BaseActivity) {

    private var overlay: View? = null

    fun block() {
        if (overlay != null) return
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        overlay = FrameLayout(activity).apply {
            isClickable = true
            isFocusable = true
            addView(
                ProgressBar(activity),
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
            )
        }.also {
            content.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    fun unblock() {
        overlay?.let { (it.parent as? ViewGroup)?.removeView(it) }
        overlay = null
    }
}
