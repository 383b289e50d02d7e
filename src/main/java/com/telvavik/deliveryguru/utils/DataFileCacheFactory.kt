package com.telvavik.deliveryguru.utils

import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import javax.inject.Inject

/**
 * Each call gives a new DataFileCache over the file [name] in filesDir. Two caches created with
 * the same name share the file but not the value kept in memory.
 */
class DataFileCacheFactory @Inject constructor(
    private val resourceManager: ResourceManager,
    private val moshi: Moshi
) {
    fun <T> create(
        name: String,
        type: Type,
        defaultValue: T,
        cacheValidator: CacheValidator = AlwaysValidCacheValidator
    ): DataFileCache<T> = DataFileCache(name, resourceManager, moshi, type, defaultValue, cacheValidator)
}
