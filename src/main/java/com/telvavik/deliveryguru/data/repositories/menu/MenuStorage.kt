package com.telvavik.deliveryguru.data.repositories.menu

import com.telvavik.deliveryguru.data.database.AppDatabase
import com.telvavik.deliveryguru.data.database.MenuItemDao
import com.telvavik.deliveryguru.data.repositories.TagsRepository
import com.telvavik.deliveryguru.utils.DataFileCacheFactory
import javax.inject.Inject

/**
 * The stored menu: dishes in the menu_item table, the rest in files. Not a singleton (each class
 * that injects it gets its own instance), so its state lives in the database and files only.
 */
class MenuStorage @Inject constructor(
    private val tagsRepository: TagsRepository,
    private val dataFileCacheFactory: DataFileCacheFactory,
    private val appDatabase: AppDatabase,
    private val menuItemDao: MenuItemDao
)
