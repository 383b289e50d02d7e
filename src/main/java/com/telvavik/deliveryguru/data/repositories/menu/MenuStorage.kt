package com.telvavik.deliveryguru.data.repositories.menu

import androidx.sqlite.db.SimpleSQLiteQuery
import com.squareup.moshi.Types
import com.telvavik.deliveryguru.data.api.models.MenuResponse
import com.telvavik.deliveryguru.data.api.models.Modifier
import com.telvavik.deliveryguru.data.database.AppDatabase
import com.telvavik.deliveryguru.data.database.MenuItem
import com.telvavik.deliveryguru.data.database.MenuItemDao
import com.telvavik.deliveryguru.data.repositories.TagsRepository
import com.telvavik.deliveryguru.entity.Menu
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
) {
    /**
     * The stored groups; null before the first menu is saved.
     */
    private fun groupsCache() = dataFileCacheFactory.create<List<MenuResponse.Group>?>(
        "menu_groups", Types.newParameterizedType(List::class.java, MenuResponse.Group::class.java), null
    )

    private fun modifierGroupsCache() = dataFileCacheFactory.create<List<MenuResponse.ModifierGroup>>(
        "menu_modifier_groups", Types.newParameterizedType(List::class.java, MenuResponse.ModifierGroup::class.java), emptyList()
    )

    /**
     * Replaces the stored menu with [menu], the dishes in [stopList] marked as such, and returns
     * the ids of the dishes that left it.
     */
    fun save(menu: MenuResponse, stopList: List<Long>): List<Long> {
        val items = menu.menuItems.mapIndexed { position, it ->
            MenuItem(
                it.id, it.tagIds, it.price, it.name, it.name?.lowercase(), it.description, it.description?.lowercase(),
                it.composition, it.calories, it.weight, it.proteins, it.fats, it.carbohydrates, it.nutritionalValueType,
                it.images.firstOrNull()?.thumbUrl, it.images.firstOrNull()?.mainUrl, it.id in stopList, position,
                it.modifierGroupIds, it.hidden, it.minCount, it.maxCount
            )
        }
        val ids = items.map { it.id }.toSet()
        val removed = appDatabase.runInTransaction<List<Long>> {
            val gone = menuItemDao.getAll().map { it.id }.filter { it !in ids }
            menuItemDao.deleteAll()
            menuItemDao.insertAll(items)
            gone
        }
        groupsCache().setData(menu.groups)
        modifierGroupsCache().setData(menu.modifierGroups)
        tagsRepository.setTags(menu.tags)
        return removed
    }

    fun getMenu(): Menu? {
        val groups = groupsCache().getDataSync() ?: return null
        val items = menuItemDao.getAll().filter { !it.hidden }.associateBy { it.id }
        fun group(g: MenuResponse.Group): Menu.Group = Menu.Group(
            g.id, g.name, g.menuItemIds.mapNotNull { items[it] }, groups.filter { it.parentId == g.id }.map(::group)
        )
        return Menu(groups.filter { it.parentId == null }.map(::group))
    }

    fun getModifiers(): Map<Long, Modifier> =
        modifierGroupsCache().getDataSync().flatMap { it.modifiers }.associateBy { it.id }

    fun getModifierGroups(): List<MenuResponse.ModifierGroup> = modifierGroupsCache().getDataSync()

    fun getItems(ids: List<Long>): List<MenuItem> = menuItemDao.getAll(ids)

    /**
     * Visible dishes whose name or description contains [query], in any letter case of any script.
     */
    fun search(query: String): List<MenuItem> {
        val pattern = "%" + query.lowercase().replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%"
        return menuItemDao.searchItems(SimpleSQLiteQuery(
            "SELECT * FROM menu_item WHERE hidden = 0 AND (nameLowercase LIKE ? ESCAPE '\\' " +
                "OR descriptionLowercase LIKE ? ESCAPE '\\') ORDER BY orderPosition, id",
            arrayOf(pattern, pattern)
        ))
    }
}
