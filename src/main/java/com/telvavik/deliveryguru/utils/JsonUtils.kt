package com.telvavik.deliveryguru.utils

import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import timber.log.Timber

/**
 * Returns null, never throws, for an empty string or JSON that does not parse as [type].
 */
fun <T> fromJson(moshi: Moshi, json: String, type: Type): T? {
    if (json.isEmpty()) return null
    return try {
        moshi.adapter<T>(type).fromJson(json)
    } catch (e: Exception) {
        Timber.e(e, "Cannot parse JSON as %s", type)
        null
    }
}

/**
 * Serialises by the runtime class of [value] (collections and maps element by element); null gives
 * "null". Returns null when Moshi cannot write the value.
 */
fun toJson(moshi: Moshi, value: Any?): String? {
    if (value == null) return "null"
    return try {
        moshi.adapter(Any::class.java).toJson(value)
    } catch (e: Exception) {
        Timber.e(e, "Cannot write JSON")
        null
    }
}
