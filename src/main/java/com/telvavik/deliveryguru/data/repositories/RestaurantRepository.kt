/*
 * Wraps ApiService calls with ApiUtils.wrapApiCallSingle into Singles. The two list methods share
 * one getRestaurants call and drop null entries. The pickup list then also keeps only restaurants
 * whose pickupAvailable is true.
 */
package com.telvavik.deliveryguru.data.repositories

import com.telvavik.deliveryguru.data.api.ApiService
import com.telvavik.deliveryguru.data.api.ApiUtils
import com.telvavik.deliveryguru.data.api.models.Restaurant
import com.telvavik.deliveryguru.data.api.models.RestaurantFromServer
import com.telvavik.deliveryguru.utils.DataFileCacheFactory
import io.reactivex.Single
import javax.inject.Inject

/**
 * The region's restaurants and pickup points.
 */
class RestaurantRepository @Inject constructor(
    private val api: ApiService,
    private val regionRepository: RegionRepository,
    private val dataFileCacheFactory: DataFileCacheFactory
) {

    /**
     * The current region's restaurants that take pickup orders.
     */
    fun getPickupPoints(): Single<List<Restaurant>> = ApiUtils.wrapApiCallSingle(api.getRestaurants())
        .map { response -> response.restaurants.filterNotNull().filter { it.pickupAvailable } }

    /**
     * All the current region's restaurants.
     */
    fun getRestaurants(): Single<List<Restaurant>> = ApiUtils.wrapApiCallSingle(api.getRestaurants())
        .map { response -> response.restaurants.filterNotNull() }

    /**
     * Fetches one restaurant by id. Unlike the list methods, it passes the server model through as
     * is, with no mapping or filtering, so the result is a RestaurantFromServer rather than a
     * Restaurant.
     */
    fun getRestaurant(id: Long): Single<RestaurantFromServer> = ApiUtils.wrapApiCallSingle(api.getRestaurant(id))
}
