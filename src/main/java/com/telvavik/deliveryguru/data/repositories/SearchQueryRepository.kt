package com.telvavik.deliveryguru.data.repositories

import com.telvavik.deliveryguru.utils.DataFileCacheFactory
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The user's recent menu search queries, kept in a file.
 */
@Singleton
class SearchQueryRepository @Inject constructor(private val dataFileCacheFactory: DataFileCacheFactory)
