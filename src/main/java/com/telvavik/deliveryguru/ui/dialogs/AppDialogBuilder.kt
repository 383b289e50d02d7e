/*
 * Collects dialog settings through chained setters, then build() lays out views in code and wraps
 * them in an AppCompat AlertDialog. An unset title, message or icon is skipped. Each button gets a
 * click listener that closes the dialog before running its action. build() reads the current
 * settings each time, so one builder can make several dialogs, each with new views.
 */
package com.telvavik.deliveryguru.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * Builds the app's confirmation dialog: an optional icon, a title, an optional message and one or
 * more buttons, laid out side by side or stacked. Every button closes the dialog and then runs its
 * action, if any.
 */
class AppDialogBuilder(private val activity: Context, @DrawableRes iconRes: Int? = null) {

    enum class ButtonsOrientation {
        HORIZONTAL,
        VERTICAL
    }

    /**
     * A null onClick makes the button only close the dialog.
     */
    private class ButtonInfo(@StringRes val textRes: Int, val onClick: (() -> Unit)?)

    /**
     * Zero means no icon; a null constructor argument becomes zero.
     */
    @DrawableRes
    private var iconRes: Int = iconRes ?: 0

    @StringRes
    private var titleRes: Int = 0

    /**
     * Zero, the default, leaves the message out, as zero does for the title.
     */
    @StringRes
    private var messageRes: Int = 0

    private var buttonsOrientation = ButtonsOrientation.HORIZONTAL

    /**
     * build does not clear this list, so buttons added after one build also appear in the next.
     */
    private val buttons = mutableListOf<ButtonInfo>()

    fun setIconResource(@DrawableRes iconRes: Int): AppDialogBuilder {
        this.iconRes = iconRes
        return this
    }

    fun setTitle(@StringRes titleRes: Int): AppDialogBuilder {
        this.titleRes = titleRes
        return this
    }

    fun setMessage(@StringRes messageRes: Int): AppDialogBuilder {
        this.messageRes = messageRes
        return this
    }

    /**
     * Buttons appear in the order they are added.
     */
    fun addButton(@StringRes textRes: Int, onClick: (() -> Unit)? = null): AppDialogBuilder {
        buttons.add(ButtonInfo(textRes, onClick))
        return this
    }

    fun setButtonsOrientation(orientation: ButtonsOrientation): AppDialogBuilder {
        buttonsOrientation = orientation
        return this
    }

    fun build(): Dialog {
        val density = activity.resources.displayMetrics.density
        // This is 24 dp in pixels. At density 2.0 it is 48 px, and half of it, 24 px, is used for
        // the bottom edge and for the gap above the title, message and buttons.
        val padding = (24 * density).toInt()
        val root = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding / 2)
        }
        // Android resource ids are non-zero, so zero marks an unset value.
        if (iconRes != 0) {
            root.addView(ImageView(activity).apply { setImageResource(iconRes) })
        }
        if (titleRes != 0) {
            root.addView(TextView(activity).apply {
                setText(titleRes)
                textSize = 18f
                gravity = Gravity.CENTER
                setPadding(0, padding / 2, 0, 0)
            }, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }
        if (messageRes != 0) {
            root.addView(TextView(activity).apply {
                setText(messageRes)
                gravity = Gravity.CENTER
                setPadding(0, padding / 2, 0, 0)
            }, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }
        val buttonsContainer = LinearLayout(activity).apply {
            orientation = if (buttonsOrientation == ButtonsOrientation.VERTICAL) {
                LinearLayout.VERTICAL
            } else {
                LinearLayout.HORIZONTAL
            }
            setPadding(0, padding / 2, 0, 0)
        }
        root.addView(buttonsContainer, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

        // The dialog is created before the buttons so each click listener can dismiss it.
        val dialog = AlertDialog.Builder(activity).setView(root).create()
        buttons.forEach { info ->
            val button = Button(activity).apply {
                setText(info.textRes)
                setOnClickListener {
                    dialog.dismiss()
                    info.onClick?.invoke()
                }
            }
            // Stacked buttons take the full width, one per row.
            val params = if (buttonsOrientation == ButtonsOrientation.VERTICAL) {
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            } else {
                // Zero width with weight 1 splits the row evenly: three buttons each take a third.
                LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
            }
            buttonsContainer.addView(button, params)
        }
        return dialog
    }
}
