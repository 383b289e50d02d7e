package com.telvavik.deliveryguru.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.net.Uri
import android.util.Base64
import androidx.core.content.ContextCompat
import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.data.api.ApiServiceFactory
import com.telvavik.deliveryguru.data.api.models.Discount
import com.telvavik.deliveryguru.data.api.models.PushTokenJson
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

object Utils {

    /**
     * Sends the token to the server and stores it in Prefs.pushToken once the server accepts it.
     */
    fun sendPushTokenToServer(token: String) {
        ApiServiceFactory.getInstance().sendPushToken(PushTokenJson(token))
            .subscribeOn(Schedulers.io())
            .subscribe({ Prefs.pushToken = token }, RxUtils.defaultError())
    }

    /**
     * Now by the server's clock (device time shifted by the difference recorded in Prefs), in the
     * fixed zone [utcOffset] seconds from UTC. Before any server time is recorded it is the
     * device's clock.
     */
    fun getCorrectCurrentTime(utcOffset: Long): DateTime {
        val shift = if (Prefs.serverTime > 0) Prefs.serverTime - Prefs.deviceTime else 0L
        return DateTime(System.currentTimeMillis() + shift, DateTimeZone.forOffsetMillis((utcOffset * 1000).toInt()))
    }

    fun hasLocationPermission(): Boolean = listOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ).any { ContextCompat.checkSelfPermission(App.instance(), it) == PackageManager.PERMISSION_GRANTED }

    fun getScreenSize(context: Context): Point =
        context.resources.displayMetrics.let { Point(it.widthPixels, it.heightPixels) }

    /**
     * Opens the dialer with [phone] filled in; does nothing without a number.
     */
    fun startDialActivity(context: Context, phone: String?) {
        if (phone.isNullOrEmpty()) return
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)))
    }

    /**
     * Signed points: 25f gives "+25", -10.5f gives "-10.5", 0f gives "0".
     */
    fun getBonusAmount(points: Float): String = (if (points > 0) "+" else "") + NumberUtils.formatBonus(points)

    /**
     * [obj] in Java serialization, as a Base64 string that fits an Intent extra;
     * deserializeObject reads it back.
     */
    fun serializeObject(obj: Serializable): String {
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(obj) }
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Serializable> deserializeObject(data: String): T =
        ObjectInputStream(ByteArrayInputStream(Base64.decode(data, Base64.NO_WRAP))).use { it.readObject() as T }

    /**
     * An 11-digit Russian number as "+7 (999) 123-45-67"; any other number as given.
     */
    fun formatPhoneNumber(phone: String): String {
        val d = phone.filter { it.isDigit() }
        if (d.length != 11 || (d[0] != '7' && d[0] != '8')) return phone
        return "+7 (${d.substring(1, 4)}) ${d.substring(4, 7)}-${d.substring(7, 9)}-${d.substring(9)}"
    }

    /**
     * The time first, then the date, in the device's zone: "14:30 12.05.2024".
     */
    fun formatOrderDateFirstTime(millis: Long): String = DateTimeFormat.forPattern("HH:mm dd.MM.yyyy").print(millis)

    /**
     * The discount amounts, one line per discount, in the order of [discounts].
     */
    fun getDiscountPrices(context: Context, discounts: List<Discount>): String =
        discounts.joinToString("\n") { NumberUtils.formatDiscountPrice(context, it.amount) }

    /**
     * The discount names, one line per discount, matching getDiscountPrices line by line.
     */
    fun getDiscountDescriptions(discounts: List<Discount>): String = discounts.joinToString("\n") { it.name }
}
