/*
 * Sends feedback with one file attachment and system info through FeedbackRepository. It then
 * reads what the stub received as a decoded map and checks the attachment's name and byte size and
 * the region name inside system_info.
 */
package com.telvavik.deliveryguru.data.repositories

import android.net.Uri
import com.telvavik.deliveryguru.StubBackendTest
import com.telvavik.deliveryguru.data.api.models.SystemInfoJson
import com.telvavik.deliveryguru.entity.Feedback
import com.telvavik.deliveryguru.utils.DataFileCacheFactory
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test

class FeedbackRepositoryTest : StubBackendTest() {

    @Test
    fun feedbackUploadCarriesTheAttachmentsAndTheSystemInfo() {
        // 300 bytes are written, so the size the stub records for the attachment must be 300.
        val file = File(component.resourceManager().filesDir(), "photo.jpg").apply { writeBytes(ByteArray(300) { it.toByte() }) }
        val repository = FeedbackRepository(
            component.resourceManager(), api, DataFileCacheFactory(component.resourceManager(), component.moshi())
        )
        val feedback = Feedback("Delivery", "anna@example.com", "The courier was late", "delivery")
        repository.sendFeedback(feedback, listOf(Uri.fromFile(file)), SystemInfoJson(regionName = "Moscow")).blockingAwait()

        val received = stub.feedbacks().single()
        val attachment = (received["attachments"] as List<*>).single() as Map<*, *>
        assertEquals("photo.jpg" to 300, attachment["name"] to attachment["size"])
        assertEquals("Moscow", (received["system_info"] as Map<*, *>)["region_name"])
    }
}
