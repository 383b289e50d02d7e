/*
 * Keeps promotion banners available when the server fails. Each successful fetch overwrites a file
 * cache named "banners". An ApiException is turned into the cached list, paired with that
 * exception, so callers can show old banners and still report the error.
 */
package com.telvavik.deliveryguru.data.repositories

import com.squareup.moshi.Types
import com.telvavik.deliveryguru.data.api.ApiException
import com.telvavik.deliveryguru.data.api.ApiResponse
import com.telvavik.deliveryguru.data.api.ApiService
import com.telvavik.deliveryguru.data.api.ApiUtils
import com.telvavik.deliveryguru.data.api.models.Banner
import com.telvavik.deliveryguru.utils.DataFileCache
import com.telvavik.deliveryguru.utils.DataFileCacheFactory
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BannersRepository @Inject constructor(
    private val api: ApiService,
    dataFileCacheFactory: DataFileCacheFactory
) {
    private val cache: DataFileCache<List<Banner>> =
        dataFileCacheFactory.create("banners", Types.newParameterizedType(List::class.java, Banner::class.java), emptyList())

    /**
     * The banners from the server. When the server fails, the cached banners come with the
     * error attached (ApiResponse.exception).
     */
    fun getBanners(): Single<ApiResponse<List<Banner>>> {
        // Only ApiException falls back to the cache. Any other Throwable is passed on as an error.
        return ApiUtils.wrapApiCallSingle(api.getPromotions())
            .map { response ->
                cache.setData(response.banners)
                // A null exception marks the data as fresh from the server.
                ApiResponse(response.banners, null)
            }
            .onErrorResumeNext { t: Throwable ->
                if (t is ApiException) cache.getData().map { ApiResponse(it, t) } else Single.error(t)
            }
    }
}
