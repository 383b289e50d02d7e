package com.telvavik.deliveryguru.data.interactors

import com.telvavik.deliveryguru.data.api.ApiService
import com.telvavik.deliveryguru.data.repositories.FeedbackRepository
import com.telvavik.deliveryguru.data.repositories.RegionRepository
import com.telvavik.deliveryguru.utils.ResourceManager
import io.reactivex.Completable
import javax.inject.Inject

class StartupInteractor @Inject constructor(
    private val api: ApiService,
    private val regionRepository: RegionRepository,
    private val feedbackRepository: FeedbackRepository,
    private val resourceManager: ResourceManager
) {
    /**
     * Loads the startup data (regions, navigation, app settings, feedback reasons) and stores it.
     */
    fun updateData(): Completable {
        throw NotImplementedError("Data layer: preferences, network, auth, repositories and interactors")
    }
}
