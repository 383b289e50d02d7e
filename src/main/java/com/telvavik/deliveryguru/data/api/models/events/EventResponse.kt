/*
 * Wraps one EventJson read from the "event" key; its default is an empty EventJson.
 */
package com.telvavik.deliveryguru.data.api.models.events

import com.squareup.moshi.Json

class EventResponse(
    @Json(name = "event") val event: EventJson = EventJson()
)
