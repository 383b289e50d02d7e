package com.telvavik.deliveryguru.utils

import android.content.Context

/**
 * Schedules and cancels the app's local notifications.
 */
class LocalNotificationManager private constructor() {

    companion object {
        private const val NOT_YET = "App start: Hilt wiring at run time, UI base, splash, drawer, and the README's start command"

        private val instance = LocalNotificationManager()

        fun getInstance(): LocalNotificationManager = instance
    }

    /**
     * Plans the reminder to use the app again.
     */
    fun setApplicationUseNotification(context: Context) {
        throw NotImplementedError(NOT_YET)
    }

    fun cancelOrderCompletionNotification(context: Context) {
        throw NotImplementedError(NOT_YET)
    }
}
