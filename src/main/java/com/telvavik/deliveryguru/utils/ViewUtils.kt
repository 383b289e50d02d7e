package com.telvavik.deliveryguru.utils

import android.text.Spannable
import android.widget.TextView
import androidx.annotation.StyleRes

object ViewUtils {

    private const val NOT_YET = "Menu screen: MenuActivity, groups, search, tags, banners, active orders (jobs J4, J5, J11)"

    /**
     * Applies the text appearance [style] to [view], including its fontPath typeface.
     */
    @JvmStatic
    fun setTextAppearance(view: TextView, @StyleRes style: Int) {
        throw NotImplementedError(NOT_YET)
    }

    /**
     * Spans [start, end) of [span] with the typeface named by fontPath in [style].
     */
    @JvmStatic
    fun addTypefaceSpan(span: Spannable, @StyleRes style: Int, start: Int, end: Int, flags: Int) {
        throw NotImplementedError(NOT_YET)
    }
}
