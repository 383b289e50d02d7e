package com.telvavik.deliveryguru.data.api.models.events

import com.squareup.moshi.Json

/**
 * One page of events; an empty page means there are no more.
 */
class EventsResponse(
    @Json(name = "events") val events: List<EventJson> = emptyList()
)
