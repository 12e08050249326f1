/*
 * Maps ShowPrint objects to and from rows of the showprint table, all through one RoomDatabase
 * handle. The constructor builds every statement up front: entity adapters that insert, update or
 * delete by id, and reusable shared statements for bulk deletes and single-column updates. Methods
 * that take a Continuation run their work through CoroutinesRoom inside a transaction. The two
 * reads and the four single-column updates instead block on the caller's thread. Each write opens
 * a transaction, marks it successful only after its statement runs, and ends it in finally, so a
 * thrown exception rolls the change back.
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

import com.galvedex.printer.data.local.db.model.ShowPrint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of ShowPrintDao over the showprint table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShowPrintDao_Impl implements ShowPrintDao {
  // Every statement compiles against this database and every method opens its transactions on it,
  // so all adapters below share this one handle.
  private final RoomDatabase __db;

  // Writes all ten columns in the order listed in its SQL. It is built once here and reused by
  // each insert call.
  private final EntityInsertionAdapter<ShowPrint> __insertionAdapterOfShowPrint;

  // Deletes by the entity's id alone, so the other fields of the passed object play no part in
  // which row goes.
  private final EntityDeletionOrUpdateAdapter<ShowPrint> __deletionAdapterOfShowPrint;

  // Rewrites all ten columns of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<ShowPrint> __updateAdapterOfShowPrint;

  // Shared statements are compiled on first use and reused between calls. Each one must be
  // acquired before binding and released after running, or the next caller cannot reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteShowPrint;

  private final SharedSQLiteStatement __preparedStmtOfDeleteShowPrintByGroup;

  private final SharedSQLiteStatement __preparedStmtOfDeleteShowPrintById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteShowPrintByTypeTicket;

  // This statement and the next three each set one column on every row whose `group` equals the
  // second placeholder.
  private final SharedSQLiteStatement __preparedStmtOfUpdateQuantityShowPrintById;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePriceTicketShowPrintById;

  private final SharedSQLiteStatement __preparedStmtOfUpdateExistTicketShowPrintById;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBuyedTicketShowPrintById;

  // Only builds statement objects; no SQL runs until a method below uses them.
  public ShowPrintDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShowPrint = new EntityInsertionAdapter<ShowPrint>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With OR REPLACE, a new row that clashes with an existing one on a unique constraint
        // replaces it rather than failing the insert.
        return "INSERT OR REPLACE INTO `showprint` (`id`,`group`,`userName`,`time`,`existTicket`,`buyedTicket`,`typeTicket`,`quantity`,`priceTicket`,`position`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ShowPrint entity) {
        // Nullable boxed fields bind SQL NULL instead of being unboxed. For example, an entity
        // with a null id binds NULL at placeholder 1.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getGroup() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getGroup());
        }
        if (entity.getUserName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUserName());
        }
        if (entity.getTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTime());
        }
        // existTicket, buyedTicket and position are bound with no null check because they are
        // primitives, read back later with getInt.
        statement.bindLong(5, entity.getExistTicket());
        statement.bindLong(6, entity.getBuyedTicket());
        if (entity.getTypeTicket() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTypeTicket());
        }
        if (entity.getQuantity() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getQuantity());
        }
        if (entity.getPriceTicket() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPriceTicket());
        }
        statement.bindLong(10, entity.getPosition());
      }
    };
    this.__deletionAdapterOfShowPrint = new EntityDeletionOrUpdateAdapter<ShowPrint>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `showprint` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ShowPrint entity) {
        // A null id binds NULL, and `id` = NULL is never true in SQL, so handle then reports 0
        // rows deleted.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfShowPrint = new EntityDeletionOrUpdateAdapter<ShowPrint>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholders 1 to 10 carry the new values and 11 is the id in the WHERE clause. OR
        // REPLACE resolves a constraint clash by replacing the clashing row.
        return "UPDATE OR REPLACE `showprint` SET `id` = ?,`group` = ?,`userName` = ?,`time` = ?,`existTicket` = ?,`buyedTicket` = ?,`typeTicket` = ?,`quantity` = ?,`priceTicket` = ?,`position` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ShowPrint entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getGroup() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getGroup());
        }
        if (entity.getUserName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUserName());
        }
        if (entity.getTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTime());
        }
        statement.bindLong(5, entity.getExistTicket());
        statement.bindLong(6, entity.getBuyedTicket());
        if (entity.getTypeTicket() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTypeTicket());
        }
        if (entity.getQuantity() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getQuantity());
        }
        if (entity.getPriceTicket() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPriceTicket());
        }
        statement.bindLong(10, entity.getPosition());
        // The id is bound a second time for the WHERE clause, so the matched row keeps its id. A
        // null id matches no row.
        if (entity.getId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteShowPrint = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The statement has no WHERE clause, so it empties the whole table.
        final String _query = "DELETE FROM showprint";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteShowPrintByGroup = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM showprint WHERE `group` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteShowPrintById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM showprint WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteShowPrintByTypeTicket = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM showprint WHERE typeTicket = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateQuantityShowPrintById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE showprint SET quantity = ? WHERE `group` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePriceTicketShowPrintById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE showprint SET priceTicket = ? WHERE `group` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateExistTicketShowPrintById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE showprint SET existTicket = ? WHERE `group` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBuyedTicketShowPrintById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE showprint SET buyedTicket = ? WHERE `group` = ?";
        return _query;
      }
    };
  }

  // Passing true runs the callable as a transaction through Room's coroutine support. The
  // Continuation receives the row id that insertAndReturnId returns.
  @Override
  public Object insert(final ShowPrint showPrint, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // setTransactionSuccessful must run after the write and before the return. If an exception
        // skips it, endTransaction in finally rolls the insert back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfShowPrint.insertAndReturnId(showPrint);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The Continuation receives the count of rows changed, which is 0 when no row has the entity's
  // id.
  @Override
  public Object update(final ShowPrint showPrint, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // _total starts at 0 and adds the count that handle reports for this one entity.
          int _total = 0;
          _total += __updateAdapterOfShowPrint.handle(showPrint);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The Continuation receives the number of rows removed, which is 0 when no row matches the
  // entity's id.
  @Override
  public Object delete(final ShowPrint showPrint, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total += __deletionAdapterOfShowPrint.handle(showPrint);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking read of every row. There is no ORDER BY, so the row order is whatever SQLite returns.
  // An empty table yields an empty list, not null.
  @Override
  public List<ShowPrint> getShowPrint() {
    final String _sql = "SELECT * FROM showprint";
    // The query takes no arguments, hence 0. The pooled query object is handed back in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Guards against running this blocking query on a thread that conflicts with a suspending
    // transaction in progress.
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor not to be copied into memory, and null means no cancellation
    // signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name once, before the loop. getColumnIndexOrThrow throws if a
      // column is missing, so the table schema and this mapping must stay in step.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfExistTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "existTicket");
      final int _cursorIndexOfBuyedTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "buyedTicket");
      final int _cursorIndexOfTypeTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "typeTicket");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfPriceTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "priceTicket");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      // The count is only a capacity hint so the list need not grow while rows are added.
      final List<ShowPrint> _result = new ArrayList<ShowPrint>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ShowPrint _item;
        final Long _tmpId;
        // A NULL column becomes a Java null here, because getLong would not report it as missing.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpGroup;
        if (_cursor.isNull(_cursorIndexOfGroup)) {
          _tmpGroup = null;
        } else {
          _tmpGroup = _cursor.getLong(_cursorIndexOfGroup);
        }
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        // The three int columns are read with no null check, to match how they are bound on write.
        final int _tmpExistTicket;
        _tmpExistTicket = _cursor.getInt(_cursorIndexOfExistTicket);
        final int _tmpBuyedTicket;
        _tmpBuyedTicket = _cursor.getInt(_cursorIndexOfBuyedTicket);
        final String _tmpTypeTicket;
        if (_cursor.isNull(_cursorIndexOfTypeTicket)) {
          _tmpTypeTicket = null;
        } else {
          _tmpTypeTicket = _cursor.getString(_cursorIndexOfTypeTicket);
        }
        final String _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getString(_cursorIndexOfQuantity);
        }
        final String _tmpPriceTicket;
        if (_cursor.isNull(_cursorIndexOfPriceTicket)) {
          _tmpPriceTicket = null;
        } else {
          _tmpPriceTicket = _cursor.getString(_cursorIndexOfPriceTicket);
        }
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        // Arguments must follow the ShowPrint constructor's order, which mirrors the column order
        // used in the insert statement.
        _item = new ShowPrint(_tmpId,_tmpGroup,_tmpUserName,_tmpTime,_tmpExistTicket,_tmpBuyedTicket,_tmpTypeTicket,_tmpQuantity,_tmpPriceTicket,_tmpPosition);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Removes every row. The Continuation receives the number deleted, for example 5 for a table
  // that held five rows.
  @Override
  public Object deleteShowPrint(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The statement is acquired before the transaction opens. It is released only after
        // endTransaction, so it is never handed back while still in use.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteShowPrint.acquire();
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteShowPrint.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes all rows sharing the given group value. Unlike deleteShowPrint it drops the row count
  // and completes with Unit.
  @Override
  public Object deleteShowPrintByGroup(final long group, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteShowPrintByGroup.acquire();
        int _argIndex = 1;
        // The argument is bound before the transaction starts. A shared statement is rebound on
        // every call, so an old value never carries over.
        _stmt.bindLong(_argIndex, group);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteShowPrintByGroup.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes the row or rows whose id equals the argument, completing with Unit whether or not
  // anything matched.
  @Override
  public Object deleteShowPrintById(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteShowPrintById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteShowPrintById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Blocking lookup that matches the typeTicket column against the argument. It returns the first
  // matching row, or null when nothing matches.
  @Override
  public ShowPrint getShowPrintById(final String typeTicket) {
    final String _sql = "SELECT * FROM showprint WHERE typeTicket = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and typeTicket = NULL is never true in SQL, so the method then
    // returns null.
    if (typeTicket == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeTicket);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfExistTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "existTicket");
      final int _cursorIndexOfBuyedTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "buyedTicket");
      final int _cursorIndexOfTypeTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "typeTicket");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfPriceTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "priceTicket");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final ShowPrint _result;
      // Only the first row is read. If several rows match, the rest are ignored, and which row
      // comes first is not fixed without ORDER BY.
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpGroup;
        if (_cursor.isNull(_cursorIndexOfGroup)) {
          _tmpGroup = null;
        } else {
          _tmpGroup = _cursor.getLong(_cursorIndexOfGroup);
        }
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        final int _tmpExistTicket;
        _tmpExistTicket = _cursor.getInt(_cursorIndexOfExistTicket);
        final int _tmpBuyedTicket;
        _tmpBuyedTicket = _cursor.getInt(_cursorIndexOfBuyedTicket);
        final String _tmpTypeTicket;
        if (_cursor.isNull(_cursorIndexOfTypeTicket)) {
          _tmpTypeTicket = null;
        } else {
          _tmpTypeTicket = _cursor.getString(_cursorIndexOfTypeTicket);
        }
        final String _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getString(_cursorIndexOfQuantity);
        }
        final String _tmpPriceTicket;
        if (_cursor.isNull(_cursorIndexOfPriceTicket)) {
          _tmpPriceTicket = null;
        } else {
          _tmpPriceTicket = _cursor.getString(_cursorIndexOfPriceTicket);
        }
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _result = new ShowPrint(_tmpId,_tmpGroup,_tmpUserName,_tmpTime,_tmpExistTicket,_tmpBuyedTicket,_tmpTypeTicket,_tmpQuantity,_tmpPriceTicket,_tmpPosition);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Removes every row whose typeTicket equals the argument; a null argument removes nothing.
  @Override
  public Object deleteShowPrintByTypeTicket(final String typeTicket, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteShowPrintByTypeTicket.acquire();
        int _argIndex = 1;
        if (typeTicket == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, typeTicket);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteShowPrintByTypeTicket.release(_stmt);
        }
      }
    }, $completion);
  }

  // Blocking update that sets quantity on every row whose `group` equals the long argument. It
  // returns the number of rows changed. For example, (4, "2") runs SET quantity = '2' WHERE
  // `group` = 4.
  @Override
  public int updateQuantityShowPrintById(final long id, final String quantity) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQuantityShowPrintById.acquire();
    int _argIndex = 1;
    if (quantity == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, quantity);
    }
    // Placeholder order matters here: ?1 holds the new value and ?2 the filter, as in the SQL
    // text.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateQuantityShowPrintById.release(_stmt);
    }
  }

  // Same pattern as the quantity update, but it writes priceTicket. A null priceTicket stores SQL
  // NULL on the matching rows.
  @Override
  public int updatePriceTicketShowPrintById(final long id, final String priceTicket) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePriceTicketShowPrintById.acquire();
    int _argIndex = 1;
    if (priceTicket == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, priceTicket);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePriceTicketShowPrintById.release(_stmt);
    }
  }

  // Both values bind as longs. For example, (7, 3) runs SET existTicket = 3 WHERE `group` = 7 and
  // returns how many rows were changed.
  @Override
  public int updateExistTicketShowPrintById(final long id, final int existTicket) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateExistTicketShowPrintById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, existTicket);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateExistTicketShowPrintById.release(_stmt);
    }
  }

  // Mirrors updateExistTicketShowPrintById but writes the buyedTicket column; it returns 0 when no
  // row has that group.
  @Override
  public int updateBuyedTicketShowPrintById(final long id, final int buyedTicket) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBuyedTicketShowPrintById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, buyedTicket);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBuyedTicketShowPrintById.release(_stmt);
    }
  }

  // The list is empty, so this table's mapping needs no type converters registered with the
  // database.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
