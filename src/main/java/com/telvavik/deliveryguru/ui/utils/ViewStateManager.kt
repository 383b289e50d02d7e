/*
 * Every public call goes through show(), which treats the contents, the empty view and whichever
 * of the spinner and the retry page already exist as one set: it hides everything not asked for
 * and reveals the rest. The spinner and the retry page are built once and then reused, so they
 * stay in the container for the manager's life. setEmptyView has to come before showEmpty for the
 * empty view to appear.
 */
package com.telvavik.deliveryguru.ui.utils

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.telvavik.deliveryguru.R

/**
 * Switches a container between its content views, a loading spinner, an empty view and a retry
 * page. The spinner and the retry page are built in code and added to the container on first use;
 * the empty view is one already in the layout (setEmptyView). Exactly one state is visible at a
 * time; the others are GONE.
 */
class ViewStateManager(private val container: ViewGroup, private val contents: Array<View>) {

    constructor(container: ViewGroup, content: View) : this(container, arrayOf(content))

    /**
     * Null until setEmptyView; until then show() neither shows nor hides it.
     */
    private var emptyView: View? = null
    /**
     * Null until the first showLoading or showRetry, so show() leaves these views out of the set
     * until they exist.
     */
    private var loadingView: View? = null
    private var retryView: View? = null
    private var retryTitle: TextView? = null
    private var retryDescription: TextView? = null
    private var retryButton: Button? = null

    fun setEmptyView(view: View) {
        emptyView = view
    }

    fun showLoading(animated: Boolean = false) {
        show(listOf(getLoadingView()), animated)
    }

    fun showContent(animated: Boolean = false) {
        show(contents.toList(), animated)
    }

    /**
     * Without an empty view this hides everything.
     */
    fun showEmpty(animated: Boolean = false) {
        show(listOfNotNull(emptyView), animated)
    }

    fun showRetry(title: String, description: String, animated: Boolean, onRetry: () -> Unit) {
        // The title, description and button exist only after getRetryView, so they are filled
        // after this call. Each call replaces the click listener, so only the latest onRetry runs.
        val view = getRetryView()
        retryTitle?.text = title
        retryDescription?.text = description
        retryButton?.setOnClickListener { onRetry() }
        show(listOf(view), animated)
    }

    private fun show(visible: List<View>, animated: Boolean) {
        val all = contents.toList() + listOfNotNull(emptyView, loadingView, retryView)
        // Animations are cancelled before hiding, so a fade-in still running stops and does not
        // act on a view that is now GONE.
        all.filter { it !in visible }.forEach {
            it.animate().cancel()
            it.visibility = View.GONE
        }
        visible.forEach {
            it.animate().cancel()
            // Only a view that is not yet visible fades in from alpha 0 over 200 ms. A view
            // already on screen is set to full alpha at once, so calling showContent twice does
            // not flicker.
            if (animated && it.visibility != View.VISIBLE) {
                it.alpha = 0f
                it.visibility = View.VISIBLE
                it.animate().alpha(1f).setDuration(ANIMATION_DURATION).start()
            } else {
                it.alpha = 1f
                it.visibility = View.VISIBLE
            }
        }
    }

    private fun getLoadingView(): View {
        // Clickable, so touches on the spinner do not reach views beneath it in the container.
        return loadingView ?: FrameLayout(container.context).apply {
            isClickable = true
            addView(
                ProgressBar(context),
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
            )
        }.also {
            container.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            loadingView = it
        }
    }

    private fun getRetryView(): View {
        retryView?.let { return it }
        val context = container.context
        // 24 dp in pixels, e.g. 48 px at density 2.0. The description then gets half of it above
        // (24 px) and all of it below (48 px).
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        val view = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            isClickable = true
            setPadding(padding, padding, padding, padding)
        }
        retryTitle = TextView(context).apply {
            gravity = Gravity.CENTER
            textSize = 20f
        }
        retryDescription = TextView(context).apply {
            gravity = Gravity.CENTER
            setPadding(0, padding / 2, 0, padding)
        }
        retryButton = Button(context).apply { setText(R.string.retry) }
        view.addView(retryTitle, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        view.addView(retryDescription, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        view.addView(retryButton, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        retryView = view
        return view
    }

    companion object {
        private const val ANIMATION_DURATION = 200L
    }
}
