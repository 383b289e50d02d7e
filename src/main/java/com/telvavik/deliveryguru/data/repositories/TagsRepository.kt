package com.telvavik.deliveryguru.data.repositories

import com.squareup.moshi.Types
import com.telvavik.deliveryguru.data.api.models.MenuResponse
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository
import com.telvavik.deliveryguru.utils.DataFileCacheFactory
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The menu's tags, and the ones chosen to filter the menu search by. MenuRepository comes as a
 * Lazy because it reaches this repository through MenuStorage: it must not be resolved in the
 * constructor.
 */
@Singleton
class TagsRepository @Inject constructor(
    private val menuRepository: Lazy<MenuRepository>,
    private val dataFileCacheFactory: DataFileCacheFactory
) {
    private val cache by lazy {
        dataFileCacheFactory.create<List<MenuResponse.Tag>>(
            "menu_tags", Types.newParameterizedType(List::class.java, MenuResponse.Tag::class.java), emptyList()
        )
    }

    private val selectedSubject = BehaviorSubject.createDefault(emptySet<Long>())

    /**
     * Saved with the menu by MenuStorage.
     */
    fun setTags(tags: List<MenuResponse.Tag>) = cache.setData(tags)

    /**
     * The tags of the stored menu, loading the menu first when none is stored.
     */
    fun getTags(): Single<List<MenuResponse.Tag>> =
        menuRepository.get().getMenu(false).flatMap { cache.getData() }.subscribeOn(Schedulers.io())

    /**
     * The ids of the chosen tags, now and after each change.
     */
    fun selectedTagsObservable(): Observable<Set<Long>> = selectedSubject

    fun setTagSelected(id: Long, selected: Boolean) {
        val tags = selectedSubject.value!!
        selectedSubject.onNext(if (selected) tags + id else tags - id)
    }
}
