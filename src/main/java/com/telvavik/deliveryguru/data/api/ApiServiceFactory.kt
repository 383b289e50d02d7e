package com.telvavik.deliveryguru.data.api

import androidx.annotation.StringRes
import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.R
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Builds the Retrofit services. Each server's base URL is a string resource (api_url, auth_url,
 * geo_url) and must end with "/". Every request goes through BasicInterceptor.
 */
object ApiServiceFactory {

    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(BasicInterceptor())
            .build()
    }

    fun getInstance(): ApiService = create(R.string.api_url, ApiService::class.java)

    fun getAuthService(): AuthApi = create(R.string.auth_url, AuthApi::class.java)

    fun getGeoService(): GeoService = create(R.string.geo_url, GeoService::class.java)

    /**
     * The scalars converter comes before Moshi, so String parts and bodies (the multipart fields
     * of sendFeedback) are sent as plain text, not as quoted JSON strings.
     */
    private fun <T> create(@StringRes baseUrl: Int, service: Class<T>): T =
        Retrofit.Builder()
            .baseUrl(App.instance().getString(baseUrl))
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(App.instance().appComponent().moshi()))
            .build()
            .create(service)
}
