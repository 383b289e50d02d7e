package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.math.BigDecimal

/**
 * Prices the cart is calculated with locally. Delivery costs deliveryPrice unless the items cost
 * at least freeDeliveryFrom. pointsPercent of the paid sum is credited as bonus points.
 */
class CalculatorResponse(
    @Json(name = "server_context") val serverContext: ServerContext? = null,
    @Json(name = "delivery_price") val deliveryPrice: BigDecimal = BigDecimal.ZERO,
    @Json(name = "free_delivery_from") val freeDeliveryFrom: BigDecimal? = null,
    @Json(name = "points_percent") val pointsPercent: Float = 0f,
    @Json(name = "promo_actions") val promoActions: List<PromoAction> = emptyList()
) {
    /**
     * The server's own state for this calculation, kept as raw JSON and sent back unchanged with
     * cart validation.
     */
    class ServerContext(val json: String)

    object ServerContextJsonAdapter {
        @FromJson
        fun fromJson(reader: JsonReader): ServerContext? {
            if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
            return ServerContext(reader.nextSource().use { it.readUtf8() })
        }

        @ToJson
        fun toJson(writer: JsonWriter, value: ServerContext?) {
            if (value == null) {
                writer.nullValue()
            } else {
                writer.valueSink().use { it.writeUtf8(value.json) }
            }
        }
    }
}
