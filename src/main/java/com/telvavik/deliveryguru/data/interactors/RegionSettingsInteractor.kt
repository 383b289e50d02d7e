package com.telvavik.deliveryguru.data.interactors

import com.telvavik.deliveryguru.data.api.ApiService
import io.reactivex.Completable
import javax.inject.Inject

class RegionSettingsInteractor @Inject constructor(private val api: ApiService) {

    /**
     * Loads the current region's settings into Prefs.regionSettings.
     */
    fun updateSettings(): Completable {
        throw NotImplementedError("Data layer: preferences, network, auth, repositories and interactors")
    }
}
