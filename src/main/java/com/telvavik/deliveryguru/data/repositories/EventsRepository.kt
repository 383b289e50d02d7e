package com.telvavik.deliveryguru.data.repositories

import com.telvavik.deliveryguru.data.api.ApiService
import com.telvavik.deliveryguru.data.api.ApiUtils
import com.telvavik.deliveryguru.data.api.models.events.EventJson
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

/**
 * News and promo actions (api events).
 */
@Singleton
class EventsRepository @Inject constructor(private val api: ApiService) {

    /**
     * One page (from 1) of the current region's events of [type] ("news", "promoaction"), newest
     * first; an empty page means there are no more.
     */
    fun getEvents(type: String, page: Int, pageSize: Int): Single<List<EventJson>> =
        ApiUtils.wrapApiCallSingle(api.getEvents(type, page, pageSize)).map { it.events }

    fun getEvent(id: Int): Single<EventJson> = ApiUtils.wrapApiCallSingle(api.getEvent(id)).map { it.event }
}
