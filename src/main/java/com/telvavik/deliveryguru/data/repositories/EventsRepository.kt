package com.telvavik.deliveryguru.data.repositories

import com.telvavik.deliveryguru.data.api.ApiService
import javax.inject.Inject
import javax.inject.Singleton

/**
 * News and promo actions (api events).
 */
@Singleton
class EventsRepository @Inject constructor(private val api: ApiService)
