package com.telvavik.deliveryguru.data.repositories

import com.telvavik.deliveryguru.data.api.ApiServiceFactory
import com.telvavik.deliveryguru.data.api.GeoService
import com.telvavik.deliveryguru.data.api.models.geo.GeoCodeResponse
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject

/**
 * Addresses by text and by coordinates, from the geocoder server (R.string.geo_url). It has no
 * injected dependencies: it makes its own GeoService, on first use.
 */
class GeoCoderRepository @Inject constructor() {

    private val geoService: GeoService by lazy { ApiServiceFactory.getGeoService() }

    /**
     * Buildings matching [query] inside [bbox] ("minLon,minLat,maxLon,maxLat").
     */
    fun search(query: String, bbox: String): Single<List<GeoCodeResponse>> =
        geoService.getAddressByQuery(query, bbox)

    /**
     * The address nearest to the point; empty when there is none.
     */
    fun getAddress(latitude: Double, longitude: Double): Maybe<GeoCodeResponse> =
        geoService.getAddress(latitude, longitude).flatMapMaybe { Maybe.fromCallable { it.address } }
}
