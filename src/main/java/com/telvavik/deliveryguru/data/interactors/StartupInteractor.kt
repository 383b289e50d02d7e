/*
 * Fetches the server's startup payload and fans it out: plain settings go into Prefs, feedback
 * reasons and regions go into their repositories, and the resource locale is refreshed at the end.
 * Nothing is stored unless the call succeeds. If one of the writes throws, the Completable fails,
 * and the writes made before it stay.
 */
package com.telvavik.deliveryguru.data.interactors

import com.telvavik.deliveryguru.data.api.ApiService
import com.telvavik.deliveryguru.data.api.ApiUtils
import com.telvavik.deliveryguru.data.repositories.FeedbackRepository
import com.telvavik.deliveryguru.data.repositories.RegionRepository
import com.telvavik.deliveryguru.utils.Prefs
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
     * The language the server gives may change Prefs.locale, so ResourceManager follows it.
     */
    fun updateData(): Completable =
        ApiUtils.wrapApiCallSingle(api.startup())
            .doOnSuccess {
                Prefs.navigationItems = it.navigation
                Prefs.isSingleRestaurant = it.isSingleRestaurant
                Prefs.language = it.language
                Prefs.vatMessage = it.vatMessage
                Prefs.personCountEnabled = it.personCountEnabled
                Prefs.onlinePaymentMaxTime = it.onlinePaymentMaxTime
                Prefs.authMethodType = it.authMethodType
                feedbackRepository.setFeedbackReasons(it.feedbackReasons)
                regionRepository.setRegions(it.regions)
                // Prefs.locale is read only after Prefs.language has been written above, so this
                // call must stay after that assignment.
                resourceManager.setLocale(Prefs.locale)
            }
            .ignoreElement()
}
