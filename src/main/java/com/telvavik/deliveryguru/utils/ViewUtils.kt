package com.telvavik.deliveryguru.utils

import android.content.Context
import android.text.Spannable
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.R
import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import io.github.inflationx.calligraphy3.TypefaceUtils

object ViewUtils {

    /**
     * Applies the text appearance [style] to [view], including its fontPath typeface.
     */
    @JvmStatic
    fun setTextAppearance(view: TextView, @StyleRes style: Int) {
        TextViewCompat.setTextAppearance(view, style)
        fontPath(view.context, style)?.let { view.typeface = TypefaceUtils.load(view.context.assets, it) }
    }

    /**
     * Spans [start, end) of [span] with the typeface named by fontPath in [style].
     */
    @JvmStatic
    fun addTypefaceSpan(span: Spannable, @StyleRes style: Int, start: Int, end: Int, flags: Int) {
        val context = App.instance()
        fontPath(context, style)?.let {
            span.setSpan(CalligraphyTypefaceSpan(TypefaceUtils.load(context.assets, it)), start, end, flags)
        }
    }

    /**
     * The fontPath of [style], or null when it names none.
     */
    private fun fontPath(context: Context, @StyleRes style: Int): String? {
        val array = context.obtainStyledAttributes(style, intArrayOf(R.attr.fontPath))
        return array.getString(0).also { array.recycle() }
    }
}
