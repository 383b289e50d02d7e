/*
 * Collects the page's texts, button actions and cancel flag in fields through chained setters,
 * each returning the same builder, and builds the page only when show is called. The resource
 * overloads turn an id into a string at once with the constructor's activity. show builds a Dialog
 * in the activity passed to it and sizes the dialog's window to fill the screen. Views are made in
 * code, not inflated: a centred vertical column of title, description, main button and, when set,
 * a second button.
 */
package com.telvavik.deliveryguru.ui.dialogs

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * A page that covers the whole activity with an error title, a description, a main button and an
 * optional second button. Either button closes the page and then runs its action.
 */
class FullScreenErrorBuilder(private val activity: Activity) {

    /**
     * By default the page can be closed with Back; setCancelable(false) makes a button the only
     * way out.
     */
    private var cancelable = true
    /**
     * Left unset, the title, description and main button text stay empty, but their views are
     * still added.
     */
    private var title: CharSequence = ""
    private var description: CharSequence = ""
    private var mainButtonText: CharSequence = ""
    /**
     * The default actions do nothing, so a button left unset only closes the page.
     */
    private var mainButtonAction: () -> Unit = {}
    /**
     * Null means no second button; it stays null unless setButton1 is given a text.
     */
    private var button1Text: CharSequence? = null
    private var button1Action: () -> Unit = {}

    /**
     * A cancelable page also closes with Back, without running any action.
     */
    fun setCancelable(cancelable: Boolean): FullScreenErrorBuilder {
        this.cancelable = cancelable
        return this
    }

    fun setTitle(title: String): FullScreenErrorBuilder {
        this.title = title
        return this
    }

    /**
     * The string is read immediately, so later changes to the activity's configuration do not
     * change the stored title.
     */
    fun setTitle(@StringRes titleRes: Int): FullScreenErrorBuilder = setTitle(activity.getString(titleRes))

    fun setDescription(description: String): FullScreenErrorBuilder {
        this.description = description
        return this
    }

    fun setDescription(@StringRes descriptionRes: Int): FullScreenErrorBuilder =
        setDescription(activity.getString(descriptionRes))

    fun setMainButton(text: String, action: () -> Unit): FullScreenErrorBuilder {
        mainButtonText = text
        mainButtonAction = action
        return this
    }

    fun setMainButton(@StringRes textRes: Int, action: () -> Unit): FullScreenErrorBuilder =
        setMainButton(activity.getString(textRes), action)

    /**
     * A null text leaves the page without a second button.
     */
    fun setButton1(text: String?, action: () -> Unit): FullScreenErrorBuilder {
        button1Text = text
        button1Action = action
        return this
    }

    /**
     * A resource always gives a non-null string, so this overload always adds the second button.
     */
    fun setButton1(@StringRes textRes: Int, action: () -> Unit): FullScreenErrorBuilder =
        setButton1(activity.getString(textRes), action)

    /**
     * Does nothing once the activity is finishing or destroyed.
     */
    fun show(activity: Activity) {
        // A dialog shown in a finishing or destroyed activity has no window to attach to, so
        // nothing is built.
        if (activity.isFinishing || activity.isDestroyed) return
        val dialog = Dialog(activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar)
        // 24 dp in pixels, truncated; for example, a density of 2.75 gives 66 px.
        val padding = (24 * activity.resources.displayMetrics.density).toInt()
        val root = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
        }
        root.addView(TextView(activity).apply {
            text = title
            textSize = 22f
            gravity = Gravity.CENTER
        }, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        root.addView(TextView(activity).apply {
            text = description
            gravity = Gravity.CENTER
            // Half the padding above and the full padding below, for example 33 px and 66 px, keep
            // the description apart from the title and the button.
            setPadding(0, padding / 2, 0, padding)
        }, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        root.addView(Button(activity).apply {
            text = mainButtonText
            setOnClickListener {
                // The page closes before the action runs, so an action that shows another page or
                // finishes the activity does not leave this one open on top.
                dialog.dismiss()
                mainButtonAction()
            }
        }, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        button1Text?.let { text ->
            root.addView(Button(activity).apply {
                // The lambda parameter shadows the button's own text property, so the assignment
                // needs this to set it.
                this.text = text
                setOnClickListener {
                    dialog.dismiss()
                    button1Action()
                }
            }, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }
        dialog.setContentView(root)
        dialog.setCancelable(cancelable)
        // Runs after setContentView and stretches the window to the full screen in both
        // directions; with no window, this step is skipped.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.show()
    }
}
