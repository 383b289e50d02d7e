/*
 * A FrameLayout holding two full-size layers stacked on each other: the single main button, and a
 * row of three equal cells for minus, the count and plus. setState shows one layer and hides the
 * other, so only one layer takes clicks at a time. Each button's click goes to the one
 * ClickListener. setCount changes the middle label and fades it in only when the text really
 * changes while the row is showing.
 */
package com.telvavik.deliveryguru.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Add-to-cart control with two states. Collapsed it is one main button ("add"); expanded it is
 * minus (button one), the count, and plus (button two). It starts expanded, which is how the
 * checkout people counter uses it.
 */
class CartButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * One callback per button. onMainButton can only fire while collapsed, because the main button
     * is GONE otherwise and a GONE view gets no clicks.
     */
    interface ClickListener {
        fun onButtonOne()

        fun onMainButton()

        fun onButtonTwo()
    }

    /**
     * Null until setClickListener is called, so earlier clicks are dropped; a later call replaces
     * the previous listener.
     */
    private var clickListener: ClickListener? = null

    private val mainButton = TextView(context).apply {
        text = "+"
        gravity = Gravity.CENTER
        textSize = 18f
    }
    private val buttonOne = TextView(context).apply {
        text = "\u2212"
        gravity = Gravity.CENTER
        textSize = 18f
    }
    /**
     * Starts with no text, so even a first setCount(0) sets "0", because "" differs from "0".
     */
    private val countView = TextView(context).apply {
        gravity = Gravity.CENTER
    }
    private val buttonTwo = TextView(context).apply {
        text = "+"
        gravity = Gravity.CENTER
        textSize = 18f
    }
    private val counterLayout = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    init {
        // Width 0 with weight 1 splits the row into thirds; each child gets its own copy of these
        // params.
        val weighted = LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
        counterLayout.addView(buttonOne, LinearLayout.LayoutParams(weighted))
        counterLayout.addView(countView, LinearLayout.LayoutParams(weighted))
        counterLayout.addView(buttonTwo, LinearLayout.LayoutParams(weighted))
        addView(counterLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Added after the row, so it is drawn over it; it starts GONE, leaving the row visible.
        addView(mainButton, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        mainButton.visibility = View.GONE

        mainButton.setOnClickListener { clickListener?.onMainButton() }
        buttonOne.setOnClickListener { clickListener?.onButtonOne() }
        buttonTwo.setOnClickListener { clickListener?.onButtonTwo() }
    }

    fun setClickListener(listener: ClickListener) {
        clickListener = listener
    }

    fun setCount(count: Int, animate: Boolean = true) {
        val text = count.toString()
        // Equal text returns early: setCount(3) twice fades only once, and a count set while
        // collapsed is never animated.
        if (countView.text.toString() == text) return
        countView.text = text
        if (animate && counterLayout.visibility == View.VISIBLE) {
            countView.alpha = 0f
            countView.animate().alpha(1f).setDuration(ANIMATION_DURATION).start()
        }
    }

    /**
     * collapsed true shows the single main button, false the minus/count/plus row.
     */
    fun setState(collapsed: Boolean, animate: Boolean = false) {
        val shown = if (collapsed) mainButton else counterLayout
        val hidden = if (collapsed) counterLayout else mainButton
        // Cancelling stops a running fade on the layer being hidden; the early return below keeps
        // repeated calls from restarting the shown layer's fade.
        hidden.animate().cancel()
        hidden.visibility = View.GONE
        if (shown.visibility == View.VISIBLE) return
        shown.visibility = View.VISIBLE
        if (animate) {
            shown.alpha = 0f
            shown.animate().alpha(1f).setDuration(ANIMATION_DURATION).start()
        } else {
            shown.alpha = 1f
        }
    }

    /**
     * Minus.
     */
    fun setButton1Enabled(enabled: Boolean) {
        // A disabled view does not run its click listener, and 0.3 alpha greys it out.
        buttonOne.isEnabled = enabled
        buttonOne.alpha = if (enabled) 1f else DISABLED_ALPHA
    }

    /**
     * Plus.
     */
    fun setButton2Enabled(enabled: Boolean) {
        buttonTwo.isEnabled = enabled
        buttonTwo.alpha = if (enabled) 1f else DISABLED_ALPHA
    }

    companion object {
        private const val ANIMATION_DURATION = 200L
        private const val DISABLED_ALPHA = 0.3f
    }
}
