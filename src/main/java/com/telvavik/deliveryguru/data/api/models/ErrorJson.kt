package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Serializable with everything it holds, because an ApiException carrying these is passed
 * between activities as a serialized extra.
 */
class ErrorJson(
    @Json(name = "code") var code: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "description") var description: String? = null,
    @Json(name = "meta") val meta: Meta? = null
) : Serializable {

    class Meta(
        @Json(name = "other_region") val otherRegion: OtherRegion? = null
    ) : Serializable

    /**
     * The region the request belongs to when the server asks the app to switch regions.
     */
    class OtherRegion(
        @Json(name = "id") val id: Long? = null
    ) : Serializable
}
