package com.telvavik.deliveryguru.data.repositories

import com.telvavik.deliveryguru.data.api.ApiService
import com.telvavik.deliveryguru.data.api.models.GeozoneResponse
import io.reactivex.Single
import javax.inject.Inject

class GeoZoneRepository @Inject constructor(private val api: ApiService) {

    /**
     * The delivery zone that contains the point; fails when no zone does.
     */
    fun getGeoZoneByLocation(latitude: Double, longitude: Double): Single<GeozoneResponse> {
        throw NotImplementedError("Data layer: preferences, network, auth, repositories and interactors")
    }
}
