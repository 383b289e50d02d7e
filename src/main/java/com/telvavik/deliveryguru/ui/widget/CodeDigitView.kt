/*
 * A text view for one digit of a code that can also draw a blinking vertical cursor in its centre.
 * setCursorEnabled starts or cancels a main-thread coroutine that switches cursorPaint between the
 * button colour and transparent every CURSOR_BLINK_INTERVAL ms. Each switch calls invalidate.
 * onDraw draws the cursor rectangle only while cursorEnabled is true.
 */
package com.telvavik.deliveryguru.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.utils.dp
import com.telvavik.deliveryguru.utils.dpFloat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CodeDigitView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {
        private const val CURSOR_BLINK_INTERVAL = 400L
    }

    private var cursorEnabled = false
    private var cursorJob: Job? = null
    private val cursorPaint = Paint()
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    private val cursorWidth = dp(1)

    init {
        cursorPaint.color = ContextCompat.getColor(context, R.color.DefaultPrimaryButtonBackgroundColor)
    }

    fun setCursorEnabled(enabled: Boolean) {
        // Repeating the same state returns early, so enabling twice never launches a second blink
        // job.
        if (cursorEnabled == enabled) {
            return
        }

        cursorEnabled = enabled

        if (enabled) {
            // The first phase is transparent, so the cursor first appears after 400 ms and then
            // completes a full on/off cycle every 800 ms.
            cursorJob = coroutineScope.launch {
                // A transparent colour hides the cursor while onDraw keeps drawing it.
                cursorPaint.color = Color.TRANSPARENT
                invalidate()
                delay(CURSOR_BLINK_INTERVAL)

                // Blink the cursor until the job is cancelled
                while (true) {
                    cursorPaint.color = ContextCompat.getColor(context, R.color.DefaultPrimaryButtonBackgroundColor)
                    invalidate()
                    delay(CURSOR_BLINK_INTERVAL)

                    cursorPaint.color = Color.TRANSPARENT
                    invalidate()
                    delay(CURSOR_BLINK_INTERVAL)
                }
            }
        } else {
            // After cancelling, cursorEnabled is already false, so the redraw drops the cursor
            // whatever colour the paint was left at. Re-enabling resets it to transparent first.
            cursorJob?.cancel()
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (cursorEnabled) {
            // For a view 40 px wide and 100 px tall, the rectangle spans x from 20 to 20 +
            // cursorWidth, and y from dpFloat(8) to 100 minus that same inset.
            val offsetX = (width / 2f)
            val top = dpFloat(8)
            val right = offsetX + cursorWidth
            val bottom = height - top
            canvas.drawRect(offsetX, top, right, bottom, cursorPaint)
        }
    }
}
