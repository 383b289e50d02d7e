/*
 * Holds the region list in a file-backed cache and tracks which region is current. A temporary id
 * can override the stored one until applyTempRegionId commits it. currentRegionObservable re-reads
 * the current region whenever the list is replaced or the committed id changes.
 */
package com.telvavik.deliveryguru.data.repositories

import com.squareup.moshi.Types
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.utils.DataFileCache
import com.telvavik.deliveryguru.utils.DataFileCacheFactory
import com.telvavik.deliveryguru.utils.Empty
import com.telvavik.deliveryguru.utils.Prefs
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RegionRepository @Inject constructor(
    dataFileCacheFactory: DataFileCacheFactory
) {
    /**
     * Persists under the "regions" key as a Moshi List<Region> type, with an empty list as the
     * default.
     */
    private val cache: DataFileCache<List<Region>> = dataFileCacheFactory.create(
        "regions",
        Types.newParameterizedType(List::class.java, Region::class.java),
        emptyList<Region>()
    )

    fun setRegions(response: List<Region>) {
        cache.setData(response)
        regionsChangedSubject.onNext(Empty)
    }

    fun getRegions(): Single<List<Region>> = cache.getData()

    /**
     * If the id is not in the list, such as with an empty cache, a bare Region carrying only that
     * id is returned.
     */
    fun getCurrentRegion(): Single<Region> = getRegions().map { regions ->
        regions.firstOrNull { it.id == currentRegionId() } ?: Region(currentRegionId())
    }

    /**
     * Seeded from Prefs and fed only by setRegionId, so setting a temporary id triggers no
     * emission.
     */
    private val currentRegionIdSubject = BehaviorSubject.createDefault<Long>(Prefs.regionId)

    fun setRegionId(id: Long) {
        Prefs.regionId = id
        currentRegionIdSubject.onNext(id)
    }

    private var tempRegionId: Long? = null

    fun setTempRegionId(id: Long?) {
        tempRegionId = id
    }

    /**
     * For example, with tempRegionId 5 and Prefs.regionId 3 this returns 5; with no temporary id
     * it returns 3.
     */
    fun currentRegionId() = tempRegionId ?: Prefs.regionId

    /**
     * Commits the temporary id to Prefs and notifies observers, then clears it; with no temporary
     * id it changes nothing.
     */
    fun applyTempRegionId() {
        tempRegionId?.let { setRegionId(it) }
        setTempRegionId(null)
    }

    private val regionsChangedSubject = PublishSubject.create<Empty>()

    /**
     * startWith lets combineLatest emit at once, since the id subject always has a value, and each
     * trigger re-reads the cache.
     */
    fun currentRegionObservable(): Observable<Region> = Observable.combineLatest(
        regionsChangedSubject.startWith(Empty),
        currentRegionIdSubject,
        BiFunction<Empty, Long, Empty> { _, _ -> Empty }
    ).flatMapSingle { getCurrentRegion() }
}
