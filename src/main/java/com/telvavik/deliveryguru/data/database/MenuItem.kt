package com.telvavik.deliveryguru.data.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.math.BigDecimal

/**
 * A dish as stored in the menu_item table. The server's id is the key. The lowercase columns
 * are filled locally for search, because SQLite's LOWER() folds ASCII letters only.
 * composition was added in schema version 2, with '' for existing rows.
 */
@Entity(tableName = "menu_item")
class MenuItem(
    @PrimaryKey val id: Long,
    val tagIds: List<Long>,
    val price: BigDecimal,
    val name: String?,
    val nameLowercase: String?,
    val description: String?,
    val descriptionLowercase: String?,
    @ColumnInfo(defaultValue = "") val composition: String,
    val calories: Int,
    val weight: String?,
    val proteins: String?,
    val fats: String?,
    val carbohydrates: String?,
    val nutritionalValueType: String?,
    val thumbUrl: String?,
    val mainUrl: String?,
    val isInStopList: Boolean,
    val orderPosition: Int,
    val modifierGroupIds: List<Long>,
    val hidden: Boolean,
    val minCount: Int,
    val maxCount: Int
) {
    fun hasModifiers(): Boolean = modifierGroupIds.isNotEmpty()
}
