/*
 * Builds the SQLite open helper for the two-table schema and connects Room's lifecycle hooks to
 * it. createOpenHelper gives RoomOpenHelper a delegate that creates, drops, opens and validates
 * menu_item and cart_record. With the delegate it passes the identity hash that the stored hash is
 * checked against. onOpen stores the connection and starts invalidation tracking over both tables,
 * and the DAO getters create each DAO once and share it. clearAllTables empties both tables in one
 * transaction, then checkpoints the log and compacts the file.
 */
package com.telvavik.deliveryguru.data.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of AppDatabase (schema version 2: menu_item and cart_record), found by
 * Room.databaseBuilder through its name. Written by hand in the form Room 2.6.1 generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // menuItemDao() creates this on first use. It is volatile so that the unsynchronized first check
  // sees a fully built instance.
  private volatile MenuItemDao _menuItemDao;

  // Filled the same lazy, double-checked way, through cartRecordDao().
  private volatile CartRecordDao _cartRecordDao;

  // Room calls this while setting up the database. The helper it returns opens the named file and
  // routes create, upgrade and open events through the RoomOpenHelper callback built below.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(2) carries the schema version. When the file's version is lower, RoomOpenHelper
    // looks for a migration path to 2. If there is none and destructive migration is allowed, it
    // calls dropAllTables and then createAllTables. The two strings after the delegate are the
    // identity hash and a second hash that RoomOpenHelper also accepts as a match.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The column types, NOT NULL flags and defaults here must stay identical to the menu_item
        // map in onValidateSchema, or a migrated file fails validation. composition is the only
        // column with a default ('').
        db.execSQL("CREATE TABLE IF NOT EXISTS `menu_item` (`id` INTEGER NOT NULL, `tagIds` TEXT NOT NULL, `price` TEXT NOT NULL, `name` TEXT, `nameLowercase` TEXT, `description` TEXT, `descriptionLowercase` TEXT, `composition` TEXT NOT NULL DEFAULT '', `calories` INTEGER NOT NULL, `weight` TEXT, `proteins` TEXT, `fats` TEXT, `carbohydrates` TEXT, `nutritionalValueType` TEXT, `thumbUrl` TEXT, `mainUrl` TEXT, `isInStopList` INTEGER NOT NULL, `orderPosition` INTEGER NOT NULL, `modifierGroupIds` TEXT NOT NULL, `hidden` INTEGER NOT NULL, `minCount` INTEGER NOT NULL, `maxCount` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // With AUTOINCREMENT, SQLite never reuses the id of a deleted row. ORDER BY id therefore
        // keeps lines in the order they were first added, even after deletions.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cart_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `menuItemId` INTEGER NOT NULL, `groupId` INTEGER, `count` INTEGER NOT NULL, `modifierIds` TEXT NOT NULL)");
        // Room's bookkeeping table. It is created alongside the others so that the identity row
        // below has a place to go.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash stands for this schema. An existing file whose stored hash differs fails to
        // open, so the hash must change whenever a table above changes.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7b5ea2b870b85ac78c7dd990cd578ae9')");
      }

      // Used when Room falls back to a destructive migration. It drops both tables, then lets each
      // registered callback react before the tables are created again.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `menu_item`");
        db.execSQL("DROP TABLE IF EXISTS `cart_record`");
        // Copied to a local before the loop. The null check covers the case where no callbacks
        // were registered.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs only when the file is first created, after createAllTables, so callbacks see the new,
      // empty tables.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs on every open, after any create or migration. The connection is stored and
      // invalidation tracking is set up before the registered callbacks run.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        // Prepares the tracker from createInvalidationTracker on this connection, so writes to
        // menu_item and cart_record can notify observers.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Before migrations run, this removes any FTS sync triggers Room created. The schema has no
      // FTS tables, so normally there is nothing to drop.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // No work is needed after migrations here; the resulting tables are checked in
      // onValidateSchema.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Runs after a migration: the tables the migrations produced must equal the ones
      // createAllTables would make, column by column (type, NOT NULL, key position, default).
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Expected menu_item columns, 22 entries, one per column created above. Each Column gives
        // the SQL type, the NOT NULL flag, the primary-key position (1 for id, 0 otherwise) and
        // the default value.
        final HashMap<String, TableInfo.Column> _columnsMenuItem = new HashMap<String, TableInfo.Column>(22);
        _columnsMenuItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuItem.put("tagIds", new TableInfo.Column("tagIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuItem.put("price", new TableInfo.Column("price", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuItem.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuItem.put("nameLowercase", new TableInfo.Column("nameLowercase", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuItem.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuItem.put("descriptionLowercase", new TableInfo.Column("descriptionLowercase", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The "''" default must match DEFAULT '' in createAllTables. A migrated table whose
        // composition column lacks that default fails validation.
        _columnsMenuItem.put("composition", new TableInfo.Column("composition", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuItem.put("calories", new TableInfo.Column("calories", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuItem.put("weight", new TableInfo.Column("weight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuItem.put("proteins", new TableInfo.Column("proteins", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuItem.put("fats", new TableInfo.Column("fats", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuItem.put("carbohydrates", new TableInfo.Column("carbohydrates", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuItem.put("nutritionalValueType", new TableInfo.Column("nutritionalValueType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuItem.put("thumbUrl", new TableInfo.Column("thumbUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuItem.put("mainUrl", new TableInfo.Column("mainUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuItem.put("isInStopList", new TableInfo.Column("isInStopList", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuItem.put("orderPosition", new TableInfo.Column("orderPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuItem.put("modifierGroupIds", new TableInfo.Column("modifierGroupIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuItem.put("hidden", new TableInfo.Column("hidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuItem.put("minCount", new TableInfo.Column("minCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuItem.put("maxCount", new TableInfo.Column("maxCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared, so the table read from disk must have none
        // either for the comparison to pass.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenuItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMenuItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMenuItem = new TableInfo("menu_item", _columnsMenuItem, _foreignKeysMenuItem, _indicesMenuItem);
        // Reads the live table's columns, foreign keys and indices from the open file.
        final TableInfo _existingMenuItem = TableInfo.read(db, "menu_item");
        // On a mismatch, the message shows the expected and found definitions. RoomOpenHelper
        // turns a failed result into an exception, so the database does not open.
        if (!_infoMenuItem.equals(_existingMenuItem)) {
          return new RoomOpenHelper.ValidationResult(false, "menu_item(com.telvavik.deliveryguru.data.database.MenuItem).\n"
                  + " Expected:\n" + _infoMenuItem + "\n"
                  + " Found:\n" + _existingMenuItem);
        }
        // The same check for cart_record: 5 columns, with id as the only primary-key column and
        // groupId as the only nullable one.
        final HashMap<String, TableInfo.Column> _columnsCartRecord = new HashMap<String, TableInfo.Column>(5);
        _columnsCartRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartRecord.put("menuItemId", new TableInfo.Column("menuItemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartRecord.put("groupId", new TableInfo.Column("groupId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartRecord.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartRecord.put("modifierIds", new TableInfo.Column("modifierIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCartRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCartRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCartRecord = new TableInfo("cart_record", _columnsCartRecord, _foreignKeysCartRecord, _indicesCartRecord);
        final TableInfo _existingCartRecord = TableInfo.read(db, "cart_record");
        if (!_infoCartRecord.equals(_existingCartRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "cart_record(com.telvavik.deliveryguru.data.database.CartRecord).\n"
                  + " Expected:\n" + _infoCartRecord + "\n"
                  + " Found:\n" + _existingCartRecord);
        }
        // Both tables match, so the migrated file is accepted.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7b5ea2b870b85ac78c7dd990cd578ae9", "35026e91b3034c56a60f230873f968ce");
    // The file is named from config.name (a null name gives an in-memory database), and the
    // RoomOpenHelper callback is attached.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the builder, so the concrete SQLite implementation is chosen outside
    // this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Both tables are tracked by name. The shadow-table and view maps are empty because the schema
  // has neither.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "menu_item","cart_record");
  }

  // The DELETE statements run inside one transaction, so both tables are emptied together or
  // neither is.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `menu_item`");
      _db.execSQL("DELETE FROM `cart_record`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the deletions back into the main
      // file. The cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot run VACUUM inside a transaction, so it is skipped while an outer transaction
      // is open. Otherwise VACUUM rebuilds the file without the freed pages.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Room.databaseBuilder checks this map against the converters added with addTypeConverter:
  // DatabaseTypesConverter must be added, and nothing else may be.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keyed by DAO class, with the values taken from each DAO's getRequiredConverters. Both DAOs
    // name DatabaseTypesConverter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MenuItemDao.class, MenuItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CartRecordDao.class, CartRecordDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // The set is empty because the 1 to 2 migration is built without a spec.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // The builder adds these to its migrations, so a version 1 file is upgraded in place by the
  // checked-in AppDatabase_AutoMigration_1_2_Impl instead of failing to open.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The autoMigrationSpecs argument is not read, since the only migration takes no spec.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    _autoMigrations.add(new AppDatabase_AutoMigration_1_2_Impl());
    return _autoMigrations;
  }

  // Double-checked locking. The volatile read skips the lock after the first call, and the second
  // null check inside the lock stops two threads from creating separate DAOs.
  @Override
  public MenuItemDao menuItemDao() {
    if (_menuItemDao != null) {
      return _menuItemDao;
    } else {
      synchronized(this) {
        if(_menuItemDao == null) {
          _menuItemDao = new MenuItemDao_Impl(this);
        }
        return _menuItemDao;
      }
    }
  }

  // Same double-checked creation as menuItemDao(), so every caller shares one CartRecordDao_Impl.
  @Override
  public CartRecordDao cartRecordDao() {
    if (_cartRecordDao != null) {
      return _cartRecordDao;
    } else {
      synchronized(this) {
        if(_cartRecordDao == null) {
          _cartRecordDao = new CartRecordDao_Impl(this);
        }
        return _cartRecordDao;
      }
    }
  }
}
