/*
 * Stores ScanTicketInfor entities in the SCAN_TICKET table of a RoomDatabase and reads them back
 * by group user. The constructor builds three statement adapters (insert, delete, update), each
 * binding entity fields to SQL placeholders in one fixed column order. The insert, delete and
 * update methods hand their adapter work to CoroutinesRoom.execute, each inside its own
 * transaction. The lookup by group user instead runs a blocking query and maps each cursor row
 * back into an entity. Every adapter and query shares the single __db passed to the constructor.
 */
package com.galvedex.printer.data.local.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galvedex.printer.data.local.db.model.ScanTicketInfor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScanTicketInfoDao_Impl implements ScanTicketInfoDao {
  // Every adapter below is bound to this database, and each write begins and ends its transaction
  // on it.
  private final RoomDatabase __db;

  // Because of INSERT OR REPLACE, inserting an entity whose key collides with an existing row
  // replaces that row instead of failing.
  private final EntityInsertionAdapter<ScanTicketInfor> __insertionAdapterOfScanTicketInfor;

  // Deletes match on id alone, so the other fields of the entity passed in play no part.
  private final EntityDeletionOrUpdateAdapter<ScanTicketInfor> __deletionAdapterOfScanTicketInfor;

  // Rewrites all nine columns of the row whose id matches; see the placeholder 10 binding below.
  private final EntityDeletionOrUpdateAdapter<ScanTicketInfor> __updateAdapterOfScanTicketInfor;

  public ScanTicketInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScanTicketInfor = new EntityInsertionAdapter<ScanTicketInfor>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order here must match the bind indices 1 to 9 below; adding or reordering a
        // column means changing both.
        return "INSERT OR REPLACE INTO `SCAN_TICKET` (`id`,`group_user`,`type_ticket`,`invoino`,`status`,`remain_scan`,`price_ticket`,`time_scan`,`paymentStatus`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScanTicketInfor value) {
        // A null field is bound as SQL NULL rather than skipped, which keeps every later
        // placeholder at its fixed index.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getGroupUser() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupUser());
        }
        if (value.getTypeTicket() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTypeTicket());
        }
        if (value.getInvoino() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInvoino());
        }
        // Boolean status is stored as an integer: true becomes 1, false becomes 0 and null stays
        // NULL; getQrCodeWithUser reverses this mapping.
        final Integer _tmp;
        if (value.getStatus() == null) {
          _tmp = null;
        } else {
          _tmp = value.getStatus() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        // remain_scan, price_ticket and time_scan are all bound as text, matching the String
        // getters on the entity.
        if (value.getRemainScan() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRemainScan());
        }
        if (value.getPriceTicket() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPriceTicket());
        }
        if (value.getTimeScan() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTimeScan());
        }
        // paymentStatus is an Integer on the entity and is widened to long for binding.
        if (value.getPaymentStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getPaymentStatus());
        }
      }
    };
    this.__deletionAdapterOfScanTicketInfor = new EntityDeletionOrUpdateAdapter<ScanTicketInfor>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SCAN_TICKET` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScanTicketInfor value) {
        // A null id binds NULL, and since `id` = NULL is never true in SQL, that delete matches no
        // row and handle reports 0.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfScanTicketInfor = new EntityDeletionOrUpdateAdapter<ScanTicketInfor>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a uniqueness conflict caused by the new values deletes the conflicting
        // row instead of aborting the update.
        return "UPDATE OR REPLACE `SCAN_TICKET` SET `id` = ?,`group_user` = ?,`type_ticket` = ?,`invoino` = ?,`status` = ?,`remain_scan` = ?,`price_ticket` = ?,`time_scan` = ?,`paymentStatus` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScanTicketInfor value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getGroupUser() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupUser());
        }
        if (value.getTypeTicket() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTypeTicket());
        }
        if (value.getInvoino() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInvoino());
        }
        final Integer _tmp;
        if (value.getStatus() == null) {
          _tmp = null;
        } else {
          _tmp = value.getStatus() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getRemainScan() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRemainScan());
        }
        if (value.getPriceTicket() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPriceTicket());
        }
        if (value.getTimeScan() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTimeScan());
        }
        if (value.getPaymentStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getPaymentStatus());
        }
        // Placeholder 10 is the WHERE key; it repeats the id bound at placeholder 1, so the
        // matched row keeps the same id.
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getId());
        }
      }
    };
  }

  // Suspends the caller while the callable runs in a transaction and resumes it with the row id
  // that insertAndReturnId reports.
  @Override
  public Object insert(final ScanTicketInfor data, Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // setTransactionSuccessful must come before endTransaction; if the insert throws, the
        // finally block ends the transaction unmarked and the write is rolled back.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfScanTicketInfor.insertAndReturnId(data);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Resumes with the number of rows handle reports deleted; _total starts at 0, so an entity
  // matching no row yields 0.
  @Override
  public Object delete(final ScanTicketInfor data, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__deletionAdapterOfScanTicketInfor.handle(data);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The parameter is the entity to update; the result is the affected-row count from handle, 0
  // when no row has that id.
  @Override
  public Object update(final ScanTicketInfor address, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__updateAdapterOfScanTicketInfor.handle(address);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Not a suspending call: it blocks the calling thread. A null groupUser binds NULL, and
  // `group_user = NULL` matches nothing, so the result is an empty list.
  @Override
  public List<ScanTicketInfor> getQrCodeWithUser(final String groupUser) {
    final String _sql = "SELECT * FROM SCAN_TICKET WHERE group_user =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupUser == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupUser);
    }
    // Room check that this blocking query is not being issued from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as returned rather than a copied one, and null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws at
      // this point rather than per row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupUser = CursorUtil.getColumnIndexOrThrow(_cursor, "group_user");
      final int _cursorIndexOfTypeTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "type_ticket");
      final int _cursorIndexOfInvoino = CursorUtil.getColumnIndexOrThrow(_cursor, "invoino");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfRemainScan = CursorUtil.getColumnIndexOrThrow(_cursor, "remain_scan");
      final int _cursorIndexOfPriceTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "price_ticket");
      final int _cursorIndexOfTimeScan = CursorUtil.getColumnIndexOrThrow(_cursor, "time_scan");
      final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentStatus");
      // The list is presized to the row count so adding rows never regrows it.
      final List<ScanTicketInfor> _result = new ArrayList<ScanTicketInfor>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScanTicketInfor _item;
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
        final String _tmpTypeTicket;
        if (_cursor.isNull(_cursorIndexOfTypeTicket)) {
          _tmpTypeTicket = null;
        } else {
          _tmpTypeTicket = _cursor.getString(_cursorIndexOfTypeTicket);
        }
        final String _tmpInvoino;
        if (_cursor.isNull(_cursorIndexOfInvoino)) {
          _tmpInvoino = null;
        } else {
          _tmpInvoino = _cursor.getString(_cursorIndexOfInvoino);
        }
        // Decoding example: a stored 0 gives false, 1 or any other nonzero value such as 2 gives
        // true, and NULL gives a null Boolean.
        final Boolean _tmpStatus;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfStatus);
        }
        if (_tmp == null) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _tmp != 0;
        }
        final String _tmpRemainScan;
        if (_cursor.isNull(_cursorIndexOfRemainScan)) {
          _tmpRemainScan = null;
        } else {
          _tmpRemainScan = _cursor.getString(_cursorIndexOfRemainScan);
        }
        final String _tmpPriceTicket;
        if (_cursor.isNull(_cursorIndexOfPriceTicket)) {
          _tmpPriceTicket = null;
        } else {
          _tmpPriceTicket = _cursor.getString(_cursorIndexOfPriceTicket);
        }
        final String _tmpTimeScan;
        if (_cursor.isNull(_cursorIndexOfTimeScan)) {
          _tmpTimeScan = null;
        } else {
          _tmpTimeScan = _cursor.getString(_cursorIndexOfTimeScan);
        }
        final Integer _tmpPaymentStatus;
        if (_cursor.isNull(_cursorIndexOfPaymentStatus)) {
          _tmpPaymentStatus = null;
        } else {
          _tmpPaymentStatus = _cursor.getInt(_cursorIndexOfPaymentStatus);
        }
        // Constructor arguments follow the same column order as the insert statement.
        _item = new ScanTicketInfor(_tmpId,_tmpGroupUser,_tmpTypeTicket,_tmpInvoino,_tmpStatus,_tmpRemainScan,_tmpPriceTicket,_tmpTimeScan,_tmpPaymentStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released back to Room's pool; neither may be
      // used after this block.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every field maps onto a plain SQLite type or a boolean handled
  // inline, so no type converter is involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
