/*
 * Draws one dot per page in a centred row, filling the dot at the current index. count comes only
 * from setCount; current comes from setPager's initialPage and then from the pager's page-selected
 * callback. The view measures itself from count, radius, spacing and padding, then centres the
 * dots in whatever width it is given.
 */
package com.telvavik.deliveryguru.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * A row of dots, one per page, with the current page's dot filled.
 */
class CirclePageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Sizes are in dp scaled by this view's density: at density 2 the radius is 6 px and the
     * spacing 16 px.
     */
    private val density = resources.displayMetrics.density
    private val radius = 3 * density
    private val spacing = 8 * density

    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        style = Paint.Style.FILL
    }
    private val unselectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.LTGRAY
        style = Paint.Style.FILL
    }

    private var count = 0
    private var current = 0
    private var pager: ViewPager2? = null

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            current = position
            invalidate()
        }
    }

    /**
     * Follows the pager's page changes from now on; initialPage is shown as current until the
     * first change.
     */
    fun setPager(pager: ViewPager2, initialPage: Int) {
        // Unregistering the previous pager first keeps one callback on one pager, so the dots
        // follow only the latest pager.
        this.pager?.unregisterOnPageChangeCallback(pageChangeCallback)
        this.pager = pager
        current = initialPage
        pager.registerOnPageChangeCallback(pageChangeCallback)
        invalidate()
    }

    fun setCount(count: Int) {
        this.count = count
        // Keeps current in range: current 4 with setCount(3) becomes 2, and setCount(0) gives 0.
        // The width depends on count, hence requestLayout.
        if (current >= count) current = (count - 1).coerceAtLeast(0)
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // At density 1 with no padding, 3 dots need 3*6 + 2*8 = 34 px by 6 px; resolveSize lets a
        // parent's exact or at-most size override this.
        val desiredWidth = (paddingLeft + paddingRight + count * 2 * radius +
                (count - 1).coerceAtLeast(0) * spacing).toInt()
        val desiredHeight = (paddingTop + paddingBottom + 2 * radius).toInt()
        setMeasuredDimension(
            resolveSize(desiredWidth, widthMeasureSpec),
            resolveSize(desiredHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no pages nothing is drawn; an initialPage beyond the count leaves every dot
        // unfilled.
        if (count == 0) return
        val totalWidth = count * 2 * radius + (count - 1) * spacing
        // Centring uses the full view width: with width 100 and totalWidth 34 at density 1, the
        // centres are 36, 50 and 64.
        var x = (width - totalWidth) / 2 + radius
        val y = height / 2f
        for (i in 0 until count) {
            canvas.drawCircle(x, y, radius, if (i == current) selectedPaint else unselectedPaint)
            x += 2 * radius + spacing
        }
    }
}
