/*
 * Saves and loads MenuItem rows in the menu_item SQLite table through the androidx Room runtime,
 * as the implementation of MenuItemDao. The constructor builds one INSERT OR REPLACE adapter, one
 * delete-by-id adapter and two reusable delete statements, all tied to the same RoomDatabase. Each
 * write method wraps its statement in a transaction that commits only if the statement returns
 * normally. Each read method runs a query and turns every cursor row into a MenuItem through its
 * 22-argument constructor. The two list columns and the price column pass through a
 * DatabaseTypesConverter, which is fetched from the database on first use and cached in a field.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MenuItemDao_Impl implements MenuItemDao {
  // The one database that every adapter, shared statement and query in this class runs against; it
  // also supplies the transactions and the type converter instance.
  private final RoomDatabase __db;

  // Writes every MenuItem field with INSERT OR REPLACE, so a row that clashes with an existing row
  // on a uniqueness constraint replaces it instead of throwing.
  private final EntityInsertionAdapter<MenuItem> __insertionAdapterOfMenuItem;

  // Deletes by the id column only; the SQL matches nothing else, so the other fields of the passed
  // record play no part in which row goes.
  private final EntityDeletionOrUpdateAdapter<MenuItem> __deletionAdapterOfMenuItem;

  // Compiled statement behind delete(long); each call acquires it, binds the id and releases it in
  // a finally block so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Compiled statement behind deleteAll(), acquired and released per call in the same way as the
  // single-id delete statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Not final because it stays null until the first list or price conversion; read it only through
  // __databaseTypesConverter(), which fills and caches it.
  private DatabaseTypesConverter __databaseTypesConverter;

  // Only builds the adapter and statement holders; each one supplies its SQL through a createQuery
  // override and binds values in its own bind method.
  public MenuItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMenuItem = new EntityInsertionAdapter<MenuItem>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes placeholder indices 1 to 22 used in bind below; adding or
        // moving a column means changing this list, every bind index, the three read mappings and
        // the MenuItem constructor calls together.
        return "INSERT OR REPLACE INTO `menu_item` (`id`,`tagIds`,`price`,`name`,`nameLowercase`,`description`,`descriptionLowercase`,`composition`,`calories`,`weight`,`proteins`,`fats`,`carbohydrates`,`nutritionalValueType`,`thumbUrl`,`mainUrl`,`isInStopList`,`orderPosition`,`modifierGroupIds`,`hidden`,`minCount`,`maxCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MenuItem value) {
        // The id goes in as given, so INSERT OR REPLACE on an id already present swaps that row's
        // contents for this record's.
        stmt.bindLong(1, value.getId());
        final String _tmp;
        // The tag id list is stored as one text value made by the converter; a null result is
        // bound as SQL NULL because Android's bindString rejects a null argument.
        _tmp = __databaseTypesConverter().longListToDb(value.getTagIds());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        // Price is stored as text from the converter, which is why every read path fetches it with
        // getString and passes it to bigDecimalFromDb.
        _tmp_1 = __databaseTypesConverter().bigDecimalToDb(value.getPrice());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        // Each nullable String field, from here through index 16, is bound either as NULL or as
        // its text, using the same null check for the same reason as the list columns.
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getNameLowercase() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNameLowercase());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getDescriptionLowercase() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescriptionLowercase());
        }
        if (value.getComposition() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getComposition());
        }
        // Calories is a primitive int, so it has no null branch and is always bound as a number.
        stmt.bindLong(9, value.getCalories());
        if (value.getWeight() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getWeight());
        }
        if (value.getProteins() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProteins());
        }
        if (value.getFats() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFats());
        }
        if (value.getCarbohydrates() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCarbohydrates());
        }
        if (value.getNutritionalValueType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNutritionalValueType());
        }
        if (value.getThumbUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getThumbUrl());
        }
        if (value.getMainUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMainUrl());
        }
        final int _tmp_2;
        // Booleans are stored as 1 or 0; the read side treats any non-zero value as true, so a
        // stored 2 would also read back as true.
        _tmp_2 = value.isInStopList() ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        // orderPosition is the first sort key of both getAll queries, so the value written here
        // decides where the item appears in those lists.
        stmt.bindLong(18, value.getOrderPosition());
        final String _tmp_3;
        // Modifier group ids go through the same longListToDb as the tag ids, so both list columns
        // share one text format and one reader.
        _tmp_3 = __databaseTypesConverter().longListToDb(value.getModifierGroupIds());
        if (_tmp_3 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_3);
        }
        final int _tmp_4;
        // Stored as 1 or 0 under the same rule as isInStopList.
        _tmp_4 = value.getHidden() ? 1 : 0;
        stmt.bindLong(20, _tmp_4);
        // minCount and maxCount are written as they are; nothing here checks how the two relate.
        stmt.bindLong(21, value.getMinCount());
        stmt.bindLong(22, value.getMaxCount());
      }
    };
    this.__deletionAdapterOfMenuItem = new EntityDeletionOrUpdateAdapter<MenuItem>(__db) {
      @Override
      public String createQuery() {
        // A single placeholder for the id; this adapter's bind supplies it from the record passed
        // to delete(MenuItem).
        return "DELETE FROM `menu_item` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MenuItem value) {
        // Only the id is bound, so deleting a stale copy of an item still removes the stored row
        // with that id.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same effect as the deletion adapter, but it takes a bare id so callers need no MenuItem
        // object.
        final String _query = "DELETE FROM menu_item WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so one execution empties the whole menu_item table.
        final String _query = "DELETE FROM menu_item";
        return _query;
      }
    };
  }

  // Inserts or replaces one record and returns the row id that insertAndReturnId reports. The
  // assert first checks that the caller is not inside a suspending (coroutine) transaction before
  // a blocking one is opened here.
  @Override
  public long insert(final MenuItem record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With OR REPLACE, inserting an id that already exists still succeeds, and the returned
      // value is the row id of the newly written row.
      long _result = __insertionAdapterOfMenuItem.insertAndReturnId(record);
      // Marking success before the finally block lets endTransaction commit; if binding or
      // inserting throws, this line is skipped and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes every record inside one transaction, so an exception on any record rolls back the ones
  // already written in this call. An empty list opens and commits a transaction that changes
  // nothing.
  @Override
  public void insertAll(final List<MenuItem> records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMenuItem.insert(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose id equals record's id; handle's count of deleted rows is not passed
  // back, so a record with no stored row passes silently.
  @Override
  public void delete(final MenuItem record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMenuItem.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final long id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction starts and is given back only after
    // endTransaction, in the finally block, so it returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // Index 1 matches the single placeholder in "id=?".
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The number of deleted rows is discarded, so an id that matches no row is not treated as an
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    // Same acquire, transaction and release order as delete(long), minus the binding, since the
    // statement has no placeholders.
    __db.assertNotSuspendingTransaction();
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

  // Returns every row sorted by orderPosition, with id breaking ties. For rows (position 2, id 5),
  // (position 1, id 9), (position 1, id 3) the result order is id 3, id 9, id 5. An empty table
  // yields an empty list, not null.
  @Override
  public List<MenuItem> getAll() {
    final String _sql = "SELECT * FROM menu_item ORDER BY orderPosition, id";
    // A pooled query object with zero arguments; it is released in the finally block together with
    // the cursor being closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The null argument means the query runs with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop. getColumnIndexOrThrow throws if a
      // column is missing, unlike the lenient lookup in the entity converter used by searchItems.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTagIds = CursorUtil.getColumnIndexOrThrow(_cursor, "tagIds");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameLowercase = CursorUtil.getColumnIndexOrThrow(_cursor, "nameLowercase");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDescriptionLowercase = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionLowercase");
      final int _cursorIndexOfComposition = CursorUtil.getColumnIndexOrThrow(_cursor, "composition");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfProteins = CursorUtil.getColumnIndexOrThrow(_cursor, "proteins");
      final int _cursorIndexOfFats = CursorUtil.getColumnIndexOrThrow(_cursor, "fats");
      final int _cursorIndexOfCarbohydrates = CursorUtil.getColumnIndexOrThrow(_cursor, "carbohydrates");
      final int _cursorIndexOfNutritionalValueType = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionalValueType");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
      final int _cursorIndexOfMainUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mainUrl");
      final int _cursorIndexOfIsInStopList = CursorUtil.getColumnIndexOrThrow(_cursor, "isInStopList");
      final int _cursorIndexOfOrderPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "orderPosition");
      final int _cursorIndexOfModifierGroupIds = CursorUtil.getColumnIndexOrThrow(_cursor, "modifierGroupIds");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
      final int _cursorIndexOfMinCount = CursorUtil.getColumnIndexOrThrow(_cursor, "minCount");
      final int _cursorIndexOfMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCount");
      // The list is presized to the cursor's row count, so it does not grow while the rows are
      // added.
      final List<MenuItem> _result = new ArrayList<MenuItem>(_cursor.getCount());
      // Each pass reads the current row's columns and builds one MenuItem; moveToNext returns
      // false after the last row, which ends the loop.
      while (_cursor.moveToNext()) {
        final MenuItem _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final List<Long> _tmpTagIds;
        final String _tmp;
        // A NULL column hands null to the converter, so longListFromDb decides what a missing tag
        // list becomes.
        if (_cursor.isNull(_cursorIndexOfTagIds)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTagIds);
        }
        _tmpTagIds = __databaseTypesConverter().longListFromDb(_tmp);
        final BigDecimal _tmpPrice;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPrice);
        }
        // Price comes back as text and is turned into a BigDecimal by the converter that wrote it,
        // matching bigDecimalToDb on the write side.
        _tmpPrice = __databaseTypesConverter().bigDecimalFromDb(_tmp_1);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpNameLowercase;
        if (_cursor.isNull(_cursorIndexOfNameLowercase)) {
          _tmpNameLowercase = null;
        } else {
          _tmpNameLowercase = _cursor.getString(_cursorIndexOfNameLowercase);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpDescriptionLowercase;
        if (_cursor.isNull(_cursorIndexOfDescriptionLowercase)) {
          _tmpDescriptionLowercase = null;
        } else {
          _tmpDescriptionLowercase = _cursor.getString(_cursorIndexOfDescriptionLowercase);
        }
        final String _tmpComposition;
        if (_cursor.isNull(_cursorIndexOfComposition)) {
          _tmpComposition = null;
        } else {
          _tmpComposition = _cursor.getString(_cursorIndexOfComposition);
        }
        final int _tmpCalories;
        // No null check, matching the write side, which always binds calories as a number.
        _tmpCalories = _cursor.getInt(_cursorIndexOfCalories);
        final String _tmpWeight;
        if (_cursor.isNull(_cursorIndexOfWeight)) {
          _tmpWeight = null;
        } else {
          _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
        }
        final String _tmpProteins;
        if (_cursor.isNull(_cursorIndexOfProteins)) {
          _tmpProteins = null;
        } else {
          _tmpProteins = _cursor.getString(_cursorIndexOfProteins);
        }
        final String _tmpFats;
        if (_cursor.isNull(_cursorIndexOfFats)) {
          _tmpFats = null;
        } else {
          _tmpFats = _cursor.getString(_cursorIndexOfFats);
        }
        final String _tmpCarbohydrates;
        if (_cursor.isNull(_cursorIndexOfCarbohydrates)) {
          _tmpCarbohydrates = null;
        } else {
          _tmpCarbohydrates = _cursor.getString(_cursorIndexOfCarbohydrates);
        }
        final String _tmpNutritionalValueType;
        if (_cursor.isNull(_cursorIndexOfNutritionalValueType)) {
          _tmpNutritionalValueType = null;
        } else {
          _tmpNutritionalValueType = _cursor.getString(_cursorIndexOfNutritionalValueType);
        }
        final String _tmpThumbUrl;
        if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
          _tmpThumbUrl = null;
        } else {
          _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
        }
        final String _tmpMainUrl;
        if (_cursor.isNull(_cursorIndexOfMainUrl)) {
          _tmpMainUrl = null;
        } else {
          _tmpMainUrl = _cursor.getString(_cursorIndexOfMainUrl);
        }
        final boolean _tmpIsInStopList;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsInStopList);
        // Any non-zero integer becomes true: a stored 1 gives true and 0 gives false.
        _tmpIsInStopList = _tmp_2 != 0;
        final int _tmpOrderPosition;
        _tmpOrderPosition = _cursor.getInt(_cursorIndexOfOrderPosition);
        final List<Long> _tmpModifierGroupIds;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfModifierGroupIds)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfModifierGroupIds);
        }
        // Uses the same longListFromDb as tagIds, so both list fields read back through one
        // format.
        _tmpModifierGroupIds = __databaseTypesConverter().longListFromDb(_tmp_3);
        final boolean _tmpHidden;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfHidden);
        _tmpHidden = _tmp_4 != 0;
        final int _tmpMinCount;
        _tmpMinCount = _cursor.getInt(_cursorIndexOfMinCount);
        final int _tmpMaxCount;
        _tmpMaxCount = _cursor.getInt(_cursorIndexOfMaxCount);
        // Arguments are matched to the constructor by position only; swapping two fields of the
        // same type, such as name and nameLowercase, would still compile but would store each
        // value in the wrong field.
        _item = new MenuItem(_tmpId,_tmpTagIds,_tmpPrice,_tmpName,_tmpNameLowercase,_tmpDescription,_tmpDescriptionLowercase,_tmpComposition,_tmpCalories,_tmpWeight,_tmpProteins,_tmpFats,_tmpCarbohydrates,_tmpNutritionalValueType,_tmpThumbUrl,_tmpMainUrl,_tmpIsInStopList,_tmpOrderPosition,_tmpModifierGroupIds,_tmpHidden,_tmpMinCount,_tmpMaxCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping a row throws, so
      // neither stays open after an error.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows whose id is in ids, sorted by orderPosition then id, not in input order. For
  // ids [4, 7, 9] the SQL becomes "... id IN (?,?,?) ORDER BY orderPosition, id" with 4, 7 and 9
  // bound at indices 1 to 3. Ids with no row are skipped, and repeating an id does not repeat its
  // row.
  @Override
  public List<MenuItem> getAll(final List<Long> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM menu_item WHERE id IN (");
    final int _inputSize = ids.size();
    // Appends one comma-separated placeholder for each id, so the SQL text depends on the list's
    // size and is rebuilt on every call.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY orderPosition, id");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders appended above, or the bind loop
    // would address indices the query does not have.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null element binds SQL NULL, and "id IN (NULL)" is never true, so it matches no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Here the arguments are bound before the assert; only the cursor work below touches the
    // database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTagIds = CursorUtil.getColumnIndexOrThrow(_cursor, "tagIds");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameLowercase = CursorUtil.getColumnIndexOrThrow(_cursor, "nameLowercase");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDescriptionLowercase = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionLowercase");
      final int _cursorIndexOfComposition = CursorUtil.getColumnIndexOrThrow(_cursor, "composition");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfProteins = CursorUtil.getColumnIndexOrThrow(_cursor, "proteins");
      final int _cursorIndexOfFats = CursorUtil.getColumnIndexOrThrow(_cursor, "fats");
      final int _cursorIndexOfCarbohydrates = CursorUtil.getColumnIndexOrThrow(_cursor, "carbohydrates");
      final int _cursorIndexOfNutritionalValueType = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionalValueType");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
      final int _cursorIndexOfMainUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mainUrl");
      final int _cursorIndexOfIsInStopList = CursorUtil.getColumnIndexOrThrow(_cursor, "isInStopList");
      final int _cursorIndexOfOrderPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "orderPosition");
      final int _cursorIndexOfModifierGroupIds = CursorUtil.getColumnIndexOrThrow(_cursor, "modifierGroupIds");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
      final int _cursorIndexOfMinCount = CursorUtil.getColumnIndexOrThrow(_cursor, "minCount");
      final int _cursorIndexOfMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCount");
      final List<MenuItem> _result = new ArrayList<MenuItem>(_cursor.getCount());
      // Builds each MenuItem from the row exactly as getAll() does, with the same null checks and
      // conversions.
      while (_cursor.moveToNext()) {
        final MenuItem _item_1;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final List<Long> _tmpTagIds;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTagIds)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTagIds);
        }
        _tmpTagIds = __databaseTypesConverter().longListFromDb(_tmp);
        final BigDecimal _tmpPrice;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPrice);
        }
        _tmpPrice = __databaseTypesConverter().bigDecimalFromDb(_tmp_1);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpNameLowercase;
        if (_cursor.isNull(_cursorIndexOfNameLowercase)) {
          _tmpNameLowercase = null;
        } else {
          _tmpNameLowercase = _cursor.getString(_cursorIndexOfNameLowercase);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpDescriptionLowercase;
        if (_cursor.isNull(_cursorIndexOfDescriptionLowercase)) {
          _tmpDescriptionLowercase = null;
        } else {
          _tmpDescriptionLowercase = _cursor.getString(_cursorIndexOfDescriptionLowercase);
        }
        final String _tmpComposition;
        if (_cursor.isNull(_cursorIndexOfComposition)) {
          _tmpComposition = null;
        } else {
          _tmpComposition = _cursor.getString(_cursorIndexOfComposition);
        }
        final int _tmpCalories;
        _tmpCalories = _cursor.getInt(_cursorIndexOfCalories);
        final String _tmpWeight;
        if (_cursor.isNull(_cursorIndexOfWeight)) {
          _tmpWeight = null;
        } else {
          _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
        }
        final String _tmpProteins;
        if (_cursor.isNull(_cursorIndexOfProteins)) {
          _tmpProteins = null;
        } else {
          _tmpProteins = _cursor.getString(_cursorIndexOfProteins);
        }
        final String _tmpFats;
        if (_cursor.isNull(_cursorIndexOfFats)) {
          _tmpFats = null;
        } else {
          _tmpFats = _cursor.getString(_cursorIndexOfFats);
        }
        final String _tmpCarbohydrates;
        if (_cursor.isNull(_cursorIndexOfCarbohydrates)) {
          _tmpCarbohydrates = null;
        } else {
          _tmpCarbohydrates = _cursor.getString(_cursorIndexOfCarbohydrates);
        }
        final String _tmpNutritionalValueType;
        if (_cursor.isNull(_cursorIndexOfNutritionalValueType)) {
          _tmpNutritionalValueType = null;
        } else {
          _tmpNutritionalValueType = _cursor.getString(_cursorIndexOfNutritionalValueType);
        }
        final String _tmpThumbUrl;
        if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
          _tmpThumbUrl = null;
        } else {
          _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
        }
        final String _tmpMainUrl;
        if (_cursor.isNull(_cursorIndexOfMainUrl)) {
          _tmpMainUrl = null;
        } else {
          _tmpMainUrl = _cursor.getString(_cursorIndexOfMainUrl);
        }
        final boolean _tmpIsInStopList;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsInStopList);
        _tmpIsInStopList = _tmp_2 != 0;
        final int _tmpOrderPosition;
        _tmpOrderPosition = _cursor.getInt(_cursorIndexOfOrderPosition);
        final List<Long> _tmpModifierGroupIds;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfModifierGroupIds)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfModifierGroupIds);
        }
        _tmpModifierGroupIds = __databaseTypesConverter().longListFromDb(_tmp_3);
        final boolean _tmpHidden;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfHidden);
        _tmpHidden = _tmp_4 != 0;
        final int _tmpMinCount;
        _tmpMinCount = _cursor.getInt(_cursorIndexOfMinCount);
        final int _tmpMaxCount;
        _tmpMaxCount = _cursor.getInt(_cursorIndexOfMaxCount);
        _item_1 = new MenuItem(_tmpId,_tmpTagIds,_tmpPrice,_tmpName,_tmpNameLowercase,_tmpDescription,_tmpDescriptionLowercase,_tmpComposition,_tmpCalories,_tmpWeight,_tmpProteins,_tmpFats,_tmpCarbohydrates,_tmpNutritionalValueType,_tmpThumbUrl,_tmpMainUrl,_tmpIsInStopList,_tmpOrderPosition,_tmpModifierGroupIds,_tmpHidden,_tmpMinCount,_tmpMaxCount);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the row with the given id, or null when there is none.
  @Override
  public MenuItem getItem(final long id) {
    final String _sql = "SELECT * FROM menu_item WHERE id=?";
    // One argument, bound at index 1 to fill the single placeholder in "id=?".
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTagIds = CursorUtil.getColumnIndexOrThrow(_cursor, "tagIds");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameLowercase = CursorUtil.getColumnIndexOrThrow(_cursor, "nameLowercase");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDescriptionLowercase = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionLowercase");
      final int _cursorIndexOfComposition = CursorUtil.getColumnIndexOrThrow(_cursor, "composition");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfProteins = CursorUtil.getColumnIndexOrThrow(_cursor, "proteins");
      final int _cursorIndexOfFats = CursorUtil.getColumnIndexOrThrow(_cursor, "fats");
      final int _cursorIndexOfCarbohydrates = CursorUtil.getColumnIndexOrThrow(_cursor, "carbohydrates");
      final int _cursorIndexOfNutritionalValueType = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionalValueType");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
      final int _cursorIndexOfMainUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mainUrl");
      final int _cursorIndexOfIsInStopList = CursorUtil.getColumnIndexOrThrow(_cursor, "isInStopList");
      final int _cursorIndexOfOrderPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "orderPosition");
      final int _cursorIndexOfModifierGroupIds = CursorUtil.getColumnIndexOrThrow(_cursor, "modifierGroupIds");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
      final int _cursorIndexOfMinCount = CursorUtil.getColumnIndexOrThrow(_cursor, "minCount");
      final int _cursorIndexOfMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCount");
      final MenuItem _result;
      // Only the first row is read; moveToFirst returns false on an empty result, which leads to
      // the null branch below.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final List<Long> _tmpTagIds;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTagIds)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTagIds);
        }
        _tmpTagIds = __databaseTypesConverter().longListFromDb(_tmp);
        final BigDecimal _tmpPrice;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPrice);
        }
        _tmpPrice = __databaseTypesConverter().bigDecimalFromDb(_tmp_1);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpNameLowercase;
        if (_cursor.isNull(_cursorIndexOfNameLowercase)) {
          _tmpNameLowercase = null;
        } else {
          _tmpNameLowercase = _cursor.getString(_cursorIndexOfNameLowercase);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpDescriptionLowercase;
        if (_cursor.isNull(_cursorIndexOfDescriptionLowercase)) {
          _tmpDescriptionLowercase = null;
        } else {
          _tmpDescriptionLowercase = _cursor.getString(_cursorIndexOfDescriptionLowercase);
        }
        final String _tmpComposition;
        if (_cursor.isNull(_cursorIndexOfComposition)) {
          _tmpComposition = null;
        } else {
          _tmpComposition = _cursor.getString(_cursorIndexOfComposition);
        }
        final int _tmpCalories;
        _tmpCalories = _cursor.getInt(_cursorIndexOfCalories);
        final String _tmpWeight;
        if (_cursor.isNull(_cursorIndexOfWeight)) {
          _tmpWeight = null;
        } else {
          _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
        }
        final String _tmpProteins;
        if (_cursor.isNull(_cursorIndexOfProteins)) {
          _tmpProteins = null;
        } else {
          _tmpProteins = _cursor.getString(_cursorIndexOfProteins);
        }
        final String _tmpFats;
        if (_cursor.isNull(_cursorIndexOfFats)) {
          _tmpFats = null;
        } else {
          _tmpFats = _cursor.getString(_cursorIndexOfFats);
        }
        final String _tmpCarbohydrates;
        if (_cursor.isNull(_cursorIndexOfCarbohydrates)) {
          _tmpCarbohydrates = null;
        } else {
          _tmpCarbohydrates = _cursor.getString(_cursorIndexOfCarbohydrates);
        }
        final String _tmpNutritionalValueType;
        if (_cursor.isNull(_cursorIndexOfNutritionalValueType)) {
          _tmpNutritionalValueType = null;
        } else {
          _tmpNutritionalValueType = _cursor.getString(_cursorIndexOfNutritionalValueType);
        }
        final String _tmpThumbUrl;
        if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
          _tmpThumbUrl = null;
        } else {
          _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
        }
        final String _tmpMainUrl;
        if (_cursor.isNull(_cursorIndexOfMainUrl)) {
          _tmpMainUrl = null;
        } else {
          _tmpMainUrl = _cursor.getString(_cursorIndexOfMainUrl);
        }
        final boolean _tmpIsInStopList;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsInStopList);
        _tmpIsInStopList = _tmp_2 != 0;
        final int _tmpOrderPosition;
        _tmpOrderPosition = _cursor.getInt(_cursorIndexOfOrderPosition);
        final List<Long> _tmpModifierGroupIds;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfModifierGroupIds)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfModifierGroupIds);
        }
        _tmpModifierGroupIds = __databaseTypesConverter().longListFromDb(_tmp_3);
        final boolean _tmpHidden;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfHidden);
        _tmpHidden = _tmp_4 != 0;
        final int _tmpMinCount;
        _tmpMinCount = _cursor.getInt(_cursorIndexOfMinCount);
        final int _tmpMaxCount;
        _tmpMaxCount = _cursor.getInt(_cursorIndexOfMaxCount);
        _result = new MenuItem(_tmpId,_tmpTagIds,_tmpPrice,_tmpName,_tmpNameLowercase,_tmpDescription,_tmpDescriptionLowercase,_tmpComposition,_tmpCalories,_tmpWeight,_tmpProteins,_tmpFats,_tmpCarbohydrates,_tmpNutritionalValueType,_tmpThumbUrl,_tmpMainUrl,_tmpIsInStopList,_tmpOrderPosition,_tmpModifierGroupIds,_tmpHidden,_tmpMinCount,_tmpMaxCount);
      } else {
        // No matching row gives null, not an exception, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs a query the caller has built, SQL and bindings included, and maps every row. The query
  // object is not released here, because it belongs to the caller. Rows go through the lenient
  // entity converter, so a query that selects only some columns still yields MenuItems, with
  // defaults in the fields it leaves out.
  @Override
  public List<MenuItem> searchItems(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // The list is presized to the row count; a query that matches nothing returns an empty list.
      final List<MenuItem> _result = new ArrayList<MenuItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MenuItem _item;
        // Column positions are looked up again for every row inside this helper, unlike the fixed
        // queries, which look them up once.
        _item = __entityCursorConverter_comTelvavikDeliveryguruDataDatabaseMenuItem(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Names DatabaseTypesConverter as the one converter class this DAO needs from the database.
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(DatabaseTypesConverter.class);
  }

  // Fetches the converter from the database on the first call and caches it. The method is
  // synchronized so that two threads making the first call together do not both fill the field;
  // once the field is non-null, later calls return it without asking the database again.
  private synchronized DatabaseTypesConverter __databaseTypesConverter() {
    if (__databaseTypesConverter == null) {
      __databaseTypesConverter = __db.getTypeConverter(DatabaseTypesConverter.class);
    }
    return __databaseTypesConverter;
  }

  // Maps the cursor's current row into a MenuItem, tolerating missing columns. getColumnIndex
  // returns -1 for an absent column, and each absent column gets a default: 0 for numbers, false
  // for booleans, null for strings, lists and price. For a query selecting only id and name, the
  // result has that id and name, calories 0, isInStopList false and null tag ids.
  private MenuItem __entityCursorConverter_comTelvavikDeliveryguruDataDatabaseMenuItem(
      final Cursor cursor) {
    final MenuItem _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfTagIds = CursorUtil.getColumnIndex(cursor, "tagIds");
    final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(cursor, "price");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfNameLowercase = CursorUtil.getColumnIndex(cursor, "nameLowercase");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(cursor, "description");
    final int _cursorIndexOfDescriptionLowercase = CursorUtil.getColumnIndex(cursor, "descriptionLowercase");
    final int _cursorIndexOfComposition = CursorUtil.getColumnIndex(cursor, "composition");
    final int _cursorIndexOfCalories = CursorUtil.getColumnIndex(cursor, "calories");
    final int _cursorIndexOfWeight = CursorUtil.getColumnIndex(cursor, "weight");
    final int _cursorIndexOfProteins = CursorUtil.getColumnIndex(cursor, "proteins");
    final int _cursorIndexOfFats = CursorUtil.getColumnIndex(cursor, "fats");
    final int _cursorIndexOfCarbohydrates = CursorUtil.getColumnIndex(cursor, "carbohydrates");
    final int _cursorIndexOfNutritionalValueType = CursorUtil.getColumnIndex(cursor, "nutritionalValueType");
    final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndex(cursor, "thumbUrl");
    final int _cursorIndexOfMainUrl = CursorUtil.getColumnIndex(cursor, "mainUrl");
    final int _cursorIndexOfIsInStopList = CursorUtil.getColumnIndex(cursor, "isInStopList");
    final int _cursorIndexOfOrderPosition = CursorUtil.getColumnIndex(cursor, "orderPosition");
    final int _cursorIndexOfModifierGroupIds = CursorUtil.getColumnIndex(cursor, "modifierGroupIds");
    final int _cursorIndexOfHidden = CursorUtil.getColumnIndex(cursor, "hidden");
    final int _cursorIndexOfMinCount = CursorUtil.getColumnIndex(cursor, "minCount");
    final int _cursorIndexOfMaxCount = CursorUtil.getColumnIndex(cursor, "maxCount");
    final long _tmpId;
    // A missing id column yields 0 instead of throwing, so the entity that comes back has no real
    // id.
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    final List<Long> _tmpTagIds;
    // When the column is absent the converter is skipped and the list stays null. A column that is
    // present but NULL still goes through longListFromDb, so the two cases can give different
    // values.
    if (_cursorIndexOfTagIds == -1) {
      _tmpTagIds = null;
    } else {
      final String _tmp;
      if (cursor.isNull(_cursorIndexOfTagIds)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(_cursorIndexOfTagIds);
      }
      _tmpTagIds = __databaseTypesConverter().longListFromDb(_tmp);
    }
    final BigDecimal _tmpPrice;
    // As with the lists, an absent price column skips the converter and leaves price null, while a
    // NULL price value is passed to bigDecimalFromDb.
    if (_cursorIndexOfPrice == -1) {
      _tmpPrice = null;
    } else {
      final String _tmp_1;
      if (cursor.isNull(_cursorIndexOfPrice)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getString(_cursorIndexOfPrice);
      }
      _tmpPrice = __databaseTypesConverter().bigDecimalFromDb(_tmp_1);
    }
    final String _tmpName;
    if (_cursorIndexOfName == -1) {
      _tmpName = null;
    } else {
      if (cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = cursor.getString(_cursorIndexOfName);
      }
    }
    final String _tmpNameLowercase;
    if (_cursorIndexOfNameLowercase == -1) {
      _tmpNameLowercase = null;
    } else {
      if (cursor.isNull(_cursorIndexOfNameLowercase)) {
        _tmpNameLowercase = null;
      } else {
        _tmpNameLowercase = cursor.getString(_cursorIndexOfNameLowercase);
      }
    }
    final String _tmpDescription;
    if (_cursorIndexOfDescription == -1) {
      _tmpDescription = null;
    } else {
      if (cursor.isNull(_cursorIndexOfDescription)) {
        _tmpDescription = null;
      } else {
        _tmpDescription = cursor.getString(_cursorIndexOfDescription);
      }
    }
    final String _tmpDescriptionLowercase;
    if (_cursorIndexOfDescriptionLowercase == -1) {
      _tmpDescriptionLowercase = null;
    } else {
      if (cursor.isNull(_cursorIndexOfDescriptionLowercase)) {
        _tmpDescriptionLowercase = null;
      } else {
        _tmpDescriptionLowercase = cursor.getString(_cursorIndexOfDescriptionLowercase);
      }
    }
    final String _tmpComposition;
    if (_cursorIndexOfComposition == -1) {
      _tmpComposition = null;
    } else {
      if (cursor.isNull(_cursorIndexOfComposition)) {
        _tmpComposition = null;
      } else {
        _tmpComposition = cursor.getString(_cursorIndexOfComposition);
      }
    }
    final int _tmpCalories;
    // A primitive field cannot hold null, so an absent calories column falls back to 0.
    if (_cursorIndexOfCalories == -1) {
      _tmpCalories = 0;
    } else {
      _tmpCalories = cursor.getInt(_cursorIndexOfCalories);
    }
    final String _tmpWeight;
    if (_cursorIndexOfWeight == -1) {
      _tmpWeight = null;
    } else {
      if (cursor.isNull(_cursorIndexOfWeight)) {
        _tmpWeight = null;
      } else {
        _tmpWeight = cursor.getString(_cursorIndexOfWeight);
      }
    }
    final String _tmpProteins;
    if (_cursorIndexOfProteins == -1) {
      _tmpProteins = null;
    } else {
      if (cursor.isNull(_cursorIndexOfProteins)) {
        _tmpProteins = null;
      } else {
        _tmpProteins = cursor.getString(_cursorIndexOfProteins);
      }
    }
    final String _tmpFats;
    if (_cursorIndexOfFats == -1) {
      _tmpFats = null;
    } else {
      if (cursor.isNull(_cursorIndexOfFats)) {
        _tmpFats = null;
      } else {
        _tmpFats = cursor.getString(_cursorIndexOfFats);
      }
    }
    final String _tmpCarbohydrates;
    if (_cursorIndexOfCarbohydrates == -1) {
      _tmpCarbohydrates = null;
    } else {
      if (cursor.isNull(_cursorIndexOfCarbohydrates)) {
        _tmpCarbohydrates = null;
      } else {
        _tmpCarbohydrates = cursor.getString(_cursorIndexOfCarbohydrates);
      }
    }
    final String _tmpNutritionalValueType;
    if (_cursorIndexOfNutritionalValueType == -1) {
      _tmpNutritionalValueType = null;
    } else {
      if (cursor.isNull(_cursorIndexOfNutritionalValueType)) {
        _tmpNutritionalValueType = null;
      } else {
        _tmpNutritionalValueType = cursor.getString(_cursorIndexOfNutritionalValueType);
      }
    }
    final String _tmpThumbUrl;
    if (_cursorIndexOfThumbUrl == -1) {
      _tmpThumbUrl = null;
    } else {
      if (cursor.isNull(_cursorIndexOfThumbUrl)) {
        _tmpThumbUrl = null;
      } else {
        _tmpThumbUrl = cursor.getString(_cursorIndexOfThumbUrl);
      }
    }
    final String _tmpMainUrl;
    if (_cursorIndexOfMainUrl == -1) {
      _tmpMainUrl = null;
    } else {
      if (cursor.isNull(_cursorIndexOfMainUrl)) {
        _tmpMainUrl = null;
      } else {
        _tmpMainUrl = cursor.getString(_cursorIndexOfMainUrl);
      }
    }
    final boolean _tmpIsInStopList;
    // An absent column reads as false, the same as a stored 0.
    if (_cursorIndexOfIsInStopList == -1) {
      _tmpIsInStopList = false;
    } else {
      final int _tmp_2;
      _tmp_2 = cursor.getInt(_cursorIndexOfIsInStopList);
      _tmpIsInStopList = _tmp_2 != 0;
    }
    final int _tmpOrderPosition;
    // An absent orderPosition defaults to 0, which places the item before any positive position in
    // an order by that field.
    if (_cursorIndexOfOrderPosition == -1) {
      _tmpOrderPosition = 0;
    } else {
      _tmpOrderPosition = cursor.getInt(_cursorIndexOfOrderPosition);
    }
    final List<Long> _tmpModifierGroupIds;
    // Same absent-versus-NULL split as tagIds: absent gives null directly, while NULL is passed to
    // the converter.
    if (_cursorIndexOfModifierGroupIds == -1) {
      _tmpModifierGroupIds = null;
    } else {
      final String _tmp_3;
      if (cursor.isNull(_cursorIndexOfModifierGroupIds)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = cursor.getString(_cursorIndexOfModifierGroupIds);
      }
      _tmpModifierGroupIds = __databaseTypesConverter().longListFromDb(_tmp_3);
    }
    final boolean _tmpHidden;
    if (_cursorIndexOfHidden == -1) {
      _tmpHidden = false;
    } else {
      final int _tmp_4;
      _tmp_4 = cursor.getInt(_cursorIndexOfHidden);
      _tmpHidden = _tmp_4 != 0;
    }
    final int _tmpMinCount;
    // An absent minCount or maxCount becomes 0; nothing here replaces that with any other bound.
    if (_cursorIndexOfMinCount == -1) {
      _tmpMinCount = 0;
    } else {
      _tmpMinCount = cursor.getInt(_cursorIndexOfMinCount);
    }
    final int _tmpMaxCount;
    if (_cursorIndexOfMaxCount == -1) {
      _tmpMaxCount = 0;
    } else {
      _tmpMaxCount = cursor.getInt(_cursorIndexOfMaxCount);
    }
    // The constructor argument order must match the one used in the other three read paths and in
    // MenuItem itself.
    _entity = new MenuItem(_tmpId,_tmpTagIds,_tmpPrice,_tmpName,_tmpNameLowercase,_tmpDescription,_tmpDescriptionLowercase,_tmpComposition,_tmpCalories,_tmpWeight,_tmpProteins,_tmpFats,_tmpCarbohydrates,_tmpNutritionalValueType,_tmpThumbUrl,_tmpMainUrl,_tmpIsInStopList,_tmpOrderPosition,_tmpModifierGroupIds,_tmpHidden,_tmpMinCount,_tmpMaxCount);
    return _entity;
  }
}
