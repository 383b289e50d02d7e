package com.telvavik.deliveryguru.data.repositories

import com.telvavik.deliveryguru.data.api.ApiService
import com.telvavik.deliveryguru.data.api.ApiUtils
import com.telvavik.deliveryguru.data.api.models.GeozoneResponse
import io.reactivex.Single
import javax.inject.Inject

class GeoZoneRepository @Inject constructor(private val api: ApiService) {

    /**
     * The delivery zone that contains the point; fails when no zone does.
     */
    fun getGeoZoneByLocation(latitude: Double, longitude: Double): Single<GeozoneResponse> {
        return ApiUtils.wrapApiCallSingle(api.getGeozoneByLocation(latitude, longitude))
    }
}
