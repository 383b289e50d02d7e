package com.telvavik.deliveryguru.data.repositories

import com.squareup.moshi.Types
import com.telvavik.deliveryguru.utils.DataFileCacheFactory
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The user's recent menu search queries, kept in a file.
 */
@Singleton
class SearchQueryRepository @Inject constructor(private val dataFileCacheFactory: DataFileCacheFactory) {

    private val cache by lazy {
        dataFileCacheFactory.create<List<String>>(
            "search_queries", Types.newParameterizedType(List::class.java, String::class.java), emptyList()
        )
    }

    /**
     * The most recent first.
     */
    fun getQueries(): Single<List<String>> = cache.getData().subscribeOn(Schedulers.io())

    /**
     * Puts [query] first, once, keeping at most [MAX_QUERIES].
     */
    @Synchronized
    fun addQuery(query: String) {
        cache.setData((listOf(query) + cache.getDataSync().filter { it != query }).take(MAX_QUERIES))
    }

    private companion object {
        const val MAX_QUERIES = 5
    }
}
