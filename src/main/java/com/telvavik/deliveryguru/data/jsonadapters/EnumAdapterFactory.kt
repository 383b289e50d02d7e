/*
 * Gives Moshi an adapter for any enum type requested without qualifier annotations. Each adapter
 * builds two lookup maps once from the enum's constants and their @Json names, then reads and
 * writes by plain map lookup. The nullSafe wrapper reads JSON null as null and writes a null value
 * as null, so the inner adapter only ever sees non-null values.
 */
package com.telvavik.deliveryguru.data.jsonadapters

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Enums as strings, each constant named by its @Json(name) or else by its own name. A string that
 * names no constant is an error.
 */
class EnumAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Returning null for qualified requests lets other factories handle annotated enum fields.
        if (annotations.isNotEmpty()) return null
        val rawType = Types.getRawType(type)
        if (!rawType.isEnum) return null
        return EnumJsonAdapter(rawType).nullSafe()
    }

    private class EnumJsonAdapter(private val enumType: Class<*>) : JsonAdapter<Any>() {
        private val constantsByName: Map<String, Any>
        private val namesByConstant: Map<Any, String>

        init {
            val byName = LinkedHashMap<String, Any>()
            val byConstant = HashMap<Any, String>()
            for (constant in enumType.enumConstants) {
                val constantName = (constant as Enum<*>).name
                // The @Json annotation sits on the constant's static field, so it is read by
                // reflection. With @Json(name = "active") on ACTIVE, "active" maps to ACTIVE;
                // without it, the key is "ACTIVE".
                val json = enumType.getField(constantName).getAnnotation(Json::class.java)
                val name = json?.name?.takeIf { it != Json.UNSET_NAME } ?: constantName
                // If two constants share a name, the later one wins in byName, while both keep
                // their name in byConstant. LinkedHashMap keeps declaration order for the error
                // message.
                byName[name] = constant
                byConstant[constant] = name
            }
            constantsByName = byName
            namesByConstant = byConstant
        }

        override fun fromJson(reader: JsonReader): Any {
            val name = reader.nextString()
            return constantsByName[name] ?: throw JsonDataException(
                "Expected one of ${constantsByName.keys} but was $name at path ${reader.path}"
            )
        }

        override fun toJson(writer: JsonWriter, value: Any?) {
            // value is non-null here because nullSafe() handles null before delegating.
            writer.value(namesByConstant.getValue(value!!))
        }

        override fun toString() = "EnumJsonAdapter(${enumType.name})"
    }
}
