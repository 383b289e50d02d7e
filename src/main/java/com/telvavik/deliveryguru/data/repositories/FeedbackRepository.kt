package com.telvavik.deliveryguru.data.repositories

import android.net.Uri
import com.telvavik.deliveryguru.data.api.ApiService
import com.telvavik.deliveryguru.data.api.models.SystemInfoJson
import com.telvavik.deliveryguru.entity.Feedback
import com.telvavik.deliveryguru.entity.FeedbackReason
import com.telvavik.deliveryguru.utils.DataFileCacheFactory
import com.telvavik.deliveryguru.utils.ResourceManager
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FeedbackRepository @Inject constructor(
    private val resourceManager: ResourceManager,
    private val api: ApiService,
    private val dataFileCacheFactory: DataFileCacheFactory
) {
    /**
     * The reasons a user can pick, as the last startup data listed them.
     */
    fun getFeedbackReasons(): Single<List<FeedbackReason>> {
        throw NotImplementedError("Data layer: preferences, network, auth, repositories and interactors")
    }

    /**
     * Sends [feedback] with the files behind [attachments] and the device's [systemInfo].
     */
    fun sendFeedback(feedback: Feedback, attachments: List<Uri>, systemInfo: SystemInfoJson): Completable {
        throw NotImplementedError("Data layer: preferences, network, auth, repositories and interactors")
    }
}
