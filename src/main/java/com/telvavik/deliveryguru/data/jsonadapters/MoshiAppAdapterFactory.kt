package com.telvavik.deliveryguru.data.jsonadapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * The place for adapters of app types that neither the built-in adapters nor the reflective
 * Kotlin factory handle. No model needs one at present, so it declines every type.
 */
class MoshiAppAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? = null
}
