package com.telvavik.deliveryguru.ui.dialogs

import android.app.Dialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import dagger.hilt.android.scopes.ActivityScoped
import javax.inject.Inject

/**
 * Activity-scoped: shows dialogs for the activity and dismisses the ones still open when the
 * activity is destroyed, so none outlives its window.
 */
@ActivityScoped
class DialogsController @Inject constructor(private val activity: AppCompatActivity) {

    private val dialogs = mutableListOf<Dialog>()
    private var observing = false

    /**
     * Does nothing once the activity is finishing or destroyed.
     */
    fun show(dialog: Dialog) {
        if (activity.isFinishing || activity.isDestroyed) return
        if (!observing) {
            observing = true
            activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    dialogs.filter { it.isShowing }.forEach { it.dismiss() }
                    dialogs.clear()
                }
            })
        }
        dialogs.removeAll { !it.isShowing }
        dialogs.add(dialog)
        dialog.show()
    }
}
