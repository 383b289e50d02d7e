package com.telvavik.deliveryguru.data.jsonadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.math.BigDecimal

/**
 * Reads a price given as a JSON number or a string ("199.90") without going through a double.
 * An empty string reads as null. Writes a JSON number.
 */
object BigDecimalJsonAdapter {

    @FromJson
    fun fromJson(reader: JsonReader): BigDecimal? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        val text = reader.nextString().trim()
        if (text.isEmpty()) return null
        return text.toBigDecimalOrNull()
            ?: throw JsonDataException("Expected a decimal number but was \"$text\" at path ${reader.path}")
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: BigDecimal?) {
        if (value == null) writer.nullValue() else writer.value(value)
    }
}
