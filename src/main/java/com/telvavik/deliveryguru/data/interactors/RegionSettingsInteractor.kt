package com.telvavik.deliveryguru.data.interactors

import com.telvavik.deliveryguru.data.api.ApiService
import com.telvavik.deliveryguru.data.api.ApiUtils
import com.telvavik.deliveryguru.utils.Prefs
import io.reactivex.Completable
import javax.inject.Inject

class RegionSettingsInteractor @Inject constructor(private val api: ApiService) {

    /**
     * Loads the current region's settings into Prefs.regionSettings. It needs no sign-in; when a
     * user is signed in the server adds their bonus balance (client).
     */
    fun updateSettings(): Completable =
        ApiUtils.wrapApiCallSingle(api.getRegionSettings())
            .doOnSuccess { Prefs.regionSettings = it }
            .ignoreElement()
}
