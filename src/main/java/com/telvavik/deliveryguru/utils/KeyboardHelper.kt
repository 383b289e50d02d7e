package com.telvavik.deliveryguru.utils

import android.app.Activity
import android.view.View

/**
 * Tells when the soft keyboard opens or closes, by watching the height of [view] in the layout of
 * [activity].
 */
class KeyboardHelper {

    fun initialize(activity: Activity, view: View, listener: (shown: Boolean) -> Unit) {
        throw NotImplementedError("Checkout, payment method, delivery details, time, online payment, success screen (jobs J9, J10)")
    }
}
