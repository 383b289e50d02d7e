package com.telvavik.deliveryguru.data.repositories

import com.telvavik.deliveryguru.data.api.ApiServiceFactory
import com.telvavik.deliveryguru.data.api.GeoService
import javax.inject.Inject

/**
 * Addresses by text and by coordinates, from the geocoder server (R.string.geo_url). It has no
 * injected dependencies: it makes its own GeoService, on first use.
 */
class GeoCoderRepository @Inject constructor() {

    private val geoService: GeoService by lazy { ApiServiceFactory.getGeoService() }
}
