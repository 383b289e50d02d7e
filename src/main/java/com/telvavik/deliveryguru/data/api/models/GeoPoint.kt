package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.ToJson

/**
 * A vertex of a geozone polygon, sent as a two-number array `[latitude, longitude]`.
 */
class GeoPoint(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
) {
    object JsonAdapter {
        @FromJson
        fun fromJson(pair: List<Double>): GeoPoint {
            if (pair.size != 2) throw JsonDataException("Expected [latitude, longitude] but was $pair")
            return GeoPoint(pair[0], pair[1])
        }

        @ToJson
        fun toJson(point: GeoPoint): List<Double> = listOf(point.latitude, point.longitude)
    }
}
