package com.telvavik.deliveryguru.utils

import android.content.Context
import android.graphics.Point
import java.io.Serializable
import org.joda.time.DateTime

object Utils {

    private const val NOT_YET = "Data layer: preferences, network, auth, repositories and interactors"

    /**
     * Sends the token to the server and stores it in Prefs.pushToken once the server accepts it.
     */
    fun sendPushTokenToServer(token: String) {
        throw NotImplementedError(NOT_YET)
    }

    /**
     * Now by the server's clock (device time shifted by the difference recorded in Prefs), in the
     * fixed zone [utcOffset] seconds from UTC.
     */
    fun getCorrectCurrentTime(utcOffset: Long): DateTime {
        throw NotImplementedError(NOT_YET)
    }

    fun hasLocationPermission(): Boolean {
        throw NotImplementedError(NOT_YET)
    }

    fun getScreenSize(context: Context): Point {
        throw NotImplementedError(NOT_YET)
    }

    fun startDialActivity(context: Context, phone: String?) {
        throw NotImplementedError(NOT_YET)
    }

    fun getBonusAmount(points: Float): String {
        throw NotImplementedError(NOT_YET)
    }

    fun serializeObject(obj: Serializable): String {
        throw NotImplementedError(NOT_YET)
    }

    fun formatPhoneNumber(phone: String): String {
        throw NotImplementedError(NOT_YET)
    }

    fun formatOrderDateFirstTime(millis: Long): String {
        throw NotImplementedError(NOT_YET)
    }
}
