/*
 * Maps BillDetail objects to and from rows of the BILL_DETAIL table through Android's Room
 * library. The constructor builds the entity adapters and single-purpose statements once, and
 * every method below reuses them. Each write runs inside an explicit begin, mark-successful, end
 * transaction, so a failing statement leaves the table unchanged. Suspending methods hand their
 * work to CoroutinesRoom.execute. Blocking methods run on the caller's thread after
 * assertNotSuspendingTransaction. Reads look up column indexes by name, build a BillDetail from
 * fifteen columns, and then set its id separately, because the constructor does not take one.
 */
package com.galvedex.printer.data.local.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galvedex.printer.data.local.db.model.BillDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BillDetailDao_Impl implements BillDetailDao {
  // Database that every adapter and shared statement below is bound to; it also supplies the
  // begin, mark-successful and end calls that wrap each write.
  private final RoomDatabase __db;

  // Binds all sixteen columns of one entity and runs the INSERT OR REPLACE statement; used only by
  // insert, which asks it for the new row id.
  private final EntityInsertionAdapter<BillDetail> __insertionAdapterOfBillDetail;

  // Binds only the id of an entity into a DELETE keyed on id; used by delete, which reports how
  // many rows went.
  private final EntityDeletionOrUpdateAdapter<BillDetail> __deletionAdapterOfBillDetail;

  // Binds all sixteen columns plus the id a second time for the WHERE clause; used by update.
  private final EntityDeletionOrUpdateAdapter<BillDetail> __updateAdapterOfBillDetail;

  // Each shared statement wraps one fixed SQL string; acquire hands out a compiled statement and
  // release gives it back, so repeated calls reuse the compiled form instead of preparing the SQL
  // again.
  private final SharedSQLiteStatement __preparedStmtOfUpdatetotalMoneyAfterTaxBillDetailIById;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTaxMoneyBillDetailIById;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePriceUnitBillDetailIById;

  // Statement with no parameters that empties the whole table; used by deleteBillDetail.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBillDetail;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBillDetailById;

  // Creates all adapters and shared statements up front against the same database, so the methods
  // below only bind values and execute. Nothing here touches the database until a method acquires
  // a statement.
  public BillDetailDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBillDetail = new EntityInsertionAdapter<BillDetail>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The sixteen placeholders are filled by position, so the column list here and the bind
        // calls below must keep the same order. With OR REPLACE, a row that clashes with an
        // existing row on a uniqueness constraint replaces that row instead of failing the insert.
        return "INSERT OR REPLACE INTO `BILL_DETAIL` (`id`,`group_user`,`group`,`property`,`merchandise`,`code_merchandise`,`type_ticket`,`calc_unit`,`amount`,`price_unit`,`tax`,`tax_money`,`total_money_after_tax`,`has_code`,`value_after_adjust_amount20`,`name_of_bill`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Writes each getter into the placeholder with the same position as its column in the INSERT
      // list. Nullable values get bindNull, so an absent value is stored as SQL NULL rather than
      // failing.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BillDetail entity) {
        // A null id is written as NULL, so the stored id comes from whatever the table's schema
        // does with a NULL in that column.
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
          // group is the only column besides id and has_code that is bound as a number. The read
          // methods read it back with getLong into a Long, so null survives the round trip.
          statement.bindLong(3, entity.getGroup());
        }
        if (entity.getProperty() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getProperty());
        }
        if (entity.getMerchandise() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getMerchandise());
        }
        if (entity.getCodeMerchandise() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCodeMerchandise());
        }
        if (entity.getTypeTicket() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTypeTicket());
        }
        if (entity.getCalcUnit() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCalcUnit());
        }
        if (entity.getAmount() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAmount());
        }
        if (entity.getPriceUnit() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getPriceUnit());
        }
        if (entity.getTax() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getTax());
        }
        if (entity.getTaxMoney() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getTaxMoney());
        }
        if (entity.getTotalMoneyAfterTax() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getTotalMoneyAfterTax());
        }
        // has_code is bound with no null check, so it is always stored as a number. The read
        // methods take it back with getInt and no null test, to match.
        statement.bindLong(14, entity.getHasCode());
        if (entity.getValueAfterAdjustAmount20() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getValueAfterAdjustAmount20());
        }
        if (entity.getNameOfBill() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getNameOfBill());
        }
      }
    };
    this.__deletionAdapterOfBillDetail = new EntityDeletionOrUpdateAdapter<BillDetail>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches rows only on id, so the other fields of the passed entity play no part in which
        // row is removed.
        return "DELETE FROM `BILL_DETAIL` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BillDetail entity) {
        // A null id binds NULL, and "id = NULL" is never true in SQL, so deleting an entity
        // without an id removes nothing and reports zero.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfBillDetail = new EntityDeletionOrUpdateAdapter<BillDetail>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholders 1 to 16 set every column, including id itself, and placeholder 17 picks the
        // row. OR REPLACE means a change that clashes with another row on a uniqueness constraint
        // removes the clashing row instead of aborting the update.
        return "UPDATE OR REPLACE `BILL_DETAIL` SET `id` = ?,`group_user` = ?,`group` = ?,`property` = ?,`merchandise` = ?,`code_merchandise` = ?,`type_ticket` = ?,`calc_unit` = ?,`amount` = ?,`price_unit` = ?,`tax` = ?,`tax_money` = ?,`total_money_after_tax` = ?,`has_code` = ?,`value_after_adjust_amount20` = ?,`name_of_bill` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BillDetail entity) {
        // Binds the same sixteen values in the same order as the insertion adapter; position here
        // must line up with the SET list above.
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
        if (entity.getProperty() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getProperty());
        }
        if (entity.getMerchandise() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getMerchandise());
        }
        if (entity.getCodeMerchandise() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCodeMerchandise());
        }
        if (entity.getTypeTicket() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTypeTicket());
        }
        if (entity.getCalcUnit() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCalcUnit());
        }
        if (entity.getAmount() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAmount());
        }
        if (entity.getPriceUnit() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getPriceUnit());
        }
        if (entity.getTax() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getTax());
        }
        if (entity.getTaxMoney() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getTaxMoney());
        }
        if (entity.getTotalMoneyAfterTax() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getTotalMoneyAfterTax());
        }
        statement.bindLong(14, entity.getHasCode());
        if (entity.getValueAfterAdjustAmount20() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getValueAfterAdjustAmount20());
        }
        if (entity.getNameOfBill() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getNameOfBill());
        }
        // The id goes in twice. For an entity with id 7, the statement runs SET id = 7, ... WHERE
        // id = 7, so the row keeps its key and every other column is overwritten. A null id
        // matches no row, and the update reports zero.
        if (entity.getId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getId());
        }
      }
    };
    this.__preparedStmtOfUpdatetotalMoneyAfterTaxBillDetailIById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Changes one text column of a single row chosen by id; placeholder 1 is the new value and
        // placeholder 2 is the id, the order the method binds them in.
        final String _query = "UPDATE BILL_DETAIL SET total_money_after_tax = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTaxMoneyBillDetailIById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same shape as the statement above, but for tax_money; value first, id second.
        final String _query = "UPDATE BILL_DETAIL SET tax_money = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePriceUnitBillDetailIById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same shape again, for price_unit; value first, id second.
        final String _query = "UPDATE BILL_DETAIL SET price_unit = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBillDetail = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Has no WHERE clause, so every row in BILL_DETAIL is removed each time it runs.
        final String _query = "DELETE FROM BILL_DETAIL";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBillDetailById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes at most the rows whose id equals the single bound value.
        final String _query = "DELETE FROM BILL_DETAIL WHERE id = ?";
        return _query;
      }
    };
  }

  // Suspends the caller while Room runs the callable on its background executor; the true flag
  // asks for a transaction-capable run. The continuation receives the new row id.
  @Override
  public Object insert(final BillDetail billDetail, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // The explicit transaction means the insert is rolled back unless setTransactionSuccessful
        // is reached. An exception from the adapter skips that call, and endTransaction in the
        // finally block then discards the change.
        __db.beginTransaction();
        try {
          // Returns the row id SQLite assigned to the inserted row. If OR REPLACE removed a
          // clashing row first, the id returned is still the id of the newly written row.
          final Long _result = __insertionAdapterOfBillDetail.insertAndReturnId(billDetail);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final BillDetail billDetail,
      final Continuation<? super Integer> $completion) {
    // Runs the deletion in a transaction-capable background call and hands the affected-row count
    // to the continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handle returns how many rows the DELETE removed: one when a row with this id exists,
          // zero when none does. The total starts at zero so that count passes straight through.
          _total +=__deletionAdapterOfBillDetail.handle(billDetail);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final BillDetail billDetail,
      final Continuation<? super Integer> $completion) {
    // Same pattern as delete: one adapter call inside a transaction, with the count of changed
    // rows as the result.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // The count is 1 when a row with the entity's id exists and 0 otherwise. No row is ever
          // inserted by this path.
          _total +=__updateAdapterOfBillDetail.handle(billDetail);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking variant that changes only total_money_after_tax for one row. It returns the number of
  // rows changed, so the caller can tell a missing id (0) from a hit (1).
  @Override
  public int updatetotalMoneyAfterTaxBillDetailIById(final long id,
      final String totalMoneyAfterTax) {
    // Room throws here if a blocking call comes from a coroutine context tied to a suspending
    // transaction, where it would otherwise run outside that transaction.
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; it must be handed back by release, which the finally
    // block below guarantees even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatetotalMoneyAfterTaxBillDetailIById.acquire();
    int _argIndex = 1;
    // A null value stores SQL NULL in the column rather than being rejected.
    if (totalMoneyAfterTax == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, totalMoneyAfterTax);
    }
    _argIndex = 2;
    // The id fills the second placeholder, matching the WHERE clause of the statement text.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of rows changed. For example, id 42 with no such row
      // gives 0, and the column stays as it was everywhere.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction runs before release, so the statement goes back for reuse only after the
      // transaction is committed or rolled back.
      __db.endTransaction();
      __preparedStmtOfUpdatetotalMoneyAfterTaxBillDetailIById.release(_stmt);
    }
  }

  @Override
  public int updateTaxMoneyBillDetailIById(final long id, final String taxMoney) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTaxMoneyBillDetailIById.acquire();
    int _argIndex = 1;
    if (taxMoney == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, taxMoney);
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
      // Released after the transaction closes, mirroring the sibling update methods, so the shared
      // statement is free for the next caller.
      __preparedStmtOfUpdateTaxMoneyBillDetailIById.release(_stmt);
    }
  }

  @Override
  public int updatePriceUnitBillDetailIById(final long id, final String priceUnit) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePriceUnitBillDetailIById.acquire();
    int _argIndex = 1;
    if (priceUnit == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, priceUnit);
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
      __preparedStmtOfUpdatePriceUnitBillDetailIById.release(_stmt);
    }
  }

  // Suspending wipe of the table; the continuation receives how many rows were removed, so an
  // already empty table reports 0.
  @Override
  public Object deleteBillDetail(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The statement is acquired inside the callable, so it is taken and released on the
        // background thread that runs it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBillDetail.acquire();
        __db.beginTransaction();
        try {
          // The int count is boxed into an Integer to match the Callable's type.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteBillDetail.release(_stmt);
        }
      }
    }, $completion);
  }

  // Suspending delete of the row with the given id. It discards the row count and completes with
  // Unit, so callers cannot tell whether a row existed.
  @Override
  public Object deleteBillDetailById(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBillDetailById.acquire();
        int _argIndex = 1;
        // Binding happens inside the callable, right after acquire, so each run binds its own id
        // onto the shared statement.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteBillDetailById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Blocking read of every row, returned in whatever order SQLite yields them since the query has
  // no ORDER BY. An empty table gives an empty list, never null.
  @Override
  public List<BillDetail> getAllBillDetails() {
    final String _sql = "SELECT * FROM BILL_DETAIL";
    // Borrows a pooled query object sized for zero parameters; release in the finally block
    // returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag reads the cursor directly instead of copying it into memory first, and null
    // means no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws at
      // this point, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupUser = CursorUtil.getColumnIndexOrThrow(_cursor, "group_user");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
      final int _cursorIndexOfProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "property");
      final int _cursorIndexOfMerchandise = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandise");
      final int _cursorIndexOfCodeMerchandise = CursorUtil.getColumnIndexOrThrow(_cursor, "code_merchandise");
      final int _cursorIndexOfTypeTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "type_ticket");
      final int _cursorIndexOfCalcUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "calc_unit");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfPriceUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "price_unit");
      final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
      final int _cursorIndexOfTaxMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_money");
      final int _cursorIndexOfTotalMoneyAfterTax = CursorUtil.getColumnIndexOrThrow(_cursor, "total_money_after_tax");
      final int _cursorIndexOfHasCode = CursorUtil.getColumnIndexOrThrow(_cursor, "has_code");
      final int _cursorIndexOfValueAfterAdjustAmount20 = CursorUtil.getColumnIndexOrThrow(_cursor, "value_after_adjust_amount20");
      final int _cursorIndexOfNameOfBill = CursorUtil.getColumnIndexOrThrow(_cursor, "name_of_bill");
      // The list is pre-sized to the row count so adding each row does not need to grow it.
      final List<BillDetail> _result = new ArrayList<BillDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BillDetail _item;
        final String _tmpGroupUser;
        // Every nullable column is tested with isNull first, so NULL becomes a Java null instead
        // of a default value from the getter.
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
        final String _tmpProperty;
        if (_cursor.isNull(_cursorIndexOfProperty)) {
          _tmpProperty = null;
        } else {
          _tmpProperty = _cursor.getString(_cursorIndexOfProperty);
        }
        final String _tmpMerchandise;
        if (_cursor.isNull(_cursorIndexOfMerchandise)) {
          _tmpMerchandise = null;
        } else {
          _tmpMerchandise = _cursor.getString(_cursorIndexOfMerchandise);
        }
        final String _tmpCodeMerchandise;
        if (_cursor.isNull(_cursorIndexOfCodeMerchandise)) {
          _tmpCodeMerchandise = null;
        } else {
          _tmpCodeMerchandise = _cursor.getString(_cursorIndexOfCodeMerchandise);
        }
        final String _tmpTypeTicket;
        if (_cursor.isNull(_cursorIndexOfTypeTicket)) {
          _tmpTypeTicket = null;
        } else {
          _tmpTypeTicket = _cursor.getString(_cursorIndexOfTypeTicket);
        }
        final String _tmpCalcUnit;
        if (_cursor.isNull(_cursorIndexOfCalcUnit)) {
          _tmpCalcUnit = null;
        } else {
          _tmpCalcUnit = _cursor.getString(_cursorIndexOfCalcUnit);
        }
        final String _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
        }
        final String _tmpPriceUnit;
        if (_cursor.isNull(_cursorIndexOfPriceUnit)) {
          _tmpPriceUnit = null;
        } else {
          _tmpPriceUnit = _cursor.getString(_cursorIndexOfPriceUnit);
        }
        final String _tmpTax;
        if (_cursor.isNull(_cursorIndexOfTax)) {
          _tmpTax = null;
        } else {
          _tmpTax = _cursor.getString(_cursorIndexOfTax);
        }
        final String _tmpTaxMoney;
        if (_cursor.isNull(_cursorIndexOfTaxMoney)) {
          _tmpTaxMoney = null;
        } else {
          _tmpTaxMoney = _cursor.getString(_cursorIndexOfTaxMoney);
        }
        final String _tmpTotalMoneyAfterTax;
        if (_cursor.isNull(_cursorIndexOfTotalMoneyAfterTax)) {
          _tmpTotalMoneyAfterTax = null;
        } else {
          _tmpTotalMoneyAfterTax = _cursor.getString(_cursorIndexOfTotalMoneyAfterTax);
        }
        final int _tmpHasCode;
        _tmpHasCode = _cursor.getInt(_cursorIndexOfHasCode);
        final String _tmpValueAfterAdjustAmount20;
        if (_cursor.isNull(_cursorIndexOfValueAfterAdjustAmount20)) {
          _tmpValueAfterAdjustAmount20 = null;
        } else {
          _tmpValueAfterAdjustAmount20 = _cursor.getString(_cursorIndexOfValueAfterAdjustAmount20);
        }
        final String _tmpNameOfBill;
        if (_cursor.isNull(_cursorIndexOfNameOfBill)) {
          _tmpNameOfBill = null;
        } else {
          _tmpNameOfBill = _cursor.getString(_cursorIndexOfNameOfBill);
        }
        // The constructor takes fifteen values but not the id, so the id is read afterwards and
        // applied through setId.
        _item = new BillDetail(_tmpGroupUser,_tmpGroup,_tmpProperty,_tmpMerchandise,_tmpCodeMerchandise,_tmpTypeTicket,_tmpCalcUnit,_tmpAmount,_tmpPriceUnit,_tmpTax,_tmpTaxMoney,_tmpTotalMoneyAfterTax,_tmpHasCode,_tmpValueAfterAdjustAmount20,_tmpNameOfBill);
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
      // The cursor is closed and the query returned to the pool even when mapping throws, so
      // neither is left open.
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking read of all rows whose group_user equals the argument exactly. Passing null binds
  // NULL, and since "group_user = NULL" is never true, that always gives an empty list.
  @Override
  public List<BillDetail> getBillDetailByPercentGroupUser(final String group_user) {
    final String _sql = "SELECT * FROM BILL_DETAIL WHERE group_user = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (group_user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group_user);
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the caller's thread; the assert just above must pass first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupUser = CursorUtil.getColumnIndexOrThrow(_cursor, "group_user");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
      final int _cursorIndexOfProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "property");
      final int _cursorIndexOfMerchandise = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandise");
      final int _cursorIndexOfCodeMerchandise = CursorUtil.getColumnIndexOrThrow(_cursor, "code_merchandise");
      final int _cursorIndexOfTypeTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "type_ticket");
      final int _cursorIndexOfCalcUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "calc_unit");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfPriceUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "price_unit");
      final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
      final int _cursorIndexOfTaxMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_money");
      final int _cursorIndexOfTotalMoneyAfterTax = CursorUtil.getColumnIndexOrThrow(_cursor, "total_money_after_tax");
      final int _cursorIndexOfHasCode = CursorUtil.getColumnIndexOrThrow(_cursor, "has_code");
      final int _cursorIndexOfValueAfterAdjustAmount20 = CursorUtil.getColumnIndexOrThrow(_cursor, "value_after_adjust_amount20");
      final int _cursorIndexOfNameOfBill = CursorUtil.getColumnIndexOrThrow(_cursor, "name_of_bill");
      final List<BillDetail> _result = new ArrayList<BillDetail>(_cursor.getCount());
      // Each row is mapped the same way as in getAllBillDetails: nullable columns tested with
      // isNull, has_code read as an int, and the id set after construction.
      while (_cursor.moveToNext()) {
        final BillDetail _item;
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
        final String _tmpProperty;
        if (_cursor.isNull(_cursorIndexOfProperty)) {
          _tmpProperty = null;
        } else {
          _tmpProperty = _cursor.getString(_cursorIndexOfProperty);
        }
        final String _tmpMerchandise;
        if (_cursor.isNull(_cursorIndexOfMerchandise)) {
          _tmpMerchandise = null;
        } else {
          _tmpMerchandise = _cursor.getString(_cursorIndexOfMerchandise);
        }
        final String _tmpCodeMerchandise;
        if (_cursor.isNull(_cursorIndexOfCodeMerchandise)) {
          _tmpCodeMerchandise = null;
        } else {
          _tmpCodeMerchandise = _cursor.getString(_cursorIndexOfCodeMerchandise);
        }
        final String _tmpTypeTicket;
        if (_cursor.isNull(_cursorIndexOfTypeTicket)) {
          _tmpTypeTicket = null;
        } else {
          _tmpTypeTicket = _cursor.getString(_cursorIndexOfTypeTicket);
        }
        final String _tmpCalcUnit;
        if (_cursor.isNull(_cursorIndexOfCalcUnit)) {
          _tmpCalcUnit = null;
        } else {
          _tmpCalcUnit = _cursor.getString(_cursorIndexOfCalcUnit);
        }
        final String _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
        }
        final String _tmpPriceUnit;
        if (_cursor.isNull(_cursorIndexOfPriceUnit)) {
          _tmpPriceUnit = null;
        } else {
          _tmpPriceUnit = _cursor.getString(_cursorIndexOfPriceUnit);
        }
        final String _tmpTax;
        if (_cursor.isNull(_cursorIndexOfTax)) {
          _tmpTax = null;
        } else {
          _tmpTax = _cursor.getString(_cursorIndexOfTax);
        }
        final String _tmpTaxMoney;
        if (_cursor.isNull(_cursorIndexOfTaxMoney)) {
          _tmpTaxMoney = null;
        } else {
          _tmpTaxMoney = _cursor.getString(_cursorIndexOfTaxMoney);
        }
        final String _tmpTotalMoneyAfterTax;
        if (_cursor.isNull(_cursorIndexOfTotalMoneyAfterTax)) {
          _tmpTotalMoneyAfterTax = null;
        } else {
          _tmpTotalMoneyAfterTax = _cursor.getString(_cursorIndexOfTotalMoneyAfterTax);
        }
        final int _tmpHasCode;
        _tmpHasCode = _cursor.getInt(_cursorIndexOfHasCode);
        final String _tmpValueAfterAdjustAmount20;
        if (_cursor.isNull(_cursorIndexOfValueAfterAdjustAmount20)) {
          _tmpValueAfterAdjustAmount20 = null;
        } else {
          _tmpValueAfterAdjustAmount20 = _cursor.getString(_cursorIndexOfValueAfterAdjustAmount20);
        }
        final String _tmpNameOfBill;
        if (_cursor.isNull(_cursorIndexOfNameOfBill)) {
          _tmpNameOfBill = null;
        } else {
          _tmpNameOfBill = _cursor.getString(_cursorIndexOfNameOfBill);
        }
        _item = new BillDetail(_tmpGroupUser,_tmpGroup,_tmpProperty,_tmpMerchandise,_tmpCodeMerchandise,_tmpTypeTicket,_tmpCalcUnit,_tmpAmount,_tmpPriceUnit,_tmpTax,_tmpTaxMoney,_tmpTotalMoneyAfterTax,_tmpHasCode,_tmpValueAfterAdjustAmount20,_tmpNameOfBill);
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
      _cursor.close();
      _statement.release();
    }
  }

  // Suspending lookup by both type_ticket and group_user. It completes with the first matching
  // row, or null when none match.
  @Override
  public Object getBillDetailByTypeTicket(final String type_ticket, final String group_user,
      final Continuation<? super BillDetail> $completion) {
    // Both conditions must hold. A null for either argument binds NULL, which matches nothing, so
    // the result is null.
    final String _sql = "SELECT * FROM BILL_DETAIL WHERE type_ticket = ? AND group_user = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type_ticket == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type_ticket);
    }
    _argIndex = 2;
    if (group_user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group_user);
    }
    // The signal is handed to CoroutinesRoom.execute together with the callable.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means this read does not ask for a transaction. The statement was bound on
    // the calling thread before this point, and the callable only queries and maps it.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BillDetail>() {
      @Override
      @Nullable
      public BillDetail call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGroupUser = CursorUtil.getColumnIndexOrThrow(_cursor, "group_user");
          final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
          final int _cursorIndexOfProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "property");
          final int _cursorIndexOfMerchandise = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandise");
          final int _cursorIndexOfCodeMerchandise = CursorUtil.getColumnIndexOrThrow(_cursor, "code_merchandise");
          final int _cursorIndexOfTypeTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "type_ticket");
          final int _cursorIndexOfCalcUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "calc_unit");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfPriceUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "price_unit");
          final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
          final int _cursorIndexOfTaxMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_money");
          final int _cursorIndexOfTotalMoneyAfterTax = CursorUtil.getColumnIndexOrThrow(_cursor, "total_money_after_tax");
          final int _cursorIndexOfHasCode = CursorUtil.getColumnIndexOrThrow(_cursor, "has_code");
          final int _cursorIndexOfValueAfterAdjustAmount20 = CursorUtil.getColumnIndexOrThrow(_cursor, "value_after_adjust_amount20");
          final int _cursorIndexOfNameOfBill = CursorUtil.getColumnIndexOrThrow(_cursor, "name_of_bill");
          final BillDetail _result;
          // Only the first row is mapped. If several rows share the same type_ticket and
          // group_user, the rest are ignored, and which row comes first is not fixed because there
          // is no ORDER BY.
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
            final String _tmpProperty;
            if (_cursor.isNull(_cursorIndexOfProperty)) {
              _tmpProperty = null;
            } else {
              _tmpProperty = _cursor.getString(_cursorIndexOfProperty);
            }
            final String _tmpMerchandise;
            if (_cursor.isNull(_cursorIndexOfMerchandise)) {
              _tmpMerchandise = null;
            } else {
              _tmpMerchandise = _cursor.getString(_cursorIndexOfMerchandise);
            }
            final String _tmpCodeMerchandise;
            if (_cursor.isNull(_cursorIndexOfCodeMerchandise)) {
              _tmpCodeMerchandise = null;
            } else {
              _tmpCodeMerchandise = _cursor.getString(_cursorIndexOfCodeMerchandise);
            }
            final String _tmpTypeTicket;
            if (_cursor.isNull(_cursorIndexOfTypeTicket)) {
              _tmpTypeTicket = null;
            } else {
              _tmpTypeTicket = _cursor.getString(_cursorIndexOfTypeTicket);
            }
            final String _tmpCalcUnit;
            if (_cursor.isNull(_cursorIndexOfCalcUnit)) {
              _tmpCalcUnit = null;
            } else {
              _tmpCalcUnit = _cursor.getString(_cursorIndexOfCalcUnit);
            }
            final String _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
            }
            final String _tmpPriceUnit;
            if (_cursor.isNull(_cursorIndexOfPriceUnit)) {
              _tmpPriceUnit = null;
            } else {
              _tmpPriceUnit = _cursor.getString(_cursorIndexOfPriceUnit);
            }
            final String _tmpTax;
            if (_cursor.isNull(_cursorIndexOfTax)) {
              _tmpTax = null;
            } else {
              _tmpTax = _cursor.getString(_cursorIndexOfTax);
            }
            final String _tmpTaxMoney;
            if (_cursor.isNull(_cursorIndexOfTaxMoney)) {
              _tmpTaxMoney = null;
            } else {
              _tmpTaxMoney = _cursor.getString(_cursorIndexOfTaxMoney);
            }
            final String _tmpTotalMoneyAfterTax;
            if (_cursor.isNull(_cursorIndexOfTotalMoneyAfterTax)) {
              _tmpTotalMoneyAfterTax = null;
            } else {
              _tmpTotalMoneyAfterTax = _cursor.getString(_cursorIndexOfTotalMoneyAfterTax);
            }
            final int _tmpHasCode;
            _tmpHasCode = _cursor.getInt(_cursorIndexOfHasCode);
            final String _tmpValueAfterAdjustAmount20;
            if (_cursor.isNull(_cursorIndexOfValueAfterAdjustAmount20)) {
              _tmpValueAfterAdjustAmount20 = null;
            } else {
              _tmpValueAfterAdjustAmount20 = _cursor.getString(_cursorIndexOfValueAfterAdjustAmount20);
            }
            final String _tmpNameOfBill;
            if (_cursor.isNull(_cursorIndexOfNameOfBill)) {
              _tmpNameOfBill = null;
            } else {
              _tmpNameOfBill = _cursor.getString(_cursorIndexOfNameOfBill);
            }
            _result = new BillDetail(_tmpGroupUser,_tmpGroup,_tmpProperty,_tmpMerchandise,_tmpCodeMerchandise,_tmpTypeTicket,_tmpCalcUnit,_tmpAmount,_tmpPriceUnit,_tmpTax,_tmpTaxMoney,_tmpTotalMoneyAfterTax,_tmpHasCode,_tmpValueAfterAdjustAmount20,_tmpNameOfBill);
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
          } else {
            // No matching row leaves the cursor unmoved, and null is returned instead of an
            // object.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The pooled query is released here, inside the callable, because it was acquired
          // outside and must stay bound until the query has run.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Runs the same SQL as getBillDetailByPercentGroupUser: every row whose group_user equals the
  // argument, and an empty list for a null argument. type_ticket plays no part in the filter.
  @Override
  public List<BillDetail> getBillDetailByTypeTicketUpper(final String group_user) {
    final String _sql = "SELECT * FROM BILL_DETAIL WHERE group_user = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (group_user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group_user);
    }
    __db.assertNotSuspendingTransaction();
    // Blocking query on the caller's thread, read without copying and without a cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupUser = CursorUtil.getColumnIndexOrThrow(_cursor, "group_user");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
      final int _cursorIndexOfProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "property");
      final int _cursorIndexOfMerchandise = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandise");
      final int _cursorIndexOfCodeMerchandise = CursorUtil.getColumnIndexOrThrow(_cursor, "code_merchandise");
      final int _cursorIndexOfTypeTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "type_ticket");
      final int _cursorIndexOfCalcUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "calc_unit");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfPriceUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "price_unit");
      final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
      final int _cursorIndexOfTaxMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_money");
      final int _cursorIndexOfTotalMoneyAfterTax = CursorUtil.getColumnIndexOrThrow(_cursor, "total_money_after_tax");
      final int _cursorIndexOfHasCode = CursorUtil.getColumnIndexOrThrow(_cursor, "has_code");
      final int _cursorIndexOfValueAfterAdjustAmount20 = CursorUtil.getColumnIndexOrThrow(_cursor, "value_after_adjust_amount20");
      final int _cursorIndexOfNameOfBill = CursorUtil.getColumnIndexOrThrow(_cursor, "name_of_bill");
      final List<BillDetail> _result = new ArrayList<BillDetail>(_cursor.getCount());
      // Rows are mapped exactly as in the other list readers, with the id set after the
      // constructor returns.
      while (_cursor.moveToNext()) {
        final BillDetail _item;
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
        final String _tmpProperty;
        if (_cursor.isNull(_cursorIndexOfProperty)) {
          _tmpProperty = null;
        } else {
          _tmpProperty = _cursor.getString(_cursorIndexOfProperty);
        }
        final String _tmpMerchandise;
        if (_cursor.isNull(_cursorIndexOfMerchandise)) {
          _tmpMerchandise = null;
        } else {
          _tmpMerchandise = _cursor.getString(_cursorIndexOfMerchandise);
        }
        final String _tmpCodeMerchandise;
        if (_cursor.isNull(_cursorIndexOfCodeMerchandise)) {
          _tmpCodeMerchandise = null;
        } else {
          _tmpCodeMerchandise = _cursor.getString(_cursorIndexOfCodeMerchandise);
        }
        final String _tmpTypeTicket;
        if (_cursor.isNull(_cursorIndexOfTypeTicket)) {
          _tmpTypeTicket = null;
        } else {
          _tmpTypeTicket = _cursor.getString(_cursorIndexOfTypeTicket);
        }
        final String _tmpCalcUnit;
        if (_cursor.isNull(_cursorIndexOfCalcUnit)) {
          _tmpCalcUnit = null;
        } else {
          _tmpCalcUnit = _cursor.getString(_cursorIndexOfCalcUnit);
        }
        final String _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
        }
        final String _tmpPriceUnit;
        if (_cursor.isNull(_cursorIndexOfPriceUnit)) {
          _tmpPriceUnit = null;
        } else {
          _tmpPriceUnit = _cursor.getString(_cursorIndexOfPriceUnit);
        }
        final String _tmpTax;
        if (_cursor.isNull(_cursorIndexOfTax)) {
          _tmpTax = null;
        } else {
          _tmpTax = _cursor.getString(_cursorIndexOfTax);
        }
        final String _tmpTaxMoney;
        if (_cursor.isNull(_cursorIndexOfTaxMoney)) {
          _tmpTaxMoney = null;
        } else {
          _tmpTaxMoney = _cursor.getString(_cursorIndexOfTaxMoney);
        }
        final String _tmpTotalMoneyAfterTax;
        if (_cursor.isNull(_cursorIndexOfTotalMoneyAfterTax)) {
          _tmpTotalMoneyAfterTax = null;
        } else {
          _tmpTotalMoneyAfterTax = _cursor.getString(_cursorIndexOfTotalMoneyAfterTax);
        }
        final int _tmpHasCode;
        _tmpHasCode = _cursor.getInt(_cursorIndexOfHasCode);
        final String _tmpValueAfterAdjustAmount20;
        if (_cursor.isNull(_cursorIndexOfValueAfterAdjustAmount20)) {
          _tmpValueAfterAdjustAmount20 = null;
        } else {
          _tmpValueAfterAdjustAmount20 = _cursor.getString(_cursorIndexOfValueAfterAdjustAmount20);
        }
        final String _tmpNameOfBill;
        if (_cursor.isNull(_cursorIndexOfNameOfBill)) {
          _tmpNameOfBill = null;
        } else {
          _tmpNameOfBill = _cursor.getString(_cursorIndexOfNameOfBill);
        }
        _item = new BillDetail(_tmpGroupUser,_tmpGroup,_tmpProperty,_tmpMerchandise,_tmpCodeMerchandise,_tmpTypeTicket,_tmpCalcUnit,_tmpAmount,_tmpPriceUnit,_tmpTax,_tmpTaxMoney,_tmpTotalMoneyAfterTax,_tmpHasCode,_tmpValueAfterAdjustAmount20,_tmpNameOfBill);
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
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking lookup of a single row by id. It returns null when no row has that id rather than
  // throwing.
  @Override
  public BillDetail getBillDetailById(final long id) {
    final String _sql = "SELECT * FROM BILL_DETAIL WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is a primitive long, so there is no null branch, unlike the text parameters
    // elsewhere.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupUser = CursorUtil.getColumnIndexOrThrow(_cursor, "group_user");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
      final int _cursorIndexOfProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "property");
      final int _cursorIndexOfMerchandise = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandise");
      final int _cursorIndexOfCodeMerchandise = CursorUtil.getColumnIndexOrThrow(_cursor, "code_merchandise");
      final int _cursorIndexOfTypeTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "type_ticket");
      final int _cursorIndexOfCalcUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "calc_unit");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfPriceUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "price_unit");
      final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
      final int _cursorIndexOfTaxMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_money");
      final int _cursorIndexOfTotalMoneyAfterTax = CursorUtil.getColumnIndexOrThrow(_cursor, "total_money_after_tax");
      final int _cursorIndexOfHasCode = CursorUtil.getColumnIndexOrThrow(_cursor, "has_code");
      final int _cursorIndexOfValueAfterAdjustAmount20 = CursorUtil.getColumnIndexOrThrow(_cursor, "value_after_adjust_amount20");
      final int _cursorIndexOfNameOfBill = CursorUtil.getColumnIndexOrThrow(_cursor, "name_of_bill");
      final BillDetail _result;
      // moveToFirst is false for an empty result, which sends control to the null branch. When a
      // row exists, it is mapped with the same steps as the list readers.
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
        final String _tmpProperty;
        if (_cursor.isNull(_cursorIndexOfProperty)) {
          _tmpProperty = null;
        } else {
          _tmpProperty = _cursor.getString(_cursorIndexOfProperty);
        }
        final String _tmpMerchandise;
        if (_cursor.isNull(_cursorIndexOfMerchandise)) {
          _tmpMerchandise = null;
        } else {
          _tmpMerchandise = _cursor.getString(_cursorIndexOfMerchandise);
        }
        final String _tmpCodeMerchandise;
        if (_cursor.isNull(_cursorIndexOfCodeMerchandise)) {
          _tmpCodeMerchandise = null;
        } else {
          _tmpCodeMerchandise = _cursor.getString(_cursorIndexOfCodeMerchandise);
        }
        final String _tmpTypeTicket;
        if (_cursor.isNull(_cursorIndexOfTypeTicket)) {
          _tmpTypeTicket = null;
        } else {
          _tmpTypeTicket = _cursor.getString(_cursorIndexOfTypeTicket);
        }
        final String _tmpCalcUnit;
        if (_cursor.isNull(_cursorIndexOfCalcUnit)) {
          _tmpCalcUnit = null;
        } else {
          _tmpCalcUnit = _cursor.getString(_cursorIndexOfCalcUnit);
        }
        final String _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
        }
        final String _tmpPriceUnit;
        if (_cursor.isNull(_cursorIndexOfPriceUnit)) {
          _tmpPriceUnit = null;
        } else {
          _tmpPriceUnit = _cursor.getString(_cursorIndexOfPriceUnit);
        }
        final String _tmpTax;
        if (_cursor.isNull(_cursorIndexOfTax)) {
          _tmpTax = null;
        } else {
          _tmpTax = _cursor.getString(_cursorIndexOfTax);
        }
        final String _tmpTaxMoney;
        if (_cursor.isNull(_cursorIndexOfTaxMoney)) {
          _tmpTaxMoney = null;
        } else {
          _tmpTaxMoney = _cursor.getString(_cursorIndexOfTaxMoney);
        }
        final String _tmpTotalMoneyAfterTax;
        if (_cursor.isNull(_cursorIndexOfTotalMoneyAfterTax)) {
          _tmpTotalMoneyAfterTax = null;
        } else {
          _tmpTotalMoneyAfterTax = _cursor.getString(_cursorIndexOfTotalMoneyAfterTax);
        }
        final int _tmpHasCode;
        _tmpHasCode = _cursor.getInt(_cursorIndexOfHasCode);
        final String _tmpValueAfterAdjustAmount20;
        if (_cursor.isNull(_cursorIndexOfValueAfterAdjustAmount20)) {
          _tmpValueAfterAdjustAmount20 = null;
        } else {
          _tmpValueAfterAdjustAmount20 = _cursor.getString(_cursorIndexOfValueAfterAdjustAmount20);
        }
        final String _tmpNameOfBill;
        if (_cursor.isNull(_cursorIndexOfNameOfBill)) {
          _tmpNameOfBill = null;
        } else {
          _tmpNameOfBill = _cursor.getString(_cursorIndexOfNameOfBill);
        }
        _result = new BillDetail(_tmpGroupUser,_tmpGroup,_tmpProperty,_tmpMerchandise,_tmpCodeMerchandise,_tmpTypeTicket,_tmpCalcUnit,_tmpAmount,_tmpPriceUnit,_tmpTax,_tmpTaxMoney,_tmpTotalMoneyAfterTax,_tmpHasCode,_tmpValueAfterAdjustAmount20,_tmpNameOfBill);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
      } else {
        // A missing id yields null, so callers must check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // This DAO needs no type converters: every column is read and written as text or as a number
  // directly.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
