/*
 * Stores, changes and reads `QrCodeInfor` records in the SQLite table `QR_CODE_INFOR` through
 * Room's runtime helpers. The constructor binds every insert, update and delete helper to one
 * `RoomDatabase`. The write methods take a `Continuation` and hand their work to
 * `CoroutinesRoom.execute`, which runs it inside an explicit begin/commit/end transaction. The two
 * read methods block, run a `SELECT`, and map each cursor row back into a `QrCodeInfor` by column
 * name. Null properties are written as SQL NULL, and the Boolean `is_create` flag travels as an
 * integer in both directions.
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

import com.galvedex.printer.data.local.db.model.QrCodeInfor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class QrCodeInfoDao_Impl implements QrCodeInfoDao {
    /**
     * Binds only the entity's id and deletes by it; `delete` is its only user.
     */
    private final EntityDeletionOrUpdateAdapter<QrCodeInfor> __deletionAdapterOfQrCodeInfor;
    /**
     * Writes all seven columns of one entity; `insert` is its only user.
     */
    private final EntityInsertionAdapter<QrCodeInfor> __insertionAdapterOfQrCodeInfor;
    /**
     * Reusable statement that empties the whole table; `deleteQrCode` is its only user.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteQrCode;
    /**
     * Reusable statement that deletes by a caller-supplied id; `deleteQrCodeById` is its only
     * user.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteQrCodeById;
    /**
     * Every adapter, shared statement and query in this class runs against this one database.
     */
    private final RoomDatabase __db;
    /**
     * Rewrites every column of the row whose id matches the entity's id; `update` is its only
     * user.
     */
    private final EntityDeletionOrUpdateAdapter<QrCodeInfor> __updateAdapterOfQrCodeInfor;

    /**
     * Only builds the helper objects and runs no SQL. Each helper pairs a fixed SQL string with a
     * `bind` that fills its placeholders.
     */
    public QrCodeInfoDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfQrCodeInfor = new EntityInsertionAdapter<QrCodeInfor>(__db) {
            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // The seven placeholders follow the same column order that `bind` uses. With OR
                // REPLACE, a row that clashes on a unique constraint, such as one with the same
                // id, is removed and the new row is stored, so inserting an existing id overwrites
                // that row.
                return "INSERT OR REPLACE INTO `QR_CODE_INFOR` (`id`,`group_user`,`group`,`is_create`,`total_qrcode`,`start_date_qrcode`,`end_date_qrcode`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement stmt, QrCodeInfor value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId().longValue());
                }
                if (value.getGroupUser() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getGroupUser());
                }
                if (value.getGroup() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getGroup().longValue());
                }
                // is_create is stored as 0/1
                Integer _tmp = value.isCreate() == null ? null : Integer.valueOf(value.isCreate().booleanValue() ? 1 : 0);
                // A null flag stays NULL instead of falling back to 0, so a read can still tell
                // "not set" from false.
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp.intValue());
                }
                if (value.getTotalQrcode() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTotalQrcode());
                }
                if (value.getStartDateQrcode() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getStartDateQrcode());
                }
                if (value.getEndDateQrcode() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getEndDateQrcode());
                }
            }
        };
        this.__deletionAdapterOfQrCodeInfor = new EntityDeletionOrUpdateAdapter<QrCodeInfor>(__db) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public String createQuery() {
                // The passed entity's other fields are ignored. With a null id, `id = NULL`
                // matches no row in SQL, so nothing is deleted.
                return "DELETE FROM `QR_CODE_INFOR` WHERE `id` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement stmt, QrCodeInfor value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId().longValue());
                }
            }
        };
        this.__updateAdapterOfQrCodeInfor = new EntityDeletionOrUpdateAdapter<QrCodeInfor>(__db) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public String createQuery() {
                // The id appears twice: once in SET and once in the WHERE clause (placeholder 8),
                // so the row is found by the entity's own id. OR REPLACE removes any other row
                // that the new values would clash with on a unique constraint.
                return "UPDATE OR REPLACE `QR_CODE_INFOR` SET `id` = ?,`group_user` = ?,`group` = ?,`is_create` = ?,`total_qrcode` = ?,`start_date_qrcode` = ?,`end_date_qrcode` = ? WHERE `id` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement stmt, QrCodeInfor value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId().longValue());
                }
                if (value.getGroupUser() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getGroupUser());
                }
                if (value.getGroup() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getGroup().longValue());
                }
                Integer _tmp = value.isCreate() == null ? null : Integer.valueOf(value.isCreate().booleanValue() ? 1 : 0);
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp.intValue());
                }
                if (value.getTotalQrcode() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTotalQrcode());
                }
                if (value.getStartDateQrcode() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getStartDateQrcode());
                }
                if (value.getEndDateQrcode() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getEndDateQrcode());
                }
                // Placeholder 8 feeds the WHERE clause. A null id matches no row, so the update
                // changes nothing and reports 0.
                if (value.getId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getId().longValue());
                }
            }
        };
        this.__preparedStmtOfDeleteQrCode = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // No WHERE clause, so every row is removed.
                return "DELETE FROM QR_CODE_INFOR";
            }
        };
        this.__preparedStmtOfDeleteQrCodeById = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // The id is bound fresh on each call before the statement runs.
                return "DELETE FROM QR_CODE_INFOR WHERE id = ?";
            }
        };
    }

    @Override // com.galvedex.printer.data.local.db.dao.QrCodeInfoDao
    public Object insert(final QrCodeInfor qrCodeInfor, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override // java.util.concurrent.Callable
            public Long call() throws Exception {
                QrCodeInfoDao_Impl.this.__db.beginTransaction();
                try {
                    long _result = QrCodeInfoDao_Impl.this.__insertionAdapterOfQrCodeInfor.insertAndReturnId(qrCodeInfor);
                    // Must come before `endTransaction` in the finally block. Without it, ending
                    // the transaction rolls back the insert even though it succeeded.
                    QrCodeInfoDao_Impl.this.__db.setTransactionSuccessful();
                    return Long.valueOf(_result);
                } finally {
                    QrCodeInfoDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // com.galvedex.printer.data.local.db.dao.QrCodeInfoDao
    public Object delete(final QrCodeInfor qrCodeInfor, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() throws Exception {
                QrCodeInfoDao_Impl.this.__db.beginTransaction();
                try {
                    // `handle` binds the entity, runs the DELETE once and returns the number of
                    // affected rows, which becomes the result.
                    int _total = QrCodeInfoDao_Impl.this.__deletionAdapterOfQrCodeInfor.handle(qrCodeInfor) + 0;
                    QrCodeInfoDao_Impl.this.__db.setTransactionSuccessful();
                    return Integer.valueOf(_total);
                } finally {
                    QrCodeInfoDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // com.galvedex.printer.data.local.db.dao.QrCodeInfoDao
    public Object update(final QrCodeInfor qrCodeInfor, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() throws Exception {
                QrCodeInfoDao_Impl.this.__db.beginTransaction();
                try {
                    int _total = QrCodeInfoDao_Impl.this.__updateAdapterOfQrCodeInfor.handle(qrCodeInfor) + 0;
                    QrCodeInfoDao_Impl.this.__db.setTransactionSuccessful();
                    return Integer.valueOf(_total);
                } finally {
                    QrCodeInfoDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // com.galvedex.printer.data.local.db.dao.QrCodeInfoDao
    public Object deleteQrCode(Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() throws Exception {
                // The shared statement is acquired before the transaction begins. It is released
                // in the finally block only after `endTransaction`, so it is returned even when
                // execution throws.
                SupportSQLiteStatement _stmt = QrCodeInfoDao_Impl.this.__preparedStmtOfDeleteQrCode.acquire();
                QrCodeInfoDao_Impl.this.__db.beginTransaction();
                try {
                    Integer _result = Integer.valueOf(_stmt.executeUpdateDelete());
                    QrCodeInfoDao_Impl.this.__db.setTransactionSuccessful();
                    return _result;
                } finally {
                    QrCodeInfoDao_Impl.this.__db.endTransaction();
                    QrCodeInfoDao_Impl.this.__preparedStmtOfDeleteQrCode.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override // com.galvedex.printer.data.local.db.dao.QrCodeInfoDao
    public Object deleteQrCodeById(final long id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                SupportSQLiteStatement _stmt = QrCodeInfoDao_Impl.this.__preparedStmtOfDeleteQrCodeById.acquire();
                // `acquire` can hand back the same statement object on later calls, so the id is
                // bound every time and replaces whatever value the previous call left there.
                _stmt.bindLong(1, id);
                QrCodeInfoDao_Impl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    QrCodeInfoDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    QrCodeInfoDao_Impl.this.__db.endTransaction();
                    QrCodeInfoDao_Impl.this.__preparedStmtOfDeleteQrCodeById.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override // com.galvedex.printer.data.local.db.dao.QrCodeInfoDao
    public List<QrCodeInfor> getQrCodeWithUser() {
        QrCodeInfor _item;
        String _tmpStartDateQrcode;
        QrCodeInfor _item_1;
        String _tmpGroupUser;
        Long _tmpGroup;
        Boolean _tmpIsCreate;
        String _tmpTotalQrcode;
        String _tmpStartDateQrcode_1;
        String _tmpEndDateQrcode_1;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM QR_CODE_INFOR", 0);
        // Room throws here if called from inside a suspending transaction, where a blocking read
        // on this thread is not allowed.
        this.__db.assertNotSuspendingTransaction();
        // `false` reads the live cursor without copying it, and `null` means the query cannot be
        // cancelled.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, so the column order of
            // `SELECT *` does not matter. A missing column throws instead of reading the wrong
            // data.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfGroupUser = CursorUtil.getColumnIndexOrThrow(_cursor, "group_user");
            int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
            int _cursorIndexOfIsCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_create");
            int _cursorIndexOfTotalQrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "total_qrcode");
            int _cursorIndexOfStartDateQrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date_qrcode");
            int _cursorIndexOfEndDateQrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date_qrcode");
            // Sized from the row count up front, so adding the rows does not force the list to
            // resize.
            ArrayList<QrCodeInfor> arrayList = new ArrayList<>(_cursor.getCount());
            while (true) {
                if (_cursor.moveToNext()) {
                    String _tmpGroupUser2 = _cursor.isNull(_cursorIndexOfGroupUser) ? null : _cursor.getString(_cursorIndexOfGroupUser);
                    Long _tmpGroup2 = _cursor.isNull(_cursorIndexOfGroup) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfGroup));
                    Integer _tmp2 = _cursor.isNull(_cursorIndexOfIsCreate) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsCreate));
                    // Any non-zero value counts as true: a stored 1 gives true, 0 gives false and
                    // NULL gives null, mirroring how the adapters write the flag.
                    Boolean _tmpIsCreate2 = _tmp2 == null ? null : Boolean.valueOf(_tmp2.intValue() != 0);
                    String _totalQrcode;
                    if (_cursor.isNull(_cursorIndexOfTotalQrcode)) {
                        _tmpGroupUser = _tmpGroupUser2;
                        _totalQrcode = null;
                    } else {
                        _tmpGroupUser = _tmpGroupUser2;
                        _totalQrcode = _cursor.getString(_cursorIndexOfTotalQrcode);
                    }
                    if (_cursor.isNull(_cursorIndexOfStartDateQrcode)) {
                        _tmpGroup = _tmpGroup2;
                        _tmpIsCreate = _tmpIsCreate2;
                        _tmpTotalQrcode = _totalQrcode;
                        _tmpStartDateQrcode_1 = null;
                    } else {
                        _tmpGroup = _tmpGroup2;
                        _tmpIsCreate = _tmpIsCreate2;
                        _tmpTotalQrcode = _totalQrcode;
                        _tmpStartDateQrcode_1 = _cursor.getString(_cursorIndexOfStartDateQrcode);
                    }
                    if (_cursor.isNull(_cursorIndexOfEndDateQrcode)) {
                        _tmpStartDateQrcode = _tmpStartDateQrcode_1;
                        _tmpEndDateQrcode_1 = null;
                    } else {
                        _tmpStartDateQrcode = _tmpStartDateQrcode_1;
                        _tmpEndDateQrcode_1 = _cursor.getString(_cursorIndexOfEndDateQrcode);
                    }
                    // The constructor takes the six data fields but not the id, so the id is set
                    // on the new object right after it is built.
                    _item_1 = new QrCodeInfor(_tmpGroupUser, _tmpGroup, _tmpIsCreate, _tmpTotalQrcode, _tmpStartDateQrcode, _tmpEndDateQrcode_1);
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _item = _item_1;
                        _item.setId(null);
                    } else {
                        _item = _item_1;
                        _item.setId(Long.valueOf(_cursor.getLong(_cursorIndexOfId)));
                    }
                    arrayList.add(_item);
                } else {
                    // This is the only exit from the loop, reached once `moveToNext` finds no more
                    // rows.
                    return arrayList;
                }
            }
        } finally {
            // Runs on both normal return and exception, so the cursor is always closed and the
            // pooled query is returned.
            _cursor.close();
            _statement.release();
        }
    }

    @Override // com.galvedex.printer.data.local.db.dao.QrCodeInfoDao
    public QrCodeInfor getQrCodeInfoById(long id) {
        QrCodeInfor _result;
        String _tmpGroupUser;
        String _tmpTotalQrcode;
        String _tmpStartDateQrcode;
        String _tmpEndDateQrcode;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM QR_CODE_INFOR WHERE id = ?", 1);
        // Fills the single placeholder that was reserved when the query was acquired with an
        // argument count of 1.
        _statement.bindLong(1, id);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfGroupUser = CursorUtil.getColumnIndexOrThrow(_cursor, "group_user");
            int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
            int _cursorIndexOfIsCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_create");
            int _cursorIndexOfTotalQrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "total_qrcode");
            int _cursorIndexOfStartDateQrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date_qrcode");
            int _cursorIndexOfEndDateQrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date_qrcode");
            // A false result means the query matched no row, which leads to the null return below.
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(_cursorIndexOfGroupUser)) {
                    _tmpGroupUser = null;
                } else {
                    _tmpGroupUser = _cursor.getString(_cursorIndexOfGroupUser);
                }
                Long _tmpGroup = _cursor.isNull(_cursorIndexOfGroup) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfGroup));
                Integer _tmp2 = _cursor.isNull(_cursorIndexOfIsCreate) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsCreate));
                // Same conversion as the list query: non-zero gives true, 0 gives false and NULL
                // gives null.
                Boolean _tmpIsCreate = _tmp2 == null ? null : Boolean.valueOf(_tmp2.intValue() != 0);
                if (_cursor.isNull(_cursorIndexOfTotalQrcode)) {
                    _tmpTotalQrcode = null;
                } else {
                    _tmpTotalQrcode = _cursor.getString(_cursorIndexOfTotalQrcode);
                }
                if (_cursor.isNull(_cursorIndexOfStartDateQrcode)) {
                    _tmpStartDateQrcode = null;
                } else {
                    _tmpStartDateQrcode = _cursor.getString(_cursorIndexOfStartDateQrcode);
                }
                if (_cursor.isNull(_cursorIndexOfEndDateQrcode)) {
                    _tmpEndDateQrcode = null;
                } else {
                    _tmpEndDateQrcode = _cursor.getString(_cursorIndexOfEndDateQrcode);
                }
                _result = new QrCodeInfor(_tmpGroupUser, _tmpGroup, _tmpIsCreate, _tmpTotalQrcode, _tmpStartDateQrcode, _tmpEndDateQrcode);
                QrCodeInfor _item = _result;
                // The id is read separately and set after construction because the constructor
                // does not take it.
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    _item.setId(Long.valueOf(_cursor.getLong(_cursorIndexOfId)));
                } else {
                    _item.setId(null);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list because the only non-SQLite type, the Boolean flag, is converted
     * inline in this class and needs no separate converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
