package com.telvavik.deliveryguru.data.repositories

import com.squareup.moshi.Types
import com.telvavik.deliveryguru.data.api.models.MenuResponse
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository
import com.telvavik.deliveryguru.utils.DataFileCacheFactory
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The menu's tags. MenuRepository comes as a Lazy because it reaches this repository through
 * MenuStorage: it must not be resolved in the constructor.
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

    /**
     * Saved with the menu by MenuStorage.
     */
    fun setTags(tags: List<MenuResponse.Tag>) = cache.setData(tags)
}
