/*
 * Keeps one value of type T in a JSON file under the app's files directory, wrapped with the time
 * it was written, and memoizes it in memory after the first read or write. Reads fall back to
 * defaultValue when the file is missing or unreadable, the stored payload is empty, or the
 * validator rejects the timestamp.
 */
package com.telvavik.deliveryguru.utils

import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import com.telvavik.deliveryguru.data.jsonadapters.IsoDateTime
import io.reactivex.Single
import java.io.File
import java.lang.reflect.Type
import java.time.LocalDateTime
import okio.FileSystem
import okio.Path.Companion.toOkioPath
import okio.buffer
import timber.log.Timber

class DataFileCache<T>(
    private val name: String,
    private val resourceManager: ResourceManager,
    private val moshi: Moshi,
    private val type: Type,
    private val defaultValue: T,
    private val cacheValidator: CacheValidator = AlwaysValidCacheValidator
) {

    /**
     * Once set, it is returned without touching the disk or re-checking validity, so the validator
     * only applies to the first read.
     */
    private var cachedData: T? = null

    fun getDataSync(): T {
        cachedData?.let {
            return it
        }
        val file = getFile()
        val data = try {
            FileSystem.SYSTEM.source(file.toOkioPath()).buffer().use {
                it.readUtf8()
            }
        } catch (e: Exception) {
            Timber.e(e)
            ""
        }
        // A missing file reads as an empty string; a null parse gives a DataInfo dated ten years
        // back with empty data, which the check below rejects.
        val dataInfo = fromJson(moshi, data, DataInfo::class.java) ?: DataInfo()

        val json = if (dataInfo.data.isNotEmpty() && cacheValidator.isValid(dataInfo.timestamp)) {
            dataInfo.data
        } else {
            ""
        }
        val result = fromJson(moshi, json, type) ?: defaultValue
        cachedData = result
        return result
    }

    fun getData(): Single<T> {
        return Single.fromCallable { getDataSync() }
    }

    fun setData(data: T) {
        val file = getFile()
        // Overwrites the whole file; the value's JSON is stored as a string nested inside the
        // wrapper's JSON.
        FileSystem.SYSTEM.sink(file.toOkioPath(), false).buffer().use {
            val info = DataInfo(
                timestamp = LocalDateTime.now(),
                data = toJson(moshi, data) ?: ""
            )
            it.writeUtf8(toJson(moshi, info) ?: "")
        }
        cachedData = data
    }

    private fun getFile() = File(resourceManager.filesDir(), name)

    private data class DataInfo(
        @Json(name = "timestamp") @IsoDateTime val timestamp: LocalDateTime = LocalDateTime.now().minusYears(10),
        @Json(name = "data") val data: String = ""
    )

}
