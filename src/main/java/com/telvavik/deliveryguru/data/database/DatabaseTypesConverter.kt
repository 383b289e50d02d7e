package com.telvavik.deliveryguru.data.database

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.telvavik.deliveryguru.utils.fromJson
import java.math.BigDecimal
import javax.inject.Inject

/**
 * Column conversions for the Room entities. Id lists are stored as JSON arrays ("[1,2]"), prices
 * as plain decimal text, so no value goes through a double. Room receives the injected instance
 * (AppModule adds it to the database builder).
 */
@ProvidedTypeConverter
class DatabaseTypesConverter @Inject constructor(private val moshi: Moshi) {

    private val longListType = Types.newParameterizedType(List::class.java, Long::class.javaObjectType)
    private val longListAdapter: JsonAdapter<List<Long>> = moshi.adapter(longListType)

    @TypeConverter
    fun longListToDb(value: List<Long>?): String? = value?.let { longListAdapter.toJson(it) }

    /**
     * NULL or unreadable text gives an empty list.
     */
    @TypeConverter
    fun longListFromDb(value: String?): List<Long> = fromJson(moshi, value ?: "", longListType) ?: emptyList()

    @TypeConverter
    fun bigDecimalToDb(value: BigDecimal?): String? = value?.toPlainString()

    /**
     * NULL or unreadable text gives zero.
     */
    @TypeConverter
    fun bigDecimalFromDb(value: String?): BigDecimal = value?.toBigDecimalOrNull() ?: BigDecimal.ZERO
}
