package com.telvavik.deliveryguru.utils

import com.squareup.moshi.Moshi

// Receiver forms of the helpers in JsonUtils.kt. They live in their own file because
// Moshi.toJson(value) and toJson(moshi, value) have the same JVM signature.

/**
 * A null value gives "null"; a value Moshi cannot write gives "".
 */
fun Moshi.toJson(value: Any?): String = toJson(this, value) ?: ""

/**
 * Returns null for an empty string or JSON that does not parse as [cls].
 */
fun <T> Moshi.fromJson(json: String, cls: Class<T>): T? = fromJson(this, json, cls)
