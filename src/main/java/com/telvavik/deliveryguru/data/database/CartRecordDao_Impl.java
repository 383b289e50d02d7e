/*
 * Turns CartRecord objects into SQL statements on cart_record and turns rows back into CartRecord
 * objects. The constructor builds the insert, delete and delete-all statements once, and insert,
 * delete and deleteAll reuse them; getAll reads every row in id order. modifierIds passes through
 * DatabaseTypesConverter in both directions. The converter is fetched from the database the first
 * time either path needs it.
 */
package com.telvavik.deliveryguru.data.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements CartRecordDao over the cart_record table, in the form Room 2.6.1 generates. Each
 * write runs in its own transaction, and readers map the 5 columns onto the positional CartRecord
 * constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CartRecordDao_Impl implements CartRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CartRecord> __insertionAdapterOfCartRecord;

  private final EntityDeletionOrUpdateAdapter<CartRecord> __deletionAdapterOfCartRecord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Filled lazily by __databaseTypesConverter(); read it only through that method.
  private DatabaseTypesConverter __databaseTypesConverter;

  public CartRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Built once and reused. The adapter keeps its compiled statement and binds each record's
    // fields in column order.
    this.__insertionAdapterOfCartRecord = new EntityInsertionAdapter<CartRecord>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next id for a new record.
        return "INSERT OR REPLACE INTO `cart_record` (`id`,`menuItemId`,`groupId`,`count`,`modifierIds`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CartRecord value) {
        // The raw id is bound here. For example, id 0 gets the next rowid, while id 7 replaces the
        // row with id 7.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMenuItemId());
        // groupId is nullable, so null is bound explicitly, because bindLong takes a primitive.
        if (value.getGroupId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getGroupId());
        }
        stmt.bindLong(4, value.getCount());
        final String _tmp;
        // The converter turns the id list into one string. The modifierIds column is NOT NULL, so
        // the insert succeeds only when the converter returns a string.
        _tmp = __databaseTypesConverter().longListToDb(value.getModifierIds());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
      }
    };
    // Matches on id alone, so only the stored row with the record's id is removed.
    this.__deletionAdapterOfCartRecord = new EntityDeletionOrUpdateAdapter<CartRecord>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `cart_record` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CartRecord value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // The statement for deleteAll is compiled once and handed out through acquire and release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cart_record";
        return _query;
      }
    };
  }

  @Override
  public long insert(final CartRecord record) {
    // Rejects calls made from inside a suspending Room transaction, where this blocking access is
    // not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The rowid of the written row, which is its id (a new one when the record's id was 0).
      long _result = __insertionAdapterOfCartRecord.insertAndReturnId(record);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CartRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and runs the DELETE. A record whose id is not in the table deletes
      // nothing and does not fail.
      __deletionAdapterOfCartRecord.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the shared statement goes back
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<CartRecord> getAll() {
    final String _sql = "SELECT * FROM cart_record ORDER BY id";
    // The 0 means the query has no bind arguments. The query object is released in finally so it
    // can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means there is no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name, so the mapping holds whatever order SELECT *
      // returns. A missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMenuItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItemId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfModifierIds = CursorUtil.getColumnIndexOrThrow(_cursor, "modifierIds");
      // Sized from the row count. An empty table yields an empty list.
      final List<CartRecord> _result = new ArrayList<CartRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CartRecord _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpMenuItemId;
        _tmpMenuItemId = _cursor.getLong(_cursorIndexOfMenuItemId);
        final Long _tmpGroupId;
        // An isNull check is needed because getLong would read NULL as 0, losing the difference
        // between no group and group 0.
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        }
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        final List<Long> _tmpModifierIds;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfModifierIds)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfModifierIds);
        }
        // The string goes back through the same converter that insert uses, so its two directions
        // must undo each other.
        _tmpModifierIds = __databaseTypesConverter().longListFromDb(_tmp);
        _item = new CartRecord(_tmpId,_tmpMenuItemId,_tmpGroupId,_tmpCount,_tmpModifierIds);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the converters this DAO needs; AppDatabase_Impl.getRequiredTypeConverters reports this
  // list.
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(DatabaseTypesConverter.class);
  }

  // Synchronized so that concurrent first calls, from the insert adapter or from getAll, fetch the
  // converter only once.
  private synchronized DatabaseTypesConverter __databaseTypesConverter() {
    if (__databaseTypesConverter == null) {
      __databaseTypesConverter = __db.getTypeConverter(DatabaseTypesConverter.class);
    }
    return __databaseTypesConverter;
  }
}
