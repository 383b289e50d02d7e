package com.telvavik.deliveryguru.utils

import android.content.Context
import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * One SharedPreferences file named [name]. Primitive values are stored natively, so raw reads of
 * the same file (getLong, getString, contains) see them; objects are stored as JSON strings
 * written and read through [moshi]. A missing key, or JSON that no longer parses, reads as null or
 * as the delegate's default.
 *
 * Subclasses declare their own helpers (contains, put, getString, ...), so every member here is
 * private or a delegate class.
 */
abstract class BasePreferences(context: Context, name: String, moshi: Moshi) {

    private val preferencesFile: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    private val jsonMoshi: Moshi = moshi

    private fun <T> readJson(key: String, type: Type): T? =
        fromJson(jsonMoshi, preferencesFile.getString(key, "") ?: "", type)

    /**
     * A null value removes the key.
     */
    private fun writeJson(key: String, value: Any?, type: Type) {
        val json = value?.let { jsonMoshi.adapter<Any>(type).toJson(it) }
        preferencesFile.edit().putString(key, json).apply()
    }

    protected inner class JsonPreference<T>(
        private val key: String,
        private val cls: Class<T>
    ) : ReadWriteProperty<Any, T?> {
        override fun getValue(thisRef: Any, property: KProperty<*>): T? = readJson(key, cls)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) = writeJson(key, value, cls)
    }

    protected inner class NonNullJsonPreference<T : Any>(
        private val key: String,
        private val cls: Class<T>,
        private val default: () -> T
    ) : ReadWriteProperty<Any, T> {
        override fun getValue(thisRef: Any, property: KProperty<*>): T = readJson(key, cls) ?: default()

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) = writeJson(key, value, cls)
    }

    protected inner class NonNullJsonTypePreference<T : Any>(
        private val key: String,
        private val type: Type,
        private val default: () -> T
    ) : ReadWriteProperty<Any, T> {
        override fun getValue(thisRef: Any, property: KProperty<*>): T = readJson(key, type) ?: default()

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) = writeJson(key, value, type)
    }

    /**
     * A missing key reads as 0.
     */
    protected inner class LongPreference(private val key: String) : ReadWriteProperty<Any, Long> {
        override fun getValue(thisRef: Any, property: KProperty<*>): Long = preferencesFile.getLong(key, 0L)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) {
            preferencesFile.edit().putLong(key, value).apply()
        }
    }

    protected inner class IntPreference(private val key: String) : ReadWriteProperty<Any, Int> {
        override fun getValue(thisRef: Any, property: KProperty<*>): Int = preferencesFile.getInt(key, 0)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
            preferencesFile.edit().putInt(key, value).apply()
        }
    }

    protected inner class BooleanPreference(
        private val key: String,
        private val default: Boolean = false
    ) : ReadWriteProperty<Any, Boolean> {
        override fun getValue(thisRef: Any, property: KProperty<*>): Boolean = preferencesFile.getBoolean(key, default)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
            preferencesFile.edit().putBoolean(key, value).apply()
        }
    }

    /**
     * A missing key reads as null, and writing null removes the key.
     */
    protected inner class StringPreference(private val key: String) : ReadWriteProperty<Any, String?> {
        override fun getValue(thisRef: Any, property: KProperty<*>): String? = preferencesFile.getString(key, null)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
            preferencesFile.edit().putString(key, value).apply()
        }
    }

    /**
     * A missing key reads as "".
     */
    protected inner class NonNullStringPreference(private val key: String) : ReadWriteProperty<Any, String> {
        override fun getValue(thisRef: Any, property: KProperty<*>): String = preferencesFile.getString(key, "") ?: ""

        override fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
            preferencesFile.edit().putString(key, value).apply()
        }
    }
}
