/*
 * Keeps the app's settings and session state in one SharedPreferences file and exposes each entry
 * as a typed property backed by a delegate from the base class. Objects are stored as JSON text
 * through putObject and getObject, and the primitive put/get helpers write with apply. Some values
 * are worked out on read: orderAddress comes from the stored order details, locale comes from the
 * chosen language, and uuid is created and saved on first access. Writing userAddress also records
 * its geozone id, and init fills empty string settings from app resources.
 */
package com.telvavik.deliveryguru.utils

import android.content.Context
import android.content.SharedPreferences
import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.CardsResponse
import com.telvavik.deliveryguru.data.api.models.NavigationJson
import com.telvavik.deliveryguru.data.api.models.PaymentMethod
import com.telvavik.deliveryguru.data.api.models.RegionSettings
import com.telvavik.deliveryguru.data.api.models.RestaurantFromServer
import com.telvavik.deliveryguru.data.api.models.ShippingMethods
import com.telvavik.deliveryguru.entity.Address
import com.telvavik.deliveryguru.entity.AuthMethodType
import com.telvavik.deliveryguru.entity.OrderDetails
import java.util.Locale
import java.util.UUID

/**
 * The base class gets the same file name and Moshi instance as the fields below, so the delegated
 * properties and the key-based helpers use one set of settings.
 */
object Prefs : BasePreferences(
    App.instance(), "DeliveryGuru",
    App.instance().appComponent().moshi()
) {
    /**
     * Public, unlike the other keys, so callers can pass it to the key-based helpers such as
     * contains, remove and put.
     */
    const val REGION_ID = "REGION_ID"

    private const val SHIPPING_METHODS = "SHIPPING_METHODS"
    private const val USER_ADDRESS = "USER_ADDRESS"
    private const val NAVIGATION_ITEMS = "NAVIGATION_ITEMS"
    private const val LAST_GEO_ZONE_ID = "LAST_GEO_ZONE_ID"
    private const val USER_UUID = "USER_UUID"

    /**
     * locale uses only these codes. Any other stored language falls back to the device locale.
     */
    val SUPPORTED_LANGUAGES = listOf("en", "ru", "ar", "ky")

    const val APPLICATION_USE_NOTIFICATION_TIME = "APPLICATION_USE_NOTIFICATION_TIME"
    private val sharedPreferences: SharedPreferences = App.instance().getSharedPreferences(
        "DeliveryGuru",
        Context.MODE_PRIVATE
    )
    /**
     * Used only by putObject and getObject to turn objects into strings stored under a key and
     * back.
     */
    private val moshi = App.instance().appComponent().moshi()

    @get:JvmStatic
    @set:JvmStatic
    var navigationItems: NavigationJson? by JsonPreference(NAVIGATION_ITEMS, NavigationJson::class.java)

    @get:JvmStatic
    @set:JvmStatic
    var shippingMethods: ShippingMethods? by JsonPreference(SHIPPING_METHODS, ShippingMethods::class.java)

    @get:JvmStatic
    @set:JvmStatic
    var orderDetails: OrderDetails by NonNullJsonPreference("ORDER_DETAILS", OrderDetails::class.java) {
        OrderDetails()
    }

    @get:JvmStatic
    @set:JvmStatic
    var userAddress: Address?
        get() = getObject(USER_ADDRESS, Address::class.java)
        set(value) {
            // The address is saved first. If it has a geozone id, that id also becomes the last
            // geo zone. Setting null removes nothing from the last geo zone id, which keeps its
            // earlier value.
            putObject(USER_ADDRESS, value)
            value?.geozoneId?.let { setLastGeoZoneId(it) }
        }

    /**
     * Has no key of its own. Each read follows whatever address the stored order details hold.
     */
    @get:JvmStatic
    val orderAddress: Address?
        get() = orderDetails.address

    @get:JvmStatic
    @set:JvmStatic
    var paymentMethod: PaymentMethod? by JsonPreference("PAYMENT_METHOD_NEW", PaymentMethod::class.java)

    @get:JvmStatic
    @set:JvmStatic
    var regionId by LongPreference(REGION_ID)

    @get:JvmStatic
    @set:JvmStatic
    var userPaymentBindings: CardsResponse by NonNullJsonTypePreference(
        "userPaymentBindings",
        CardsResponse::class.java) { CardsResponse()}

    @get:JvmStatic
    @set:JvmStatic
    var auid by StringPreference("AUID")

    @get:JvmStatic
    @set:JvmStatic
    var isSingleRestaurant by BooleanPreference("SINGLE_RESTAURANT")

    @get:JvmStatic
    @set:JvmStatic
    var geoZoneRestaurantId by LongPreference("GEO_ZONE_RESTAURANT_ID")

    @get:JvmStatic
    @set:JvmStatic
    var selectedRestaurant: RestaurantFromServer? by JsonPreference(
        "selectedRestaurant",
        RestaurantFromServer::class.java
    )

    @get:JvmStatic
    @set:JvmStatic
    var regionSettings: RegionSettings by NonNullJsonPreference(
        "regionSettings",
        RegionSettings::class.java
    ) { RegionSettings() }

    @get:JvmStatic
    @set:JvmStatic
    var pushToken: String by NonNullStringPreference("pushToken")

    @get:JvmStatic
    @set:JvmStatic
    var closedDialogShown by BooleanPreference("CLOSED_DIALOG_SHOWN")

    @get:JvmStatic
    @set:JvmStatic
    var swipeTipShown by BooleanPreference("SWIPE_TIP_SHOWN")

    @get:JvmStatic
    @set:JvmStatic
    var resetPaymentMethod by BooleanPreference("RESET_PAYMENT_METHOD")

    /**
     * Defaults to true, unlike most boolean flags here.
     */
    @get:JvmStatic
    @set:JvmStatic
    var sortRestaurantsByName by BooleanPreference("SORT_RESTAURANTS_BY_NAME", true)


    @get:JvmStatic
    @set:JvmStatic
    var userName by NonNullStringPreference("USER_NAME")

    @get:JvmStatic
    @set:JvmStatic
    var userPhone by NonNullStringPreference("USER_PHONE")

    @get:JvmStatic
    @set:JvmStatic
    var refreshToken by NonNullStringPreference("REFRESH_TOKEN")

    @get:JvmStatic
    @set:JvmStatic
    var authToken by NonNullStringPreference("AUTH_TOKEN")

    @get:JvmStatic
    @set:JvmStatic
    var serverTime by LongPreference("SERVER_TIME")

    @get:JvmStatic
    @set:JvmStatic
    var deviceTime by LongPreference("DEVICE_TIME")

    @get:JvmStatic
    @set:JvmStatic
    var appLaunchCount by IntPreference("APP_LAUNCH_COUNT")

    @get:JvmStatic
    @set:JvmStatic
    var lastPaymentMethodPrice by IntPreference("LAST_PAYMENT_METHOD_PRICE")

    /**
     * Also defaults to true.
     */
    @get:JvmStatic
    @set:JvmStatic
    var isRegionConfirmed by BooleanPreference("isRegionConfirmed", true)

    @get:JvmStatic
    @set:JvmStatic
    var useNewCard by BooleanPreference("USE_NEW_CARD", false)

    @get:JvmStatic
    @set:JvmStatic
    var authMethodType: AuthMethodType by NonNullJsonPreference(
            "authMethodType",
            AuthMethodType::class.java) { AuthMethodType() }

    var language by NonNullStringPreference("language")
    var settingsLanguage by NonNullStringPreference("settingsLanguage")
    var currencyCode by NonNullStringPreference("currencyCode")
    var mapPrimaryLanguage by NonNullStringPreference("mapPrimaryLanguage")
    var mapServer by NonNullStringPreference("mapServer")
    var addressSelected by BooleanPreference("addressSelected")
    var personCountEnabled by BooleanPreference("personCountEnabled")
    var vatMessage by NonNullStringPreference("vatMessage")
    var onlinePaymentMaxTime by IntPreference("onlinePaymentMaxTime")
    var menuCellType by NonNullStringPreference("menuCellType")

    fun init() {
        // Each of the four settings is filled from resources only while it is empty. A value saved
        // earlier survives later launches, so calling init again changes nothing.
        if (currencyCode.isEmpty()) {
            currencyCode = App.instance().getString(R.string.currency)
        }
        if (mapPrimaryLanguage.isEmpty()) {
            mapPrimaryLanguage = App.instance().getString(R.string.map_primary_language)
        }
        if (mapServer.isEmpty()) {
            mapServer = App.instance().getString(R.string.map_server)
        }
        if (menuCellType.isEmpty()) {
            menuCellType = App.instance().getString(R.string.menu_cell_type)
        }
    }

    @JvmStatic
    fun remove(name: String) {
        // apply writes to disk in the background, but reads made right after through this object
        // already see the change.
        sharedPreferences.edit().remove(name).apply()
    }

    @JvmStatic
    operator fun contains(name: String) = sharedPreferences.contains(name)

    @JvmStatic
    fun put(name: String, value: Long) {
        sharedPreferences.edit().putLong(name, value).apply()
    }

    @JvmStatic
    fun put(name: String, value: String?) {
        // Passing null removes the key, as SharedPreferences does for a null string.
        sharedPreferences.edit().putString(name, value).apply()
    }

    @JvmStatic
    fun put(name: String, value: Float) {
        sharedPreferences.edit().putFloat(name, value).apply()
    }

    @JvmStatic
    fun put(name: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(name, value).apply()
    }

    @JvmStatic
    fun getString(name: String) = sharedPreferences.getString(name, "") ?: ""

    /**
     * A missing key reads as 0, which is why lastGeoZoneId checks contains first.
     */
    @JvmStatic
    fun getLong(name: String) = sharedPreferences.getLong(name, 0L)

    @JvmStatic
    fun getBoolean(name: String) = sharedPreferences.getBoolean(name, false)

    @JvmStatic
    fun getBoolean(name: String, defaultValue: Boolean) =
        sharedPreferences.getBoolean(name, defaultValue)

    // Generated once and kept for later launches
    @get:JvmStatic
    val uuid: String
        get() {
            var value = getString(USER_UUID)
            // An empty result means no id has been saved yet. The new random id is stored, so
            // every later read returns the same value.
            if (value.isEmpty()) {
                value = UUID.randomUUID().toString()
                put(USER_UUID, value)
            }
            return value
        }

    @JvmStatic
    fun putObject(key: String, value: Any?) {
        put(key, moshi.toJson(value))
    }

    @JvmStatic
    fun <T> getObject(key: String, cls: Class<T>): T? = moshi.fromJson(getString(key), cls)

    @JvmStatic
    fun resetChangeFor(price: Int) {
        val details = orderDetails
        // Only a payment method whose type is exactly "cash" counts.
        val isCash = details.paymentMethod?.type == "cash"
        // The flag is overwritten on every call. Example: with cash, a changeFor set and
        // lastPaymentMethodPrice 1200, a price of 1350 sets it to true. A price of 1200, a missing
        // changeFor, or a non-cash method sets it to false.
        resetPaymentMethod = isCash && details.changeFor != null && price != lastPaymentMethodPrice
    }

    @get:JvmStatic
    val lastGeoZoneId: Long?
        get() {
            // null means "never stored", which keeps an unset value apart from a stored 0.
            return if (contains(LAST_GEO_ZONE_ID)) {
                getLong(LAST_GEO_ZONE_ID)
            } else {
                null
            }
        }

    @JvmStatic
    fun setLastGeoZoneId(value: Long) {
        put(LAST_GEO_ZONE_ID, value)
    }
    val locale: Locale get() {
        // The language chosen in settings wins. The language setting is used only when
        // settingsLanguage is empty.
        val curLanguage = settingsLanguage.ifEmpty { language }
        return if (SUPPORTED_LANGUAGES.contains(curLanguage)) {
            // Keeps the device country. For example, "ar" on a device set to country US gives
            // ar_US. If both language settings are empty, the empty code is not in the list, so
            // the device default is used.
            Locale(curLanguage, Locale.getDefault().country)
        } else {
            Locale.getDefault()
        }
    }

    /**
     * Reads currencyCode on every access, so it picks up the resource default once init has filled
     * it.
     */
    val currency get() = currencyCode.toCurrency()

}
