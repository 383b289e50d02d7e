package com.telvavik.deliveryguru.data.repositories

import com.telvavik.deliveryguru.data.api.ApiResponse
import com.telvavik.deliveryguru.data.api.ApiService
import com.telvavik.deliveryguru.data.api.models.Banner
import com.telvavik.deliveryguru.utils.DataFileCacheFactory
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BannersRepository @Inject constructor(
    private val api: ApiService,
    private val dataFileCacheFactory: DataFileCacheFactory
) {
    /**
     * The banners from the server. When the server fails, the cached banners come with the
     * error attached (ApiResponse.exception).
     */
    fun getBanners(): Single<ApiResponse<List<Banner>>> {
        throw NotImplementedError("Data layer: preferences, network, auth, repositories and interactors")
    }
}
