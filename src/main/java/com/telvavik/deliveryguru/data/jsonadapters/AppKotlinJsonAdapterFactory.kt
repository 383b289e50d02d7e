package com.telvavik.deliveryguru.data.jsonadapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.Type

/**
 * Reflective adapters for the app's Kotlin models: constructor defaults fill missing keys and
 * @Json(name, ignore) is honoured. Added last, after every specific adapter.
 */
class AppKotlinJsonAdapterFactory : JsonAdapter.Factory {
    private val delegate = KotlinJsonAdapterFactory()

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? =
        delegate.create(type, annotations, moshi)
}
