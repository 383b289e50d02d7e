/*
 * Stacks a title, a description and an optional price vertically inside the exact width and height
 * given by the parent's measure specs. Measuring reserves room for the price first and then the
 * title, and gives the remaining height to the description, which is trimmed or hidden. Layout
 * places the title at the top, the description below it if visible, and the price last, adding top
 * margins. The lateinit views are bound in onFinishInflate, so that must run before measuring.
 */
package com.telvavik.deliveryguru.ui.menu

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.telvavik.deliveryguru.R

class MenuDescriptionContainer @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes)
{
    /**
     * Line budget shared by the title and the description: the description gets whatever the title
     * does not use.
     */
    private val maxLines = resources.getInteger(R.integer.menu_item_max_lines)

    private lateinit var title: TextView
    private lateinit var description: TextView
    /**
     * Nullable because findViewById returns null when the inflated layout has no price view.
     */
    private var price: TextView? = null


    override fun onFinishInflate() {
        super.onFinishInflate()
        title = findViewById(R.id.titleView)
        description = findViewById(R.id.description)
        price = findViewById(R.id.price)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val height = View.MeasureSpec.getSize(heightMeasureSpec)
        var leftHeight = height
        price?.run {
            measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(leftHeight, View.MeasureSpec.AT_MOST))
            leftHeight -= measuredHeight + (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin.orZero()
        }
        title.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(leftHeight, View.MeasureSpec.AT_MOST))
        // The description's top margin is reserved here because it sits between the title and the
        // description.
        leftHeight -= title.measuredHeight + (description.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin.orZero()
        // Example: a budget of 4 with a two-line title leaves at most 2 description lines.
        measureDescription(widthMeasureSpec, leftHeight, maxLines - title.lineCount)
        // The spec sizes are reported whatever the children measured, so overflowing content is
        // clipped rather than growing the view.
        setMeasuredDimension(width, height)
    }

    // Reduces the description's line count until it fits the remaining height; hides it otherwise.
    private fun measureDescription(widthMeasureSpec: Int, leftHeight: Int, maxLines: Int) {
        description.visibility = View.VISIBLE
        // One line is never tried, and a budget below 2 skips the loop, so the description is
        // hidden.
        for (lines in maxLines downTo 2) {
            description.maxLines = lines
            // An unspecified height lets measuredHeight show the real height at this line count,
            // for comparison with leftHeight.
            description.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            if (description.measuredHeight <= leftHeight) return
        }
        description.visibility = View.GONE
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val width = right - left

        title.layout(0, 0, width, title.measuredHeight)
        var childTop = title.measuredHeight
        if (description.visibility == View.VISIBLE) {
            childTop += (description.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin.orZero()
            description.layout(0, childTop, width, childTop + description.measuredHeight)
            childTop += description.measuredHeight
        } else {
            description.layout(0, 0, 0, 0)
        }

        price?.run {
            childTop += (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin.orZero()
            layout(0, childTop, width, childTop + measuredHeight)
        }
    }
}
