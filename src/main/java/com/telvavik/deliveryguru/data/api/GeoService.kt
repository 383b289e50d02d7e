/*
 * Retrofit declaration of two geocoder endpoints that return RxJava Singles: a forward search by
 * free-text query inside a bounding box, and a reverse lookup by latitude and longitude.
 */
package com.telvavik.deliveryguru.data.api

import com.telvavik.deliveryguru.data.api.models.geo.GeoCodeResponse
import com.telvavik.deliveryguru.data.api.models.geo.GeoCodeReverseResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface GeoService {

    @GET("geocoder")
    fun getAddressByQuery(
        @Query("q") address: String,
        @Query("bbox") bbox: String,
        @Query("limit") limit: Int = 20,
        @Query("osm_tag") building: String = "building"
    ): Single<List<GeoCodeResponse>>

    @GET("geocoder/reverse")
    fun getAddress(
        @Query("latitude") lat: Double,
        @Query("longitude") lon: Double
    ): Single<GeoCodeReverseResponse>

}
