package com.telvavik.deliveryguru.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View

/**
 * Tells when the soft keyboard opens or closes, by watching the height of [view] in the layout of
 * [activity].
 */
class KeyboardHelper {

    private var shown = false

    /**
     * The keyboard counts as shown while it takes more than a quarter of the root view's height;
     * [listener] hears only the changes.
     */
    fun initialize(activity: Activity, view: View, listener: (shown: Boolean) -> Unit) {
        val root = activity.window.decorView.rootView
        view.viewTreeObserver.addOnGlobalLayoutListener {
            val visible = Rect().also { view.getWindowVisibleDisplayFrame(it) }
            val keyboard = root.height - visible.bottom
            val nowShown = root.height > 0 && keyboard > root.height / 4
            if (nowShown != shown) {
                shown = nowShown
                listener(nowShown)
            }
        }
    }
}
