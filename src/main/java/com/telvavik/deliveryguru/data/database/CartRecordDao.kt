package com.telvavik.deliveryguru.data.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Every method blocks, so call them off the main thread.
 */
@Dao
interface CartRecordDao {

    /**
     * Returns the id of the written row; a record with an existing id replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(record: CartRecord): Long

    @Delete
    fun delete(record: CartRecord)

    @Query("DELETE FROM cart_record")
    fun deleteAll()

    /**
     * In the order the lines were first added.
     */
    @Query("SELECT * FROM cart_record ORDER BY id")
    fun getAll(): List<CartRecord>
}
