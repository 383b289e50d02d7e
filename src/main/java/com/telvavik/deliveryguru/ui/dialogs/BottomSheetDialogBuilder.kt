/*
 * Builds a bottom-sheet dialog around a given view; one flag governs both dragging the sheet and
 * cancelling it by touching outside.
 */
package com.telvavik.deliveryguru.ui.dialogs

import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetDialogBuilder (
        private val context: Context,
        var customView: View,
        var dismissOnTouchOutside: Boolean = true
) {
    fun build() = BottomSheetDialog(context).apply {
        setContentView(customView)
        behavior.isDraggable = dismissOnTouchOutside
        setCanceledOnTouchOutside(dismissOnTouchOutside)
    }
}
