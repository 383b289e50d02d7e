package com.telvavik.deliveryguru.data.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Every method blocks, so call them off the main thread.
 */
@Dao
interface MenuItemDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(record: MenuItem): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(records: List<MenuItem>)

    @Delete
    fun delete(record: MenuItem)

    @Query("DELETE FROM menu_item WHERE id=:id")
    fun delete(id: Long)

    @Query("DELETE FROM menu_item")
    fun deleteAll()

    @Query("SELECT * FROM menu_item ORDER BY orderPosition, id")
    fun getAll(): List<MenuItem>

    @Query("SELECT * FROM menu_item WHERE id IN (:ids) ORDER BY orderPosition, id")
    fun getAll(ids: List<Long>): List<MenuItem>

    @Query("SELECT * FROM menu_item WHERE id=:id")
    fun getItem(id: Long): MenuItem?

    /**
     * [query] must select from menu_item; columns it leaves out read as 0, false or null.
     */
    @RawQuery
    fun searchItems(query: SupportSQLiteQuery): List<MenuItem>
}
