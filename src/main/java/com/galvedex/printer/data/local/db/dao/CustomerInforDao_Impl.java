/*
 * Reads and writes CustomerInfor rows in the customerinfor table through Room. The nullable
 * Boolean buyNotReciver is stored as 1, 0 or NULL, and the other fields go in as text or NULL.
 * Whole-entity insert, update and delete use adapters built once in the constructor. Three
 * single-column updates and two deletes reuse shared statements, and each follows the same order:
 * acquire, bind, run in a transaction, release. Suspending methods go through CoroutinesRoom with
 * the transaction flag. Blocking reads and single-column updates run on the caller's thread after
 * checking they are not inside a suspending transaction.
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

import com.galvedex.printer.data.local.db.model.CustomerInfor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of CustomerInforDao over the customerinfor table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomerInforDao_Impl implements CustomerInforDao {
  // Database that every adapter, shared statement, cursor and transaction in this class is tied
  // to. It is set once and never replaced.
  private final RoomDatabase __db;

  // Insert adapter whose bind method writes all seventeen columns from one entity. insert uses it.
  private final EntityInsertionAdapter<CustomerInfor> __insertionAdapterOfCustomerInfor;

  // Delete adapter that binds only the id. delete uses it.
  private final EntityDeletionOrUpdateAdapter<CustomerInfor> __deletionAdapterOfCustomerInfor;

  // Update adapter that binds all seventeen columns plus the id again for its WHERE clause. update
  // uses it.
  private final EntityDeletionOrUpdateAdapter<CustomerInfor> __updateAdapterOfCustomerInfor;

  // Shared statement for updateNameById. Only one caller holds it at a time between acquire and
  // release.
  private final SharedSQLiteStatement __preparedStmtOfUpdateNameById;

  // Shared statement for updateLegalNameById. It follows the same acquire and release rule.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLegalNameById;

  // Shared statement for updateAdressById. Like the other two, it changes one column of one id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAdressById;

  // Shared statement for deleteCustomerInfo. It has no parameters, so nothing is bound before it
  // runs.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCustomerInfo;

  // Shared statement for deleteCustomerInfoById, with the id as its only parameter.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCustomerInfoById;

  // Builds every adapter and shared statement up front. Room compiles each SQL string when its
  // statement is first acquired, not here.
  public CustomerInforDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomerInfor = new EntityInsertionAdapter<CustomerInfor>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Seventeen columns and seventeen question marks. The bind method must use slots 1 to 17
        // in this exact column order, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `customerinfor` (`id`,`groupUser`,`buyNotReciver`,`name`,`legalName`,`address`,`taxCode`,`buyerCode`,`buyerBirthDay`,`phoneNumber`,`email`,`typePaper`,`idNo`,`bankName`,`bankAccount`,`contractNo`,`postalCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CustomerInfor entity) {
        // A null id binds NULL. bindLong cannot take a null Long, which would fail when unboxed.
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
        // Encodes the nullable Boolean as an integer: true binds 1, false binds 0, and null stays
        // NULL.
        final Integer _tmp = entity.getBuyNotReciver() == null ? null : (entity.getBuyNotReciver() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        // Each text field repeats the same null check, because passing null to bindString throws
        // instead of storing NULL.
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getLegalName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLegalName());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAddress());
        }
        if (entity.getTaxCode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTaxCode());
        }
        if (entity.getBuyerCode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getBuyerCode());
        }
        if (entity.getBuyerBirthDay() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getBuyerBirthDay());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getPhoneNumber());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getEmail());
        }
        if (entity.getTypePaper() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getTypePaper());
        }
        if (entity.getIdNo() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getIdNo());
        }
        if (entity.getBankName() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getBankName());
        }
        if (entity.getBankAccount() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getBankAccount());
        }
        if (entity.getContractNo() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getContractNo());
        }
        // postalCode takes the last slot, 17. The read methods set it through a setter rather than
        // the constructor.
        if (entity.getPostalCode() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getPostalCode());
        }
      }
    };
    this.__deletionAdapterOfCustomerInfor = new EntityDeletionOrUpdateAdapter<CustomerInfor>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes by id alone. The other fields of the passed entity are ignored.
        return "DELETE FROM `customerinfor` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CustomerInfor entity) {
        // A null id compares as id = NULL, which no row matches, so delete resumes with 0.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfCustomerInfor = new EntityDeletionOrUpdateAdapter<CustomerInfor>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Eighteen slots: seventeen for SET and one for WHERE. OR REPLACE turns a unique clash
        // caused by the new values into a replacement rather than an error.
        return "UPDATE OR REPLACE `customerinfor` SET `id` = ?,`groupUser` = ?,`buyNotReciver` = ?,`name` = ?,`legalName` = ?,`address` = ?,`taxCode` = ?,`buyerCode` = ?,`buyerBirthDay` = ?,`phoneNumber` = ?,`email` = ?,`typePaper` = ?,`idNo` = ?,`bankName` = ?,`bankAccount` = ?,`contractNo` = ?,`postalCode` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CustomerInfor entity) {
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
        // Same 1, 0 or NULL encoding as on insert, so a row written by update reads back the same
        // way.
        final Integer _tmp = entity.getBuyNotReciver() == null ? null : (entity.getBuyNotReciver() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getLegalName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLegalName());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAddress());
        }
        if (entity.getTaxCode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTaxCode());
        }
        if (entity.getBuyerCode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getBuyerCode());
        }
        if (entity.getBuyerBirthDay() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getBuyerBirthDay());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getPhoneNumber());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getEmail());
        }
        if (entity.getTypePaper() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getTypePaper());
        }
        if (entity.getIdNo() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getIdNo());
        }
        if (entity.getBankName() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getBankName());
        }
        if (entity.getBankAccount() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getBankAccount());
        }
        if (entity.getContractNo() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getContractNo());
        }
        if (entity.getPostalCode() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getPostalCode());
        }
        // Slot 18 binds the id again for WHERE, so the row is found by the entity's own id. A null
        // id updates nothing.
        if (entity.getId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getId());
        }
      }
    };
    // Changes only the name column of the row with the given id.
    this.__preparedStmtOfUpdateNameById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE customerinfor SET name = ? WHERE id = ?";
        return _query;
      }
    };
    // Changes only the legalName column and leaves name untouched.
    this.__preparedStmtOfUpdateLegalNameById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE customerinfor SET legalName = ? WHERE id = ?";
        return _query;
      }
    };
    // Changes only the address column. The column name is address, even though the method and
    // field spell Adress.
    this.__preparedStmtOfUpdateAdressById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE customerinfor SET address = ? WHERE id = ?";
        return _query;
      }
    };
    // Has no WHERE clause, so it removes every row in the table.
    this.__preparedStmtOfDeleteCustomerInfo = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM customerinfor";
        return _query;
      }
    };
    // Removes rows whose id equals the bound value.
    this.__preparedStmtOfDeleteCustomerInfoById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM customerinfor WHERE id = ?";
        return _query;
      }
    };
  }

  // Runs through CoroutinesRoom with the transaction flag set and resumes with the rowid SQLite
  // reports for the written row.
  @Override
  public Object insert(final CustomerInfor customerInfor, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // setTransactionSuccessful comes after the write and before endTransaction. If the adapter
        // throws, it is skipped and endTransaction rolls the insert back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfCustomerInfor.insertAndReturnId(customerInfor);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Resumes with the number of rows the UPDATE touched. For example, it gives 1 for a stored id
  // and 0 when the id is missing or null.
  @Override
  public Object update(final CustomerInfor customerInfor, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The adapter's handle call binds and runs the UPDATE inside this transaction. Its count
        // is added to _total, which starts at 0.
        __db.beginTransaction();
        try {
          int _total = 0;
          _total += __updateAdapterOfCustomerInfor.handle(customerInfor);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns every row in cursor order; there is no ORDER BY. An empty table gives an empty list,
  // never null.
  @Override
  public List<CustomerInfor> getAllCustomerInfos() {
    final String _sql = "SELECT * FROM customerinfor";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All seventeen column indexes are looked up by name once, before any row is read. A missing
      // column throws here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupUser = CursorUtil.getColumnIndexOrThrow(_cursor, "groupUser");
      final int _cursorIndexOfBuyNotReciver = CursorUtil.getColumnIndexOrThrow(_cursor, "buyNotReciver");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLegalName = CursorUtil.getColumnIndexOrThrow(_cursor, "legalName");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfTaxCode = CursorUtil.getColumnIndexOrThrow(_cursor, "taxCode");
      final int _cursorIndexOfBuyerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "buyerCode");
      final int _cursorIndexOfBuyerBirthDay = CursorUtil.getColumnIndexOrThrow(_cursor, "buyerBirthDay");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfTypePaper = CursorUtil.getColumnIndexOrThrow(_cursor, "typePaper");
      final int _cursorIndexOfIdNo = CursorUtil.getColumnIndexOrThrow(_cursor, "idNo");
      final int _cursorIndexOfBankName = CursorUtil.getColumnIndexOrThrow(_cursor, "bankName");
      final int _cursorIndexOfBankAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "bankAccount");
      final int _cursorIndexOfContractNo = CursorUtil.getColumnIndexOrThrow(_cursor, "contractNo");
      final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
      // The list is sized from the cursor's row count, so it does not resize while it is filled.
      final List<CustomerInfor> _result = new ArrayList<CustomerInfor>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CustomerInfor _item;
        final Long _tmpId;
        // The isNull check comes first because getLong would turn a NULL id into 0.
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
        final Boolean _tmpBuyNotReciver;
        // The integer goes through a nullable Integer so a NULL column stays null instead of
        // becoming false.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfBuyNotReciver)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfBuyNotReciver);
        }
        // Any nonzero stored value reads as true. For example, 1 gives true, 0 gives false and 2
        // gives true, so only 0 means false.
        _tmpBuyNotReciver = _tmp == null ? null : _tmp != 0;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpLegalName;
        if (_cursor.isNull(_cursorIndexOfLegalName)) {
          _tmpLegalName = null;
        } else {
          _tmpLegalName = _cursor.getString(_cursorIndexOfLegalName);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpTaxCode;
        if (_cursor.isNull(_cursorIndexOfTaxCode)) {
          _tmpTaxCode = null;
        } else {
          _tmpTaxCode = _cursor.getString(_cursorIndexOfTaxCode);
        }
        final String _tmpBuyerCode;
        if (_cursor.isNull(_cursorIndexOfBuyerCode)) {
          _tmpBuyerCode = null;
        } else {
          _tmpBuyerCode = _cursor.getString(_cursorIndexOfBuyerCode);
        }
        final String _tmpBuyerBirthDay;
        if (_cursor.isNull(_cursorIndexOfBuyerBirthDay)) {
          _tmpBuyerBirthDay = null;
        } else {
          _tmpBuyerBirthDay = _cursor.getString(_cursorIndexOfBuyerBirthDay);
        }
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpTypePaper;
        if (_cursor.isNull(_cursorIndexOfTypePaper)) {
          _tmpTypePaper = null;
        } else {
          _tmpTypePaper = _cursor.getString(_cursorIndexOfTypePaper);
        }
        final String _tmpIdNo;
        if (_cursor.isNull(_cursorIndexOfIdNo)) {
          _tmpIdNo = null;
        } else {
          _tmpIdNo = _cursor.getString(_cursorIndexOfIdNo);
        }
        final String _tmpBankName;
        if (_cursor.isNull(_cursorIndexOfBankName)) {
          _tmpBankName = null;
        } else {
          _tmpBankName = _cursor.getString(_cursorIndexOfBankName);
        }
        final String _tmpBankAccount;
        if (_cursor.isNull(_cursorIndexOfBankAccount)) {
          _tmpBankAccount = null;
        } else {
          _tmpBankAccount = _cursor.getString(_cursorIndexOfBankAccount);
        }
        final String _tmpContractNo;
        if (_cursor.isNull(_cursorIndexOfContractNo)) {
          _tmpContractNo = null;
        } else {
          _tmpContractNo = _cursor.getString(_cursorIndexOfContractNo);
        }
        // The constructor takes sixteen values in column order up to contractNo. postalCode is not
        // among them and is set on the next lines.
        _item = new CustomerInfor(_tmpId,_tmpGroupUser,_tmpBuyNotReciver,_tmpName,_tmpLegalName,_tmpAddress,_tmpTaxCode,_tmpBuyerCode,_tmpBuyerBirthDay,_tmpPhoneNumber,_tmpEmail,_tmpTypePaper,_tmpIdNo,_tmpBankName,_tmpBankAccount,_tmpContractNo);
        final String _tmpPostalCode;
        if (_cursor.isNull(_cursorIndexOfPostalCode)) {
          _tmpPostalCode = null;
        } else {
          _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
        }
        // Without this setter call the read entity would lose the stored postalCode.
        _item.setPostalCode(_tmpPostalCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query returned even if a lookup or constructor call
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row whose name matches, or null when none does. Several customers can share
  // a name, and with no ORDER BY the row returned is not fixed.
  @Override
  public CustomerInfor getCustomerInforByName(final String name) {
    final String _sql = "SELECT * FROM customerinfor WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and name = NULL is never true in SQL, so a null argument always
    // returns null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // The check runs after binding but before the query, so a call made inside a suspending
    // transaction fails before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupUser = CursorUtil.getColumnIndexOrThrow(_cursor, "groupUser");
      final int _cursorIndexOfBuyNotReciver = CursorUtil.getColumnIndexOrThrow(_cursor, "buyNotReciver");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLegalName = CursorUtil.getColumnIndexOrThrow(_cursor, "legalName");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfTaxCode = CursorUtil.getColumnIndexOrThrow(_cursor, "taxCode");
      final int _cursorIndexOfBuyerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "buyerCode");
      final int _cursorIndexOfBuyerBirthDay = CursorUtil.getColumnIndexOrThrow(_cursor, "buyerBirthDay");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfTypePaper = CursorUtil.getColumnIndexOrThrow(_cursor, "typePaper");
      final int _cursorIndexOfIdNo = CursorUtil.getColumnIndexOrThrow(_cursor, "idNo");
      final int _cursorIndexOfBankName = CursorUtil.getColumnIndexOrThrow(_cursor, "bankName");
      final int _cursorIndexOfBankAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "bankAccount");
      final int _cursorIndexOfContractNo = CursorUtil.getColumnIndexOrThrow(_cursor, "contractNo");
      final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
      final CustomerInfor _result;
      // moveToFirst is false on an empty result, which leads to the null return below. Rows after
      // the first are never read.
      if (_cursor.moveToFirst()) {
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
        final Boolean _tmpBuyNotReciver;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfBuyNotReciver)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfBuyNotReciver);
        }
        _tmpBuyNotReciver = _tmp == null ? null : _tmp != 0;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpLegalName;
        if (_cursor.isNull(_cursorIndexOfLegalName)) {
          _tmpLegalName = null;
        } else {
          _tmpLegalName = _cursor.getString(_cursorIndexOfLegalName);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpTaxCode;
        if (_cursor.isNull(_cursorIndexOfTaxCode)) {
          _tmpTaxCode = null;
        } else {
          _tmpTaxCode = _cursor.getString(_cursorIndexOfTaxCode);
        }
        final String _tmpBuyerCode;
        if (_cursor.isNull(_cursorIndexOfBuyerCode)) {
          _tmpBuyerCode = null;
        } else {
          _tmpBuyerCode = _cursor.getString(_cursorIndexOfBuyerCode);
        }
        final String _tmpBuyerBirthDay;
        if (_cursor.isNull(_cursorIndexOfBuyerBirthDay)) {
          _tmpBuyerBirthDay = null;
        } else {
          _tmpBuyerBirthDay = _cursor.getString(_cursorIndexOfBuyerBirthDay);
        }
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpTypePaper;
        if (_cursor.isNull(_cursorIndexOfTypePaper)) {
          _tmpTypePaper = null;
        } else {
          _tmpTypePaper = _cursor.getString(_cursorIndexOfTypePaper);
        }
        final String _tmpIdNo;
        if (_cursor.isNull(_cursorIndexOfIdNo)) {
          _tmpIdNo = null;
        } else {
          _tmpIdNo = _cursor.getString(_cursorIndexOfIdNo);
        }
        final String _tmpBankName;
        if (_cursor.isNull(_cursorIndexOfBankName)) {
          _tmpBankName = null;
        } else {
          _tmpBankName = _cursor.getString(_cursorIndexOfBankName);
        }
        final String _tmpBankAccount;
        if (_cursor.isNull(_cursorIndexOfBankAccount)) {
          _tmpBankAccount = null;
        } else {
          _tmpBankAccount = _cursor.getString(_cursorIndexOfBankAccount);
        }
        final String _tmpContractNo;
        if (_cursor.isNull(_cursorIndexOfContractNo)) {
          _tmpContractNo = null;
        } else {
          _tmpContractNo = _cursor.getString(_cursorIndexOfContractNo);
        }
        // Built from the same sixteen values in the same order as in getAllCustomerInfos, so both
        // reads give equal objects for the same row.
        _result = new CustomerInfor(_tmpId,_tmpGroupUser,_tmpBuyNotReciver,_tmpName,_tmpLegalName,_tmpAddress,_tmpTaxCode,_tmpBuyerCode,_tmpBuyerBirthDay,_tmpPhoneNumber,_tmpEmail,_tmpTypePaper,_tmpIdNo,_tmpBankName,_tmpBankAccount,_tmpContractNo);
        final String _tmpPostalCode;
        if (_cursor.isNull(_cursorIndexOfPostalCode)) {
          _tmpPostalCode = null;
        } else {
          _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
        }
        _result.setPostalCode(_tmpPostalCode);
      } else {
        // A miss gives null, not an empty CustomerInfor, so callers must check before using the
        // result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one customer by id and returns the first matching row, or null when none matches.
  @Override
  public CustomerInfor getCustomerInfoById(final long id) {
    final String _sql = "SELECT * FROM customerinfor WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is a primitive long, so it always binds as a number and never as NULL.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupUser = CursorUtil.getColumnIndexOrThrow(_cursor, "groupUser");
      final int _cursorIndexOfBuyNotReciver = CursorUtil.getColumnIndexOrThrow(_cursor, "buyNotReciver");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLegalName = CursorUtil.getColumnIndexOrThrow(_cursor, "legalName");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfTaxCode = CursorUtil.getColumnIndexOrThrow(_cursor, "taxCode");
      final int _cursorIndexOfBuyerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "buyerCode");
      final int _cursorIndexOfBuyerBirthDay = CursorUtil.getColumnIndexOrThrow(_cursor, "buyerBirthDay");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfTypePaper = CursorUtil.getColumnIndexOrThrow(_cursor, "typePaper");
      final int _cursorIndexOfIdNo = CursorUtil.getColumnIndexOrThrow(_cursor, "idNo");
      final int _cursorIndexOfBankName = CursorUtil.getColumnIndexOrThrow(_cursor, "bankName");
      final int _cursorIndexOfBankAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "bankAccount");
      final int _cursorIndexOfContractNo = CursorUtil.getColumnIndexOrThrow(_cursor, "contractNo");
      final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
      final CustomerInfor _result;
      if (_cursor.moveToFirst()) {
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
        final Boolean _tmpBuyNotReciver;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfBuyNotReciver)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfBuyNotReciver);
        }
        _tmpBuyNotReciver = _tmp == null ? null : _tmp != 0;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpLegalName;
        if (_cursor.isNull(_cursorIndexOfLegalName)) {
          _tmpLegalName = null;
        } else {
          _tmpLegalName = _cursor.getString(_cursorIndexOfLegalName);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpTaxCode;
        if (_cursor.isNull(_cursorIndexOfTaxCode)) {
          _tmpTaxCode = null;
        } else {
          _tmpTaxCode = _cursor.getString(_cursorIndexOfTaxCode);
        }
        final String _tmpBuyerCode;
        if (_cursor.isNull(_cursorIndexOfBuyerCode)) {
          _tmpBuyerCode = null;
        } else {
          _tmpBuyerCode = _cursor.getString(_cursorIndexOfBuyerCode);
        }
        final String _tmpBuyerBirthDay;
        if (_cursor.isNull(_cursorIndexOfBuyerBirthDay)) {
          _tmpBuyerBirthDay = null;
        } else {
          _tmpBuyerBirthDay = _cursor.getString(_cursorIndexOfBuyerBirthDay);
        }
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpTypePaper;
        if (_cursor.isNull(_cursorIndexOfTypePaper)) {
          _tmpTypePaper = null;
        } else {
          _tmpTypePaper = _cursor.getString(_cursorIndexOfTypePaper);
        }
        final String _tmpIdNo;
        if (_cursor.isNull(_cursorIndexOfIdNo)) {
          _tmpIdNo = null;
        } else {
          _tmpIdNo = _cursor.getString(_cursorIndexOfIdNo);
        }
        final String _tmpBankName;
        if (_cursor.isNull(_cursorIndexOfBankName)) {
          _tmpBankName = null;
        } else {
          _tmpBankName = _cursor.getString(_cursorIndexOfBankName);
        }
        final String _tmpBankAccount;
        if (_cursor.isNull(_cursorIndexOfBankAccount)) {
          _tmpBankAccount = null;
        } else {
          _tmpBankAccount = _cursor.getString(_cursorIndexOfBankAccount);
        }
        final String _tmpContractNo;
        if (_cursor.isNull(_cursorIndexOfContractNo)) {
          _tmpContractNo = null;
        } else {
          _tmpContractNo = _cursor.getString(_cursorIndexOfContractNo);
        }
        _result = new CustomerInfor(_tmpId,_tmpGroupUser,_tmpBuyNotReciver,_tmpName,_tmpLegalName,_tmpAddress,_tmpTaxCode,_tmpBuyerCode,_tmpBuyerBirthDay,_tmpPhoneNumber,_tmpEmail,_tmpTypePaper,_tmpIdNo,_tmpBankName,_tmpBankAccount,_tmpContractNo);
        final String _tmpPostalCode;
        if (_cursor.isNull(_cursorIndexOfPostalCode)) {
          _tmpPostalCode = null;
        } else {
          _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
        }
        // As in the other reads, postalCode is applied after construction. Leaving this out would
        // return the entity with no postal code.
        _result.setPostalCode(_tmpPostalCode);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking call on the caller's thread. It returns how many rows had their name changed, so 0
  // means the id is not stored.
  @Override
  public int updateNameById(final long id, final String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNameById.acquire();
    int _argIndex = 1;
    // A null name binds NULL and clears the stored name rather than throwing.
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    // The single UPDATE runs in its own transaction, so its count is returned only after
    // setTransactionSuccessful has marked it for commit.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction comes before release, so the statement becomes reusable only once the
      // transaction is closed, also on failure.
      __db.endTransaction();
      __preparedStmtOfUpdateNameById.release(_stmt);
    }
  }

  // Same steps as updateNameById, aimed at legalName. A null value clears the column, and a
  // missing id returns 0.
  @Override
  public int updateLegalNameById(final long id, final String legalName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLegalNameById.acquire();
    int _argIndex = 1;
    if (legalName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, legalName);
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
      __preparedStmtOfUpdateLegalNameById.release(_stmt);
    }
  }

  // Same steps again for the address column. For example, a call with id 5 and a new address
  // returns 1 if row 5 exists and 0 otherwise.
  @Override
  public int updateAdressById(final long id, final String address) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAdressById.acquire();
    int _argIndex = 1;
    if (address == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, address);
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
      __preparedStmtOfUpdateAdressById.release(_stmt);
    }
  }

  // Removes rows matching the entity's id and resumes with how many went, 0 when the id is null or
  // not stored.
  @Override
  public Object delete(final CustomerInfor customerInfor, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total += __deletionAdapterOfCustomerInfor.handle(customerInfor);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Empties the table and resumes with the number of rows removed, for example 0 on an already
  // empty table.
  @Override
  public Object deleteCustomerInfo(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The statement is acquired before the transaction begins and released in finally, after
        // endTransaction.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCustomerInfo.acquire();
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteCustomerInfo.release(_stmt);
        }
      }
    }, $completion);
  }

  // The count from executeUpdateDelete is dropped, so callers learn only that the call finished,
  // not whether a row existed.
  @Override
  public Object deleteCustomerInfoById(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCustomerInfoById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteCustomerInfoById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns an empty list because this class uses no outside type converter: the Boolean to
  // integer mapping is written inline in the adapters and reads.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
