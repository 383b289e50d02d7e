package com.telvavik.deliveryguru.data.repositories

import com.telvavik.deliveryguru.data.api.ApiService
import com.telvavik.deliveryguru.utils.DataFileCacheFactory
import javax.inject.Inject

/**
 * The region's restaurants and pickup points.
 */
class RestaurantRepository @Inject constructor(
    private val api: ApiService,
    private val regionRepository: RegionRepository,
    private val dataFileCacheFactory: DataFileCacheFactory
)
