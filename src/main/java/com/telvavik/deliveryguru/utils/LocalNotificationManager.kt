/*
 * A single shared instance plans one reminder alarm and posts it as a notification when the alarm
 * fires. The planned time is kept in Prefs under APPLICATION_USE_NOTIFICATION_TIME.
 * setApplicationUseNotification writes that key and sets the alarm, and
 * cancelOrderCompletionNotification removes the key and cancels the alarm. Receiver shows the
 * reminder only while the key is still there, and removes the key as it does.
 */
package com.telvavik.deliveryguru.utils

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.ui.splash.SplashActivity
import java.util.concurrent.TimeUnit

/**
 * Schedules and cancels the app's local notifications: a reminder to use the app, planned a day
 * after each start and dropped once the user reaches checkout.
 */
class LocalNotificationManager private constructor() {

    companion object {
        private const val CHANNEL_ID = "reminders"
        private const val NOTIFICATION_ID = 1
        /**
         * One day in milliseconds (86,400,000), added to the current wall-clock time.
         */
        private val REMINDER_DELAY = TimeUnit.DAYS.toMillis(1)

        private val instance = LocalNotificationManager()

        fun getInstance(): LocalNotificationManager = instance
    }

    /**
     * Plans the reminder to use the app again; a later call moves it.
     */
    fun setApplicationUseNotification(context: Context) {
        val time = System.currentTimeMillis() + REMINDER_DELAY
        Prefs.put(Prefs.APPLICATION_USE_NOTIFICATION_TIME, time)
        // An RTC alarm does not wake the device; it is delivered when the device next wakes.
        // Setting the same PendingIntent again replaces the earlier alarm.
        alarmManager(context).set(AlarmManager.RTC, time, reminder(context))
    }

    fun cancelOrderCompletionNotification(context: Context) {
        Prefs.remove(Prefs.APPLICATION_USE_NOTIFICATION_TIME)
        alarmManager(context).cancel(reminder(context))
    }

    private fun alarmManager(context: Context) = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * Request code 0 and the same explicit intent give an equal PendingIntent on every call, so
     * cancel matches the alarm that set scheduled.
     */
    private fun reminder(context: Context) = PendingIntent.getBroadcast(context, 0, Intent(context, Receiver::class.java),
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

    /**
     * Shows the planned reminder when its alarm goes off; a tap starts the app.
     */
    class Receiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Without the key, the reminder was cancelled or already shown, so nothing is posted.
            if (Prefs.APPLICATION_USE_NOTIFICATION_TIME !in Prefs) return
            Prefs.remove(Prefs.APPLICATION_USE_NOTIFICATION_TIME)
            val manager = context.getSystemService(NotificationManager::class.java)
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, context.getString(R.string.reminders_channel),
                NotificationManager.IMPORTANCE_DEFAULT))
            val open = PendingIntent.getActivity(context, 0, Intent(context, SplashActivity::class.java), PendingIntent.FLAG_IMMUTABLE)
            // A fixed notification id, so a new reminder replaces an earlier one still on screen.
            manager.notify(NOTIFICATION_ID, NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.nd_ic_dish)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.application_use_notification))
                .setContentIntent(open)
                .setAutoCancel(true)
                .build())
        }
    }
}
