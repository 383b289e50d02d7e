/*
 * Draws the step marks as filled circles spread evenly across the padded width, along the vertical
 * middle, with line segments joining neighbours. setStep sets the step and the mark count together
 * and redraws. A circle is dark when its index is at most step; the segment leaving mark i is dark
 * when i is below step. Height follows the radius and padding, and width comes from the parent.
 */
package com.telvavik.deliveryguru.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Order progress: a line of step marks (4 for delivery: accepted, being prepared, on the way,
 * delivered; 3 for pickup: accepted, being prepared, waiting for pickup). Marks up to the current
 * step, counted from 0, are filled.
 */
class OrderStepView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val radius = 6 * density

    private val donePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        // The stroke width only affects the lines; circles are filled because the paint keeps its
        // default fill style.
        strokeWidth = 2 * density
    }
    private val pendingPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.LTGRAY
        strokeWidth = 2 * density
    }

    /**
     * The current step, counted from 0.
     */
    var step = 0
        private set
    private var stepCount = DELIVERY_STEPS

    /**
     * No range check: a negative step leaves every mark pending, and a step past the last mark
     * fills them all. The size does not depend on the step, so only a redraw is requested.
     */
    fun setStep(step: Int, isDelivery: Boolean) {
        this.step = step
        stepCount = if (isDelivery) DELIVERY_STEPS else PICKUP_STEPS
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredHeight = (paddingTop + paddingBottom + 2 * radius).toInt()
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(desiredHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = paddingLeft + radius
        val right = width - paddingRight - radius
        val y = height / 2f
        // With width 200, radius 6 and no padding: left 6 and right 194, so 4 steps give a gap of
        // 62.67 and marks at 6, 68.67, 131.33 and 194.
        val gap = if (stepCount > 1) (right - left) / (stepCount - 1) else 0f
        // Lines are drawn before circles, so the circles cover the line ends; with step 2,
        // segments 0 and 1 and circles 0 to 2 are dark.
        for (i in 0 until stepCount - 1) {
            val paint = if (i < step) donePaint else pendingPaint
            canvas.drawLine(left + i * gap, y, left + (i + 1) * gap, y, paint)
        }
        for (i in 0 until stepCount) {
            canvas.drawCircle(left + i * gap, y, radius, if (i <= step) donePaint else pendingPaint)
        }
    }

    companion object {
        private const val DELIVERY_STEPS = 4
        private const val PICKUP_STEPS = 3
    }
}
