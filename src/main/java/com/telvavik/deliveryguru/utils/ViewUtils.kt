package com.telvavik.deliveryguru.utils

import android.text.Spannable
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import com.telvavik.deliveryguru.R
import io.github.inflationx.calligraphy3.TypefaceUtils

object ViewUtils {

    private const val NOT_YET = "Menu screen: MenuActivity, groups, search, tags, banners, active orders (jobs J4, J5, J11)"

    /**
     * Applies the text appearance [style] to [view], including its fontPath typeface.
     */
    @JvmStatic
    fun setTextAppearance(view: TextView, @StyleRes style: Int) {
        TextViewCompat.setTextAppearance(view, style)
        val a = view.context.obtainStyledAttributes(style, intArrayOf(R.attr.fontPath))
        a.getString(0)?.let { view.typeface = TypefaceUtils.load(view.context.assets, it) }
        a.recycle()
    }

    /**
     * Spans [start, end) of [span] with the typeface named by fontPath in [style].
     */
    @JvmStatic
    fun addTypefaceSpan(span: Spannable, @StyleRes style: Int, start: Int, end: Int, flags: Int) {
        throw NotImplementedError(NOT_YET)
    }
}
