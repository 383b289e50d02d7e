/*
 * Starts activities from an injected Context: the menu screen as a fresh task, external map
 * navigation, an email draft, or any URL. The three external intents go through safeStartActivity,
 * which logs ActivityNotFoundException and returns normally when no installed app handles the
 * intent, so callers get no failure signal. The menu launch does not use that wrapper.
 */
package com.telvavik.deliveryguru.ui.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.telvavik.deliveryguru.ui.menu.MenuActivity
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class ActivityLauncher @Inject constructor(private val context: Context) {

    fun startMenuActivity() {
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start an activity, and with
        // CLEAR_TASK the existing task is wiped so the menu becomes its only activity.
        context.startActivity(Intent(context, MenuActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun startMapNavigation(mapType: NavigationMapType, latitudeFrom: Double, longitudeFrom: Double, latitudeTo: Double, longitudeTo: Double) {
        val navigationPath = when (mapType) {
            NavigationMapType.GOOGLE ->  "http://maps.google.com/maps?saddr=%f,%f&daddr=%f,%f"
            NavigationMapType.YANDEX ->  "yandexmaps://maps.yandex.ru/?rtext=%f,%f~%f,%f&rtt=mt"
        }
        // Locale.US keeps '.' as the decimal separator, so 55.75 becomes "55.750000" and never
        // "55,750000", which would break the coordinate pairs in the URL.
        val mapUrl = String.format(Locale.US, navigationPath, latitudeFrom, longitudeFrom, latitudeTo, longitudeTo)

        val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(mapUrl))
        safeStartActivity(mapIntent)
    }

    fun writeEmail(emailAddress: String) {
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.data = Uri.parse("mailto:$emailAddress")
        // The address goes in twice: as the mailto data and as a one-element EXTRA_EMAIL array.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
        safeStartActivity(emailIntent)
    }

    fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        safeStartActivity(intent)
    }

    private fun safeStartActivity(intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }
    }

    enum class NavigationMapType {
        GOOGLE, YANDEX
    }
}
