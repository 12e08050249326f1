/*
 * Keeps AddInfor rows in the addinfor table through Room. ConvertCustomField turns the
 * customFields list into one text column on every write and turns it back into a list on every
 * read. Whole-entity insert, update and delete go through adapters built once in the constructor.
 * Single-column updates and bulk deletes reuse shared statements, and each use follows the same
 * order: acquire, bind, execute, release. Suspending methods hand their work to CoroutinesRoom
 * inside a transaction. The plain methods run on the calling thread and first check that they are
 * not inside a suspending transaction.
 */
package com.galvedex.printer.data.local.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galvedex.printer.data.local.db.converter.ConvertCustomField;
import com.galvedex.printer.data.local.db.model.AddInfor;
import com.galvedex.printer.data.remote.model.CustomField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of AddInforDao over the addinfor table; customFields is JSON text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AddInforDao_Impl implements AddInforDao {
  // Database that every statement, cursor and transaction in this class runs against. It is set
  // once in the constructor and never replaced.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AddInfor> __insertionAdapterOfAddInfor;

  // One converter instance is shared by every write and read, so text written by insert, update or
  // the single-column updates is parsed back by the same rules in getAddInfors and getAddInfoById.
  private final ConvertCustomField __convertCustomField;

  private final EntityDeletionOrUpdateAdapter<AddInfor> __deletionAdapterOfAddInfor;

  private final EntityDeletionOrUpdateAdapter<AddInfor> __updateAdapterOfAddInfor;

  // Shared statements hand out one compiled statement on acquire. Each method releases it in a
  // finally block so the next call can reuse it rather than compile a fresh one.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAddInfoById;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAddInfoByGroup;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAddInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAddInfoById;

  public AddInforDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__convertCustomField = new ConvertCustomField();
    // Binds the four columns in the order of the column list. OR REPLACE makes a write whose key
    // clashes with a stored row replace that row instead of failing.
    this.__insertionAdapterOfAddInfor = new EntityInsertionAdapter<AddInfor>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `addinfor` (`id`,`groupUser`,`group`,`customFields`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AddInfor entity) {
        // A null id binds NULL rather than calling bindLong, which would throw when unboxing a
        // null Long.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getGroupUser() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getGroupUser());
        }
        if (entity.getGroup() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getGroup());
        }
        // Whatever text the converter returns is stored as is. If it returns null, the column gets
        // SQL NULL instead.
        final String _tmp = __convertCustomField.fromArrayList(entity.getCustomFields());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
      }
    };
    this.__deletionAdapterOfAddInfor = new EntityDeletionOrUpdateAdapter<AddInfor>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `addinfor` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AddInfor entity) {
        // With a null id the WHERE test becomes id = NULL, which is never true in SQL, so delete
        // removes nothing and reports 0.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfAddInfor = new EntityDeletionOrUpdateAdapter<AddInfor>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The id appears both in SET and in WHERE, and both slots are bound from the same getId
        // value, so the row keeps its key while the other three columns are overwritten.
        return "UPDATE OR REPLACE `addinfor` SET `id` = ?,`groupUser` = ?,`group` = ?,`customFields` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AddInfor entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getGroupUser() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getGroupUser());
        }
        if (entity.getGroup() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getGroup());
        }
        final String _tmp = __convertCustomField.fromArrayList(entity.getCustomFields());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        // Slot 5 feeds the WHERE clause. A null id binds NULL here, matches no row, and update
        // resumes with 0.
        if (entity.getId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getId());
        }
      }
    };
    // Replaces only the customFields text of one row, leaving groupUser and group untouched.
    this.__preparedStmtOfUpdateAddInfoById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE addinfor SET customFields = ? WHERE id = ?";
        return _query;
      }
    };
    // group is quoted with backticks because GROUP is an SQL keyword. Without the quotes the
    // statement would not compile.
    this.__preparedStmtOfUpdateAddInfoByGroup = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE addinfor SET customFields = ? WHERE `group` = ?";
        return _query;
      }
    };
    // Has no WHERE clause, so it clears the whole table.
    this.__preparedStmtOfDeleteAddInfo = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM addinfor";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAddInfoById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM addinfor WHERE id = ?";
        return _query;
      }
    };
  }

  // Runs through CoroutinesRoom with the transaction flag set and resumes with the rowid SQLite
  // reports for the written row.
  @Override
  public Object insert(final AddInfor addInfor, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // The order begin, work, setTransactionSuccessful, end matters: endTransaction commits
        // only if setTransactionSuccessful ran, so an exception from the adapter rolls the write
        // back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfAddInfor.insertAndReturnId(addInfor);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Resumes with the number of rows the UPDATE changed. For example, it gives 1 when the entity's
  // id is stored and 0 when no row has that id.
  @Override
  public Object update(final AddInfor addInfor, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total += __updateAdapterOfAddInfor.handle(addInfor);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking call on the caller's thread. It returns how many rows got the new list, so 0 tells
  // the caller the id is not stored.
  @Override
  public int updateAddInfoById(final long id, final ArrayList<CustomField> customFields) {
    // Fails fast if this thread is inside a suspending Room transaction, where this blocking
    // access is not allowed.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAddInfoById.acquire();
    // Slot 1 takes the converted list and slot 2 the id, matching the order of the question marks
    // in the shared query.
    int _argIndex = 1;
    final String _tmp = __convertCustomField.fromArrayList(customFields);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of changed rows, and that count is passed straight
      // back to the caller.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction runs before release, so the statement is handed back for reuse only after
      // the transaction has closed, also when the update throws.
      __db.endTransaction();
      __preparedStmtOfUpdateAddInfoById.release(_stmt);
    }
  }

  // Writes the same list to every row whose group equals the argument. For example, if three rows
  // share group 7, all three get the list and the result is 3.
  @Override
  public int updateAddInfoByGroup(final long group, final ArrayList<CustomField> customFields) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAddInfoByGroup.acquire();
    int _argIndex = 1;
    final String _tmp = __convertCustomField.fromArrayList(customFields);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, group);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAddInfoByGroup.release(_stmt);
    }
  }

  // Returns every stored row in cursor order; there is no ORDER BY. An empty table gives an empty
  // list, never null.
  @Override
  public List<AddInfor> getAddInfors() {
    final String _sql = "SELECT * FROM addinfor";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. If a column is missing, the
      // lookup throws here rather than reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupUser = CursorUtil.getColumnIndexOrThrow(_cursor, "groupUser");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
      final int _cursorIndexOfCustomFields = CursorUtil.getColumnIndexOrThrow(_cursor, "customFields");
      // The cursor's row count sets the list capacity, so the list does not grow while it is
      // filled.
      final List<AddInfor> _result = new ArrayList<AddInfor>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AddInfor _item;
        final String _tmpGroupUser;
        if (_cursor.isNull(_cursorIndexOfGroupUser)) {
          _tmpGroupUser = null;
        } else {
          _tmpGroupUser = _cursor.getString(_cursorIndexOfGroupUser);
        }
        final Long _tmpGroup;
        if (_cursor.isNull(_cursorIndexOfGroup)) {
          _tmpGroup = null;
        } else {
          _tmpGroup = _cursor.getLong(_cursorIndexOfGroup);
        }
        final ArrayList<CustomField> _tmpCustomFields;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCustomFields)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCustomFields);
        }
        // The stored text, or null, goes back through the same converter used on write to rebuild
        // the list.
        _tmpCustomFields = __convertCustomField.fromString(_tmp);
        // The constructor takes only groupUser, group and the list, so id is set afterwards. The
        // isNull check keeps a NULL id as null rather than the 0 that getLong would give.
        _item = new AddInfor(_tmpGroupUser,_tmpGroup,_tmpCustomFields);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if a column lookup or conversion
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Uses only the first row the cursor returns for the id. If no row matches, it returns null.
  @Override
  public AddInfor getAddInfoById(final long id) {
    final String _sql = "SELECT * FROM addinfor WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupUser = CursorUtil.getColumnIndexOrThrow(_cursor, "groupUser");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
      final int _cursorIndexOfCustomFields = CursorUtil.getColumnIndexOrThrow(_cursor, "customFields");
      final AddInfor _result;
      if (_cursor.moveToFirst()) {
        final String _tmpGroupUser;
        if (_cursor.isNull(_cursorIndexOfGroupUser)) {
          _tmpGroupUser = null;
        } else {
          _tmpGroupUser = _cursor.getString(_cursorIndexOfGroupUser);
        }
        final Long _tmpGroup;
        if (_cursor.isNull(_cursorIndexOfGroup)) {
          _tmpGroup = null;
        } else {
          _tmpGroup = _cursor.getLong(_cursorIndexOfGroup);
        }
        final ArrayList<CustomField> _tmpCustomFields;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCustomFields)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCustomFields);
        }
        _tmpCustomFields = __convertCustomField.fromString(_tmp);
        _result = new AddInfor(_tmpGroupUser,_tmpGroup,_tmpCustomFields);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Removes rows matching the entity's id and resumes with how many went. Fields other than id
  // play no part.
  @Override
  public Object delete(final AddInfor addInfor, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total += __deletionAdapterOfAddInfor.handle(addInfor);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Empties the table and resumes with the number of rows removed, for example 0 when the table
  // was already empty.
  @Override
  public Object deleteAddInfo(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAddInfo.acquire();
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAddInfo.release(_stmt);
        }
      }
    }, $completion);
  }

  // The removed-row count from executeUpdateDelete is dropped, so the caller learns only that the
  // call finished, not whether a row existed.
  @Override
  public Object deleteAddInfoById(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAddInfoById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAddInfoById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns an empty list because the only converter is built in this class's constructor rather
  // than supplied to Room from outside.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
