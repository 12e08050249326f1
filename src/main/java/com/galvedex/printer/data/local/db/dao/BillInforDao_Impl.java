/*
 * Stores BillInfor records in the BILL_INFOR table of a Room database and reads them back. The
 * constructor builds five statement holders once: insert, delete and update adapters that bind
 * entity properties to positional parameters, plus two shared DELETE statements. Each write method
 * runs one of them inside a transaction through CoroutinesRoom, so writes suspend and hand their
 * result to the supplied Continuation. The three reads are blocking. Each read maps every cursor
 * row field by field into a BillInfor, sets the id after construction, and turns the integer
 * printCode column back into a nullable Boolean.
 */
package com.galvedex.printer.data.local.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galvedex.printer.data.local.db.model.BillInfor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements BillInforDao against a single RoomDatabase. All statement objects are created in the
 * constructor and kept for the life of the instance, and all of them share that database.
 */
@SuppressWarnings("unchecked")
public final class BillInforDao_Impl implements BillInforDao {
  /**
   * Runs every statement and query in this class, and owns the transactions that the write methods
   * open and close.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole entity with INSERT OR REPLACE, so a row whose key collides with an existing one
   * replaces it instead of failing.
   */
  private final EntityInsertionAdapter<BillInfor> __insertionAdapterOfBillInfor;

  /**
   * Deletes by the `id` column only. Every other property of the passed entity is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<BillInfor> __deletionAdapterOfBillInfor;

  /**
   * Overwrites all sixteen columns of the row whose `id` matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<BillInfor> __updateAdapterOfBillInfor;

  /**
   * Reusable statement that empties the whole table. deleteBillInfo borrows it with acquire and
   * returns it with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBillInfo;

  /**
   * Reusable single-parameter DELETE keyed on id. deleteBillInfoById borrows it with acquire and
   * returns it with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBillInfoById;

  /**
   * Only prepares the statement objects here and runs no SQL. The queries are compiled when the
   * adapters and shared statements are first used.
   */
  public BillInforDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBillInfor = new EntityInsertionAdapter<BillInfor>(__db) {
      @Override
      public String createQuery() {
        // The column order in this list fixes parameter indexes 1 to 16 in bind below. If a column
        // is added or moved, the list and every bind index must change together.
        return "INSERT OR REPLACE INTO `BILL_INFOR` (`id`,`group_user`,`group`,`id_remote`,`printCode`,`name_company`,`address`,`payment_type`,`money_type`,`invoice_form`,`invoice_form_print`,`invoice_symbol`,`date`,`company_phone_number`,`tax_policy`,`adjust_ratio`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BillInfor value) {
        // Each nullable property is bound as SQL NULL when absent, so the column stores NULL
        // rather than a default value. A null id therefore writes NULL into the `id` column.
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
        if (value.getGroup() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getGroup());
        }
        if (value.getIdRemote() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIdRemote());
        }
        // The Boolean printCode is stored as an integer: true becomes 1, false becomes 0, and null
        // stays NULL. The read methods reverse this mapping.
        final Integer _tmp;
        if (value.getPrintCode() == null) {
          _tmp = null;
        } else {
          _tmp = value.getPrintCode() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getNameCompany() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNameCompany());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAddress());
        }
        if (value.getPaymentType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPaymentType());
        }
        if (value.getMoneyType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMoneyType());
        }
        if (value.getBillForm() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBillForm());
        }
        if (value.getOriginalTemplateCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOriginalTemplateCode());
        }
        if (value.getBillSymbol() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBillSymbol());
        }
        if (value.getDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDate());
        }
        if (value.getCompanyPhoneNumber() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCompanyPhoneNumber());
        }
        if (value.getTaxPolicy() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTaxPolicy());
        }
        if (value.getAdjustRatio() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAdjustRatio());
        }
      }
    };
    this.__deletionAdapterOfBillInfor = new EntityDeletionOrUpdateAdapter<BillInfor>(__db) {
      @Override
      public String createQuery() {
        // Matching only on `id` means the row goes whatever its other columns hold.
        return "DELETE FROM `BILL_INFOR` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BillInfor value) {
        // If the id is null, `id` = NULL is never true in SQL, so the delete affects no rows and
        // handle reports 0.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfBillInfor = new EntityDeletionOrUpdateAdapter<BillInfor>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 16 set the columns and parameter 17 selects the row. The OR REPLACE
        // conflict clause means that if the new values break a uniqueness constraint held by
        // another row, SQLite removes that other row instead of aborting.
        return "UPDATE OR REPLACE `BILL_INFOR` SET `id` = ?,`group_user` = ?,`group` = ?,`id_remote` = ?,`printCode` = ?,`name_company` = ?,`address` = ?,`payment_type` = ?,`money_type` = ?,`invoice_form` = ?,`invoice_form_print` = ?,`invoice_symbol` = ?,`date` = ?,`company_phone_number` = ?,`tax_policy` = ?,`adjust_ratio` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BillInfor value) {
        // The bind order must follow the SET list in createQuery exactly, because all values are
        // positional.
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
        if (value.getGroup() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getGroup());
        }
        if (value.getIdRemote() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIdRemote());
        }
        // This uses the same 1/0/NULL encoding as the insert adapter, so an updated row reads back
        // exactly as an inserted one does.
        final Integer _tmp;
        if (value.getPrintCode() == null) {
          _tmp = null;
        } else {
          _tmp = value.getPrintCode() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getNameCompany() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNameCompany());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAddress());
        }
        if (value.getPaymentType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPaymentType());
        }
        if (value.getMoneyType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMoneyType());
        }
        if (value.getBillForm() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBillForm());
        }
        if (value.getOriginalTemplateCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOriginalTemplateCode());
        }
        if (value.getBillSymbol() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBillSymbol());
        }
        if (value.getDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDate());
        }
        if (value.getCompanyPhoneNumber() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCompanyPhoneNumber());
        }
        if (value.getTaxPolicy() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTaxPolicy());
        }
        if (value.getAdjustRatio() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAdjustRatio());
        }
        // Parameter 17 repeats the entity's id for the WHERE clause. Since parameter 1 sets the
        // same value, the update never changes a row's key. A null id matches nothing and updates
        // no rows.
        if (value.getId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteBillInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause this removes every row in the table.
        final String _query = "DELETE FROM BILL_INFOR";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBillInfoById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is bound per call in deleteBillInfoById before it executes.
        final String _query = "DELETE FROM BILL_INFOR WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final BillInfor billInfor, Continuation<? super Long> $completion) {
    // The true flag asks CoroutinesRoom to run the Callable on Room's transaction executor rather
    // than the caller's thread. The caller resumes through $completion with the Callable's return
    // value.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The explicit transaction makes the write atomic. If anything in the try block throws,
        // endTransaction runs without the success mark, the change is rolled back and the
        // exception reaches the caller.
        __db.beginTransaction();
        try {
          // insertAndReturnId returns the rowid of the row just written. When OR REPLACE removed
          // an older row with the same key, the value is the rowid of the new row.
          final Long _result = __insertionAdapterOfBillInfor.insertAndReturnId(billInfor);
          // The success mark must come after the write and before endTransaction; without it,
          // endTransaction rolls the insert back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final BillInfor billInfor, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns how many rows were deleted: 1 when a row with the entity's id existed,
          // 0 when none did.
          final Integer _total = __deletionAdapterOfBillInfor.handle(billInfor);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final BillInfor billInfor, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns how many rows the UPDATE touched, 1 for an existing id and 0 otherwise.
          // An entity that was never inserted is not created by this call.
          final Integer _total = __updateAdapterOfBillInfor.handle(billInfor);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteBillInfo(Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is borrowed before the transaction starts and released in the finally
        // block after endTransaction. This returns it to the shared holder on both success and
        // failure.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBillInfo.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows removed. For example, a table holding 3
          // rows yields 3, and an empty table yields 0.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // Releasing after endTransaction keeps the statement out of reuse until this transaction
          // has fully finished.
          __preparedStmtOfDeleteBillInfo.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteBillInfoById(final long id, Continuation<? super Unit> $completion) {
    // Unlike deleteBillInfo, this returns Unit, so the caller never learns whether a row with that
    // id existed.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBillInfoById.acquire();
        int _argIndex = 1;
        // The id is bound to the only placeholder before the transaction opens. Binding again on
        // the next acquire overwrites this value.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          // The affected-row count is discarded here, so deleting a missing id finishes the same
          // way as deleting an existing one.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteBillInfoById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public List<BillInfor> getAllBillInfors() {
    final String _sql = "SELECT * FROM BILL_INFOR";
    // The 0 is the number of bind arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room throws here if the calling thread is inside a suspending transaction, so this blocking
    // read cannot be mixed into the coroutine writes above.
    __db.assertNotSuspendingTransaction();
    // The false flag asks Room not to copy the cursor into memory first, and null means no
    // cancellation signal. Rows are read straight from the live cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if a column is missing, so renaming a column fails here instead of reading the wrong
      // field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupUser = CursorUtil.getColumnIndexOrThrow(_cursor, "group_user");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
      final int _cursorIndexOfIdRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "id_remote");
      final int _cursorIndexOfPrintCode = CursorUtil.getColumnIndexOrThrow(_cursor, "printCode");
      final int _cursorIndexOfNameCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "name_company");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
      final int _cursorIndexOfMoneyType = CursorUtil.getColumnIndexOrThrow(_cursor, "money_type");
      final int _cursorIndexOfBillForm = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_form");
      final int _cursorIndexOfOriginalTemplateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_form_print");
      final int _cursorIndexOfBillSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_symbol");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfCompanyPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "company_phone_number");
      final int _cursorIndexOfTaxPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_policy");
      final int _cursorIndexOfAdjustRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "adjust_ratio");
      // The list is sized to the cursor's row count. An empty table returns an empty list, never
      // null.
      final List<BillInfor> _result = new ArrayList<BillInfor>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BillInfor _item;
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
        final String _tmpIdRemote;
        if (_cursor.isNull(_cursorIndexOfIdRemote)) {
          _tmpIdRemote = null;
        } else {
          _tmpIdRemote = _cursor.getString(_cursorIndexOfIdRemote);
        }
        final Boolean _tmpPrintCode;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfPrintCode)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfPrintCode);
        }
        // Any non-zero integer reads as true, so a stored 2 becomes true, 0 becomes false and NULL
        // becomes null. This reverses the 1/0 encoding used by the adapters.
        _tmpPrintCode = _tmp == null ? null : _tmp != 0;
        final String _tmpNameCompany;
        if (_cursor.isNull(_cursorIndexOfNameCompany)) {
          _tmpNameCompany = null;
        } else {
          _tmpNameCompany = _cursor.getString(_cursorIndexOfNameCompany);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpPaymentType;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
        }
        final String _tmpMoneyType;
        if (_cursor.isNull(_cursorIndexOfMoneyType)) {
          _tmpMoneyType = null;
        } else {
          _tmpMoneyType = _cursor.getString(_cursorIndexOfMoneyType);
        }
        final String _tmpBillForm;
        if (_cursor.isNull(_cursorIndexOfBillForm)) {
          _tmpBillForm = null;
        } else {
          _tmpBillForm = _cursor.getString(_cursorIndexOfBillForm);
        }
        final String _tmpOriginalTemplateCode;
        if (_cursor.isNull(_cursorIndexOfOriginalTemplateCode)) {
          _tmpOriginalTemplateCode = null;
        } else {
          _tmpOriginalTemplateCode = _cursor.getString(_cursorIndexOfOriginalTemplateCode);
        }
        final String _tmpBillSymbol;
        if (_cursor.isNull(_cursorIndexOfBillSymbol)) {
          _tmpBillSymbol = null;
        } else {
          _tmpBillSymbol = _cursor.getString(_cursorIndexOfBillSymbol);
        }
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpCompanyPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfCompanyPhoneNumber)) {
          _tmpCompanyPhoneNumber = null;
        } else {
          _tmpCompanyPhoneNumber = _cursor.getString(_cursorIndexOfCompanyPhoneNumber);
        }
        final String _tmpTaxPolicy;
        if (_cursor.isNull(_cursorIndexOfTaxPolicy)) {
          _tmpTaxPolicy = null;
        } else {
          _tmpTaxPolicy = _cursor.getString(_cursorIndexOfTaxPolicy);
        }
        final String _tmpAdjustRatio;
        if (_cursor.isNull(_cursorIndexOfAdjustRatio)) {
          _tmpAdjustRatio = null;
        } else {
          _tmpAdjustRatio = _cursor.getString(_cursorIndexOfAdjustRatio);
        }
        // The constructor takes fifteen fields in this exact order and no id. Swapping two String
        // arguments would still compile but put values in the wrong fields.
        _item = new BillInfor(_tmpGroupUser,_tmpGroup,_tmpIdRemote,_tmpPrintCode,_tmpNameCompany,_tmpAddress,_tmpPaymentType,_tmpMoneyType,_tmpBillForm,_tmpOriginalTemplateCode,_tmpBillSymbol,_tmpDate,_tmpCompanyPhoneNumber,_tmpTaxPolicy,_tmpAdjustRatio);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        // The id is assigned after construction because the constructor has no id parameter. A
        // NULL `id` column leaves it null.
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query statement released in finally, so both are freed even
      // if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BillInfor getBillInforByPaymentType(final String paymentType) {
    final String _sql = "SELECT * FROM BILL_INFOR WHERE payment_type = ?";
    // The 1 is the number of bind arguments, one for the payment_type placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null paymentType is bound as NULL. Since payment_type = NULL is never true in SQL, this
    // always yields no row and the method returns null.
    if (paymentType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paymentType);
    }
    // Same guard as getAllBillInfors: this blocking read may not run on a thread inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupUser = CursorUtil.getColumnIndexOrThrow(_cursor, "group_user");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
      final int _cursorIndexOfIdRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "id_remote");
      final int _cursorIndexOfPrintCode = CursorUtil.getColumnIndexOrThrow(_cursor, "printCode");
      final int _cursorIndexOfNameCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "name_company");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
      final int _cursorIndexOfMoneyType = CursorUtil.getColumnIndexOrThrow(_cursor, "money_type");
      final int _cursorIndexOfBillForm = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_form");
      final int _cursorIndexOfOriginalTemplateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_form_print");
      final int _cursorIndexOfBillSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_symbol");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfCompanyPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "company_phone_number");
      final int _cursorIndexOfTaxPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_policy");
      final int _cursorIndexOfAdjustRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "adjust_ratio");
      final BillInfor _result;
      // Only the first row is mapped. If several rows share a payment type, the rest are ignored,
      // and which one comes first is not fixed because the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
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
        final String _tmpIdRemote;
        if (_cursor.isNull(_cursorIndexOfIdRemote)) {
          _tmpIdRemote = null;
        } else {
          _tmpIdRemote = _cursor.getString(_cursorIndexOfIdRemote);
        }
        final Boolean _tmpPrintCode;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfPrintCode)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfPrintCode);
        }
        // Same integer-to-Boolean rule as in getAllBillInfors: non-zero is true, 0 is false and
        // NULL is null.
        _tmpPrintCode = _tmp == null ? null : _tmp != 0;
        final String _tmpNameCompany;
        if (_cursor.isNull(_cursorIndexOfNameCompany)) {
          _tmpNameCompany = null;
        } else {
          _tmpNameCompany = _cursor.getString(_cursorIndexOfNameCompany);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpPaymentType;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
        }
        final String _tmpMoneyType;
        if (_cursor.isNull(_cursorIndexOfMoneyType)) {
          _tmpMoneyType = null;
        } else {
          _tmpMoneyType = _cursor.getString(_cursorIndexOfMoneyType);
        }
        final String _tmpBillForm;
        if (_cursor.isNull(_cursorIndexOfBillForm)) {
          _tmpBillForm = null;
        } else {
          _tmpBillForm = _cursor.getString(_cursorIndexOfBillForm);
        }
        final String _tmpOriginalTemplateCode;
        if (_cursor.isNull(_cursorIndexOfOriginalTemplateCode)) {
          _tmpOriginalTemplateCode = null;
        } else {
          _tmpOriginalTemplateCode = _cursor.getString(_cursorIndexOfOriginalTemplateCode);
        }
        final String _tmpBillSymbol;
        if (_cursor.isNull(_cursorIndexOfBillSymbol)) {
          _tmpBillSymbol = null;
        } else {
          _tmpBillSymbol = _cursor.getString(_cursorIndexOfBillSymbol);
        }
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpCompanyPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfCompanyPhoneNumber)) {
          _tmpCompanyPhoneNumber = null;
        } else {
          _tmpCompanyPhoneNumber = _cursor.getString(_cursorIndexOfCompanyPhoneNumber);
        }
        final String _tmpTaxPolicy;
        if (_cursor.isNull(_cursorIndexOfTaxPolicy)) {
          _tmpTaxPolicy = null;
        } else {
          _tmpTaxPolicy = _cursor.getString(_cursorIndexOfTaxPolicy);
        }
        final String _tmpAdjustRatio;
        if (_cursor.isNull(_cursorIndexOfAdjustRatio)) {
          _tmpAdjustRatio = null;
        } else {
          _tmpAdjustRatio = _cursor.getString(_cursorIndexOfAdjustRatio);
        }
        // The argument order must match the BillInfor constructor, as in getAllBillInfors.
        _result = new BillInfor(_tmpGroupUser,_tmpGroup,_tmpIdRemote,_tmpPrintCode,_tmpNameCompany,_tmpAddress,_tmpPaymentType,_tmpMoneyType,_tmpBillForm,_tmpOriginalTemplateCode,_tmpBillSymbol,_tmpDate,_tmpCompanyPhoneNumber,_tmpTaxPolicy,_tmpAdjustRatio);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        // The id is applied after construction, as in the list query.
        _result.setId(_tmpId);
      } else {
        // An empty result gives null rather than throwing, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and statement are freed in finally on every path, including the empty-result
      // path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BillInfor getBillInfoById(final long id) {
    final String _sql = "SELECT * FROM BILL_INFOR WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The primitive long is bound directly, so there is no null case here. An id that is not in
    // the table leads to the null result below.
    _statement.bindLong(_argIndex, id);
    // Same thread guard as the other reads: this must not be called inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupUser = CursorUtil.getColumnIndexOrThrow(_cursor, "group_user");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
      final int _cursorIndexOfIdRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "id_remote");
      final int _cursorIndexOfPrintCode = CursorUtil.getColumnIndexOrThrow(_cursor, "printCode");
      final int _cursorIndexOfNameCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "name_company");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
      final int _cursorIndexOfMoneyType = CursorUtil.getColumnIndexOrThrow(_cursor, "money_type");
      final int _cursorIndexOfBillForm = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_form");
      final int _cursorIndexOfOriginalTemplateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_form_print");
      final int _cursorIndexOfBillSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_symbol");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfCompanyPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "company_phone_number");
      final int _cursorIndexOfTaxPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_policy");
      final int _cursorIndexOfAdjustRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "adjust_ratio");
      final BillInfor _result;
      // The id is read from the same row, so the returned object carries the key that was asked
      // for.
      if(_cursor.moveToFirst()) {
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
        final String _tmpIdRemote;
        if (_cursor.isNull(_cursorIndexOfIdRemote)) {
          _tmpIdRemote = null;
        } else {
          _tmpIdRemote = _cursor.getString(_cursorIndexOfIdRemote);
        }
        final Boolean _tmpPrintCode;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfPrintCode)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfPrintCode);
        }
        // The printCode conversion is the same as in the other reads: non-zero gives true.
        _tmpPrintCode = _tmp == null ? null : _tmp != 0;
        final String _tmpNameCompany;
        if (_cursor.isNull(_cursorIndexOfNameCompany)) {
          _tmpNameCompany = null;
        } else {
          _tmpNameCompany = _cursor.getString(_cursorIndexOfNameCompany);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpPaymentType;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
        }
        final String _tmpMoneyType;
        if (_cursor.isNull(_cursorIndexOfMoneyType)) {
          _tmpMoneyType = null;
        } else {
          _tmpMoneyType = _cursor.getString(_cursorIndexOfMoneyType);
        }
        final String _tmpBillForm;
        if (_cursor.isNull(_cursorIndexOfBillForm)) {
          _tmpBillForm = null;
        } else {
          _tmpBillForm = _cursor.getString(_cursorIndexOfBillForm);
        }
        final String _tmpOriginalTemplateCode;
        if (_cursor.isNull(_cursorIndexOfOriginalTemplateCode)) {
          _tmpOriginalTemplateCode = null;
        } else {
          _tmpOriginalTemplateCode = _cursor.getString(_cursorIndexOfOriginalTemplateCode);
        }
        final String _tmpBillSymbol;
        if (_cursor.isNull(_cursorIndexOfBillSymbol)) {
          _tmpBillSymbol = null;
        } else {
          _tmpBillSymbol = _cursor.getString(_cursorIndexOfBillSymbol);
        }
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpCompanyPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfCompanyPhoneNumber)) {
          _tmpCompanyPhoneNumber = null;
        } else {
          _tmpCompanyPhoneNumber = _cursor.getString(_cursorIndexOfCompanyPhoneNumber);
        }
        final String _tmpTaxPolicy;
        if (_cursor.isNull(_cursorIndexOfTaxPolicy)) {
          _tmpTaxPolicy = null;
        } else {
          _tmpTaxPolicy = _cursor.getString(_cursorIndexOfTaxPolicy);
        }
        final String _tmpAdjustRatio;
        if (_cursor.isNull(_cursorIndexOfAdjustRatio)) {
          _tmpAdjustRatio = null;
        } else {
          _tmpAdjustRatio = _cursor.getString(_cursorIndexOfAdjustRatio);
        }
        _result = new BillInfor(_tmpGroupUser,_tmpGroup,_tmpIdRemote,_tmpPrintCode,_tmpNameCompany,_tmpAddress,_tmpPaymentType,_tmpMoneyType,_tmpBillForm,_tmpOriginalTemplateCode,_tmpBillSymbol,_tmpDate,_tmpCompanyPhoneNumber,_tmpTaxPolicy,_tmpAdjustRatio);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        // setId runs after the constructor, as in the other reads, because the key is not a
        // constructor argument.
        _result.setId(_tmpId);
      } else {
        // No row with this id gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because this class needs no Room type converters; the one non-primitive
   * mapping, Boolean to integer, is written out inline.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
