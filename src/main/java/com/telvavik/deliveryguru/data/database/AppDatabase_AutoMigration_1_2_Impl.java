/*
 * Room migration from schema version 1 to 2 that adds a NOT NULL composition text column to
 * menu_item, with a default so existing rows stay valid.
 */
package com.telvavik.deliveryguru.data.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_1_2_Impl extends Migration {
  public AppDatabase_AutoMigration_1_2_Impl() {
    super(1, 2);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    database.execSQL("ALTER TABLE `menu_item` ADD COLUMN `composition` TEXT NOT NULL DEFAULT ''");
  }
}
