/*
 * Moshi reads and writes LocalDateTime fields marked @IsoDateTime with ISO_LOCAL_DATE_TIME. Text
 * carrying an offset or zone fails to parse.
 */
package com.telvavik.deliveryguru.data.jsonadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object IsoLocalDateTimeJsonAdapter {

    @FromJson
    @IsoDateTime
    fun fromJson(value: String): LocalDateTime = LocalDateTime.parse(value, DateTimeFormatter.ISO_LOCAL_DATE_TIME)

    @ToJson
    fun toJson(@IsoDateTime value: LocalDateTime): String = value.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
}
