package com.telvavik.deliveryguru.data.jsonadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * The server's dates (the profile birthday). They are written as a plain date, "1990-05-31", and
 * read from a date or a date-time with or without an offset; the offset is dropped, keeping the
 * local date and time. A blank or unreadable value reads as null.
 */
object LocalDateTimeJsonAdapter {

    @FromJson
    fun fromJson(value: String): LocalDateTime? {
        val text = value.trim().replace(' ', 'T')
        if (text.isEmpty()) return null
        return parseOrNull { OffsetDateTime.parse(text).toLocalDateTime() }
            ?: parseOrNull { LocalDateTime.parse(text) }
            ?: parseOrNull { LocalDate.parse(text).atStartOfDay() }
    }

    @ToJson
    fun toJson(value: LocalDateTime): String = value.format(DateTimeFormatter.ISO_LOCAL_DATE)

    private inline fun parseOrNull(parse: () -> LocalDateTime): LocalDateTime? = try {
        parse()
    } catch (e: DateTimeParseException) {
        null
    }
}
