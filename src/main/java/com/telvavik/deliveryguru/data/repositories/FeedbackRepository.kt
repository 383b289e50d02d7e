/*
 * Keeps the feedback reasons in a file cache, which startup writes and the feedback screen reads.
 * It also uploads feedback as a multipart request. In sendFeedback the attachments are read inside
 * fromCallable, so files are read only on subscription. A read failure ends the Completable before
 * any request is made.
 */
package com.telvavik.deliveryguru.data.repositories

import android.net.Uri
import android.provider.OpenableColumns
import com.squareup.moshi.Types
import com.telvavik.deliveryguru.data.api.ApiService
import com.telvavik.deliveryguru.data.api.ApiUtils
import com.telvavik.deliveryguru.data.api.models.SystemInfoJson
import com.telvavik.deliveryguru.entity.Feedback
import com.telvavik.deliveryguru.entity.FeedbackReason
import com.telvavik.deliveryguru.utils.DataFileCache
import com.telvavik.deliveryguru.utils.DataFileCacheFactory
import com.telvavik.deliveryguru.utils.ResourceManager
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

@Singleton
class FeedbackRepository @Inject constructor(
    private val resourceManager: ResourceManager,
    private val api: ApiService,
    dataFileCacheFactory: DataFileCacheFactory
) {
    private val cache: DataFileCache<List<FeedbackReason>> = dataFileCacheFactory.create(
        "feedback_reasons",
        Types.newParameterizedType(List::class.java, FeedbackReason::class.java),
        emptyList()
    )

    /**
     * The reasons a user can pick, as the last startup data listed them.
     */
    fun getFeedbackReasons(): Single<List<FeedbackReason>> = cache.getData()

    /**
     * StartupInteractor.updateData calls this with the reasons from each startup response,
     * replacing the cached list.
     */
    fun setFeedbackReasons(reasons: List<FeedbackReason>) {
        cache.setData(reasons)
    }

    /**
     * Sends [feedback] with the files behind [attachments] and the device's [systemInfo]. Each
     * file goes as a "files[]" part named by its display name and typed by the content resolver.
     */
    fun sendFeedback(feedback: Feedback, attachments: List<Uri>, systemInfo: SystemInfoJson): Completable =
        Single.fromCallable { attachments.map { createFilePart(it) } }
            .flatMap { files ->
                ApiUtils.wrapApiCallSingle(
                    api.sendFeedback(feedback.reasonCode, feedback.reasonTitle, feedback.email, feedback.message, systemInfo, files)
                )
            }
            .ignoreElement()

    private fun createFilePart(uri: Uri): MultipartBody.Part {
        val resolver = resourceManager.contentResolver()
        // The whole file is held in memory. If openInputStream returns null, !! throws, and the
        // send fails.
        val bytes = resolver.openInputStream(uri)!!.use { it.readBytes() }
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment ?: "attachment"
        // When the resolver knows no MIME type, the part is sent with a null media type.
        return MultipartBody.Part.createFormData(
            "files[]", name, bytes.toRequestBody(resolver.getType(uri)?.toMediaTypeOrNull())
        )
    }
}
