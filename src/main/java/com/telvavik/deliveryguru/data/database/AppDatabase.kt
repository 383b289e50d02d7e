package com.telvavik.deliveryguru.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

/**
 * Schema version 2. AppDatabase_Impl is written by hand in Room's generated form (no annotation
 * processor runs), and it supplies the checked-in 1 to 2 migration itself.
 */
@Database(entities = [MenuItem::class, CartRecord::class], version = 2, exportSchema = false)
@TypeConverters(DatabaseTypesConverter::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun menuItemDao(): MenuItemDao

    abstract fun cartRecordDao(): CartRecordDao
}
