/*
 * Stores and reads SetupViewTicket rows in the setupviewticket table through Room, with one
 * prepared adapter or statement per write path built once in the constructor and reused for every
 * call. Writes are suspending: each is wrapped in CoroutinesRoom.execute and its own transaction,
 * and the result is delivered through the Continuation. Reads are blocking and decode each cursor
 * row into a SetupViewTicket. The list of InvoiceTicketDynamicObj goes through the shared
 * ConvertInvoiceTicketDTOS instance in both directions: fromList turns it into text on write, and
 * toList turns it back on read.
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

import com.galvedex.printer.data.local.db.converter.ConvertInvoiceTicketDTOS;
import com.galvedex.printer.data.local.db.model.SetupViewTicket;
import com.galvedex.printer.data.remote.model.InvoiceTicketDynamicObj;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of SetupViewTicketDao over setupviewticket; the layout list is JSON text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SetupViewTicketDao_Impl implements SetupViewTicketDao {
  // Database that every adapter and query runs against; all transactions below begin and end on
  // it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SetupViewTicket> __insertionAdapterOfSetupViewTicket;

  // Single converter instance shared by the insert and update binders and the three readers, so
  // the column text format is the same in both directions.
  private final ConvertInvoiceTicketDTOS __convertInvoiceTicketDTOS;

  private final EntityDeletionOrUpdateAdapter<SetupViewTicket> __deletionAdapterOfSetupViewTicket;

  private final EntityDeletionOrUpdateAdapter<SetupViewTicket> __updateAdapterOfSetupViewTicket;

  // Reusable statement that empties the whole table; it takes no arguments and must be released
  // after each acquire.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSetupView;

  // Reusable statement that deletes by id with one argument; it is bound afresh on every call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSetupViewById;

  // Builds the converter before the adapters, because the insert and update binders call it when
  // they run.
  public SetupViewTicketDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__convertInvoiceTicketDTOS = new ConvertInvoiceTicketDTOS();
    this.__insertionAdapterOfSetupViewTicket = new EntityInsertionAdapter<SetupViewTicket>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A row that clashes with an existing one on a unique constraint is replaced instead of
        // failing, so inserting an id that already exists overwrites that row.
        return "INSERT OR REPLACE INTO `setupviewticket` (`id`,`groupUser`,`group`,`invoiceTicketDynamic`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SetupViewTicket entity) {
        // Each nullable field is bound as SQL NULL when absent, because bindLong and bindString
        // need a non-null value.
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
        // The list is stored as a single text column; if the converter returns null, the column is
        // written as NULL.
        final String _tmp = __convertInvoiceTicketDTOS.fromList(entity.getInvoiceTicketDynamic());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
      }
    };
    this.__deletionAdapterOfSetupViewTicket = new EntityDeletionOrUpdateAdapter<SetupViewTicket>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on id alone, so passing an entity whose id is null binds NULL, matches no row,
        // and deletes 0 rows.
        return "DELETE FROM `setupviewticket` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SetupViewTicket entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfSetupViewTicket = new EntityDeletionOrUpdateAdapter<SetupViewTicket>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The id is bound twice: once in SET at position 1 and once in WHERE at position 5, both
        // from the same entity, so the row keeps its id. With a null id, WHERE id = NULL matches
        // nothing and the update touches 0 rows.
        return "UPDATE OR REPLACE `setupviewticket` SET `id` = ?,`groupUser` = ?,`group` = ?,`invoiceTicketDynamic` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SetupViewTicket entity) {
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
        final String _tmp = __convertInvoiceTicketDTOS.fromList(entity.getInvoiceTicketDynamic());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        if (entity.getId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteSetupView = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Has no WHERE clause, so it removes every row in the table.
        final String _query = "DELETE FROM setupviewticket";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSetupViewById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM setupviewticket WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final SetupViewTicket setupViewTicket, final Continuation<? super Long> $completion) {
    // The second argument, true, makes Room run the callable inside a transaction context; the
    // explicit begin, set-successful and end calls below commit only if insertAndReturnId returns
    // without throwing.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the row id SQLite reports for the inserted row; under OR REPLACE this is the
          // id of the new row that took the old one's place.
          final Long _result = __insertionAdapterOfSetupViewTicket.insertAndReturnId(setupViewTicket);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final SetupViewTicket setupViewTicket, final Continuation<? super Integer> $completion) {
    // Runs like insert, but returns how many rows the update changed, which is 0 when no row has
    // the entity's id.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handle returns the count of rows the update changed, so _total is 0 or 1 for a single
          // entity.
          _total += __updateAdapterOfSetupViewTicket.handle(setupViewTicket);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final SetupViewTicket setupViewTicket, final Continuation<? super Integer> $completion) {
    // Returns the number of rows removed, which is 0 when the id is missing or null.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total += __deletionAdapterOfSetupViewTicket.handle(setupViewTicket);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public List<SetupViewTicket> getAllSetupViewTicket() {
    // Blocking read of the whole table; the caller is responsible for running it off any thread
    // where blocking matters.
    final String _sql = "SELECT * FROM setupviewticket";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Fails fast if this blocking query is called from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, not position, and a missing column throws instead of
      // silently reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupUser = CursorUtil.getColumnIndexOrThrow(_cursor, "groupUser");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
      final int _cursorIndexOfInvoiceTicketDynamic = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceTicketDynamic");
      // Pre-sizes the list to the row count, so an empty table gives an empty list and never null.
      final List<SetupViewTicket> _result = new ArrayList<SetupViewTicket>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SetupViewTicket _item;
        final Long _tmpId;
        // Cursor.getLong returns 0 for SQL NULL, so each column is checked with isNull first to
        // keep null and 0 distinct. For example, a row with id 7 and a NULL groupUser becomes
        // SetupViewTicket(7, null, …).
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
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
        final ArrayList<InvoiceTicketDynamicObj> _tmpInvoiceTicketDynamic;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfInvoiceTicketDynamic)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfInvoiceTicketDynamic);
        }
        // Null text is passed straight to toList, so the converter alone decides what an absent
        // list becomes.
        _tmpInvoiceTicketDynamic = __convertInvoiceTicketDTOS.toList(_tmp);
        _item = new SetupViewTicket(_tmpId,_tmpGroupUser,_tmpGroup,_tmpInvoiceTicketDynamic);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and then releases the pooled query object, even when a column lookup or
      // conversion throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SetupViewTicket> getSetupTicketViewWithGroup(final String group) {
    // `group` is backtick-quoted because GROUP is an SQL keyword.
    final String _sql = "SELECT * FROM setupviewticket WHERE `group` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as NULL, and `group` = NULL never matches, so a null group returns
    // an empty list.
    if (group == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupUser = CursorUtil.getColumnIndexOrThrow(_cursor, "groupUser");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
      final int _cursorIndexOfInvoiceTicketDynamic = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceTicketDynamic");
      final List<SetupViewTicket> _result = new ArrayList<SetupViewTicket>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SetupViewTicket _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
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
        final ArrayList<InvoiceTicketDynamicObj> _tmpInvoiceTicketDynamic;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfInvoiceTicketDynamic)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfInvoiceTicketDynamic);
        }
        _tmpInvoiceTicketDynamic = __convertInvoiceTicketDTOS.toList(_tmp);
        _item = new SetupViewTicket(_tmpId,_tmpGroupUser,_tmpGroup,_tmpInvoiceTicketDynamic);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SetupViewTicket> getSetupTicketViewWithUser(final String groupUser) {
    // Same row decoding as getAllSetupViewTicket, filtered by groupUser; a null groupUser also
    // returns an empty list, since = NULL matches nothing.
    final String _sql = "SELECT * FROM setupviewticket WHERE groupUser = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupUser == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupUser);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupUser = CursorUtil.getColumnIndexOrThrow(_cursor, "groupUser");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
      final int _cursorIndexOfInvoiceTicketDynamic = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceTicketDynamic");
      final List<SetupViewTicket> _result = new ArrayList<SetupViewTicket>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SetupViewTicket _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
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
        final ArrayList<InvoiceTicketDynamicObj> _tmpInvoiceTicketDynamic;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfInvoiceTicketDynamic)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfInvoiceTicketDynamic);
        }
        _tmpInvoiceTicketDynamic = __convertInvoiceTicketDTOS.toList(_tmp);
        _item = new SetupViewTicket(_tmpId,_tmpGroupUser,_tmpGroup,_tmpInvoiceTicketDynamic);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object deleteSetupView(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The shared statement is acquired before the transaction begins and released only after
        // it ends, so no other caller can reuse it while it is running.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSetupView.acquire();
        __db.beginTransaction();
        try {
          // The result is the number of rows deleted, for example 3 when the table held three
          // rows.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteSetupView.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteSetupViewById(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSetupViewById.acquire();
        int _argIndex = 1;
        // The id is a primitive long, so there is no null case, and an id with no matching row
        // simply deletes nothing.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          // The affected-row count is thrown away; callers get Unit and cannot tell whether a row
          // existed.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteSetupViewById.release(_stmt);
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
