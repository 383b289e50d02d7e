package com.telvavik.deliveryguru.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One cart line as stored in the cart_record table: [count] of the dish [menuItemId] with the
 * modifiers [modifierIds] (an id repeats once per portion of that modifier), added from the menu
 * group [groupId] (null when added from search or recommendations). An id of 0 makes the
 * database assign a new one on insert.
 */
@Entity(tableName = "cart_record")
data class CartRecord(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val menuItemId: Long,
    val groupId: Long?,
    val count: Int,
    val modifierIds: List<Long>
)
