/*
 * Stores TicketPrinted objects in the TICKET_PRINTED SQLite table through Room, and reads them
 * back. Inserts, deletes and updates are Kotlin suspend functions: each hands a Callable to
 * CoroutinesRoom.execute, and that Callable opens an explicit transaction around one of three
 * statement adapters built once in the constructor. The reads are blocking. Each one acquires a
 * pooled RoomSQLiteQuery, binds its argument, runs it through DBUtil.query and copies each cursor
 * row into a new TicketPrinted. It then closes the cursor and releases the query in a finally
 * block. Two read variants skip the bitmapPrint column and return that field as null.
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

import com.galvedex.printer.data.local.db.model.TicketPrinted;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Every field is final and set once in the constructor, so the object carries no state that
 * changes from one call to the next. Every statement it runs goes to the single RoomDatabase it
 * was given.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TicketPrintedDao_Impl implements TicketPrintedDao {
    // This is the database that every read and write in this class uses. The three adapters are
    // bound to it as well, and its beginTransaction and endTransaction calls bracket each write.
    private final RoomDatabase __db;

    // This adapter runs the INSERT OR REPLACE statement. Only insert uses it, because insert is
    // the one write that needs the new row id back.
    private final EntityInsertionAdapter<TicketPrinted> __insertionAdapterOfTicketPrinted;

    // This adapter binds only the id. A TicketPrinted passed to delete therefore only has to carry
    // the id of a stored row; every other field is ignored when matching.
    private final EntityDeletionOrUpdateAdapter<TicketPrinted> __deletionAdapterOfTicketPrinted;

    // This adapter rewrites all 23 columns of each row whose id matches the entity's id. Only
    // update uses it.
    private final EntityDeletionOrUpdateAdapter<TicketPrinted> __updateAdapterOfTicketPrinted;

    // The constructor builds the three adapters against the same database. Each adapter pairs an
    // SQL string with a bind method, and the positional placeholders in the string must line up
    // one-to-one with the bind calls. If a column is added, removed or reordered, change the SQL
    // text and the bind calls together in every adapter, or values silently land in neighbouring
    // columns.
    public TicketPrintedDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTicketPrinted = new EntityInsertionAdapter<TicketPrinted>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, an insert whose id, or any other value under a uniqueness
                // constraint, already exists does not fail. SQLite deletes the old row and writes
                // the new one, so insert also acts as an overwrite of an existing ticket. The
                // column named group is quoted in backticks because GROUP is an SQL keyword. The
                // 23 question marks are filled by bind below, in the same order as this column
                // list.
                return "INSERT OR REPLACE INTO `TICKET_PRINTED` (`id`,`group_user`,`group`,`numberTicket`,`symbolTicket`,`formTicket`,`typeTicket`,`invoiceNo`,`money`,`date`,`dateCancel`,`invoiceIssuedDate`,`exit_day`,`status`,`bitmapPrint`,`nameCustomer`,`nameUnit`,`totalPrice`,`originalTemplateCode`,`quantity`,`paymentStatus`,`billModel`,`value_after_adjust_amount20`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TicketPrinted value) {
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
                // group is bound with no null check, so it always reaches the column as an
                // integer. Every read in this class mirrors this by calling getLong on it with no
                // isNull test.
                stmt.bindLong(3, value.getGroup());
                if (value.getNumberTicket() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getNumberTicket());
                }
                if (value.getSymbolTicket() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getSymbolTicket());
                }
                if (value.getFormTicket() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getFormTicket());
                }
                if (value.getTypeTicket() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTypeTicket());
                }
                if (value.getInvoiceNo() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getInvoiceNo());
                }
                // money is bound as a string, and so are totalPrice, quantity and
                // value_after_adjust_amount20 further down. Every read in this class returns these
                // as String without parsing them, so any numeric work has to happen in the caller.
                if (value.getMoney() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getMoney());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getDate());
                }
                if (value.getDateCancel() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getDateCancel());
                }
                // invoiceIssuedDate is bound as a long with no null check, unlike date, dateCancel
                // and exit_day, which are nullable strings. A query comparing this column has to
                // use integer values, while the other date-like columns hold text.
                stmt.bindLong(12, value.getInvoiceIssuedDate());
                if (value.getExitDay() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getExitDay());
                }
                // status is bound as an integer with no null check. Every read in this class takes
                // it back with getInt.
                stmt.bindLong(14, value.getStatus());
                // bitmapPrint is a nullable string column. The two NotBitmapPrint reads leave it
                // out of their SELECT and return it as null. Passing such an object to insert or
                // update therefore overwrites the stored bitmapPrint with NULL, unless the caller
                // fills the field in again first.
                if (value.getBitmapPrint() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getBitmapPrint());
                }
                if (value.getNameCustomer() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getNameCustomer());
                }
                if (value.getNameUnit() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getNameUnit());
                }
                if (value.getTotalPrice() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getTotalPrice());
                }
                if (value.getOriginalTemplateCode() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getOriginalTemplateCode());
                }
                if (value.getQuantity() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getQuantity());
                }
                if (value.getPaymentStatus() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getPaymentStatus());
                }
                if (value.getBillModel() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getBillModel());
                }
                // This is the last of the 23 placeholders. The number of bind steps must equal the
                // number of question marks in createQuery above; a placeholder that is never bound
                // stays NULL when the statement runs.
                if (value.getValueAfterAdjustAmount20() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getValueAfterAdjustAmount20());
                }
            }
        };
        // For each entity, handle runs this statement once and returns the number of rows it
        // removed. delete passes that count back to its caller.
        this.__deletionAdapterOfTicketPrinted = new EntityDeletionOrUpdateAdapter<TicketPrinted>(__db) {
            @Override
            public String createQuery() {
                // Only the id identifies the row. A TicketPrinted with a null id binds NULL here,
                // and in SQL id = NULL is never true, so nothing is deleted and the returned count
                // is 0.
                return "DELETE FROM `TICKET_PRINTED` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TicketPrinted value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
            }
        };
        // For each entity, handle runs this UPDATE once and returns how many rows changed. update
        // passes that count back to its caller.
        this.__updateAdapterOfTicketPrinted = new EntityDeletionOrUpdateAdapter<TicketPrinted>(__db) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 23 set every column, and placeholder 24 is the id in the WHERE
                // clause, so the id is bound twice. Because the id is set to the same value it is
                // matched on, the key of the row stays the same. With OR REPLACE, if a new value
                // clashes with a uniqueness constraint held by another row, that other row is
                // deleted instead of the update failing.
                return "UPDATE OR REPLACE `TICKET_PRINTED` SET `id` = ?,`group_user` = ?,`group` = ?,`numberTicket` = ?,`symbolTicket` = ?,`formTicket` = ?,`typeTicket` = ?,`invoiceNo` = ?,`money` = ?,`date` = ?,`dateCancel` = ?,`invoiceIssuedDate` = ?,`exit_day` = ?,`status` = ?,`bitmapPrint` = ?,`nameCustomer` = ?,`nameUnit` = ?,`totalPrice` = ?,`originalTemplateCode` = ?,`quantity` = ?,`paymentStatus` = ?,`billModel` = ?,`value_after_adjust_amount20` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TicketPrinted value) {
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
                stmt.bindLong(3, value.getGroup());
                if (value.getNumberTicket() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getNumberTicket());
                }
                if (value.getSymbolTicket() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getSymbolTicket());
                }
                if (value.getFormTicket() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getFormTicket());
                }
                if (value.getTypeTicket() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTypeTicket());
                }
                if (value.getInvoiceNo() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getInvoiceNo());
                }
                if (value.getMoney() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getMoney());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getDate());
                }
                if (value.getDateCancel() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getDateCancel());
                }
                // This mirrors the insert binding: invoiceIssuedDate at 12 and status at 14 are
                // written as integers without null checks. An update therefore cannot set these
                // two columns to NULL.
                stmt.bindLong(12, value.getInvoiceIssuedDate());
                if (value.getExitDay() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getExitDay());
                }
                stmt.bindLong(14, value.getStatus());
                // bitmapPrint is written on every update like any other column. An object read
                // through a NotBitmapPrint query carries null here and clears the stored value.
                if (value.getBitmapPrint() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getBitmapPrint());
                }
                if (value.getNameCustomer() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getNameCustomer());
                }
                if (value.getNameUnit() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getNameUnit());
                }
                if (value.getTotalPrice() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getTotalPrice());
                }
                if (value.getOriginalTemplateCode() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getOriginalTemplateCode());
                }
                if (value.getQuantity() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getQuantity());
                }
                if (value.getPaymentStatus() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getPaymentStatus());
                }
                if (value.getBillModel() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getBillModel());
                }
                if (value.getValueAfterAdjustAmount20() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getValueAfterAdjustAmount20());
                }
                // With a null id, the WHERE clause compares against NULL and matches no row.
                // update then returns 0 and the table is left unchanged; no row is inserted in its
                // place.
                if (value.getId() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindLong(24, value.getId());
                }
            }
        };
    }

    // This method suspends the caller while the insert runs away from the calling thread. The
    // Object return follows the Kotlin suspend-function convention: the method returns either the
    // Long result directly, or a marker that the coroutine suspended, in which case the result
    // arrives later through completion.
    @Override
    public Object insert(final TicketPrinted ticketPrinted, Continuation<? super Long> completion) {
        // Passing true makes CoroutinesRoom run the Callable on Room's transaction dispatcher. The
        // Callable itself still opens the database transaction it needs.
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // The transaction is opened before the insert and ended in finally. If
                // insertAndReturnId throws, setTransactionSuccessful is skipped, endTransaction
                // rolls the work back, and the exception reaches the awaiting coroutine.
                __db.beginTransaction();
                try {
                    // insertAndReturnId returns the row id SQLite reports for this insert. That id
                    // is boxed into the Long the suspend function resumes with.
                    long _result = __insertionAdapterOfTicketPrinted.insertAndReturnId(ticketPrinted);
                    // Marking success before the return is what lets endTransaction commit. The
                    // finally block runs after the return value is computed but before it reaches
                    // the caller.
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, completion);
    }

    // Through the coroutine, this method returns the count reported by the deletion adapter. The
    // count is 0 when no row has the entity's id, and then the table is unchanged.
    @Override
    public Object delete(final TicketPrinted ticketPrinted, Continuation<? super Integer> completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // _total starts at 0 and gains the single handle result. With one entity, the sum
                // is simply that result.
                int _total = 0;
                __db.beginTransaction();
                try {
                    // If handle throws, setTransactionSuccessful is never reached. The finally
                    // block then ends the transaction without committing, and no count is
                    // returned.
                    _total +=__deletionAdapterOfTicketPrinted.handle(ticketPrinted);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        }, completion);
    }

    // This uses the same transaction pattern as delete and returns the number of rows the UPDATE
    // changed. For example, an entity with id 7 binds 7 at placeholders 1 and 24, rewrites the row
    // whose id is 7, and returns the row count; when no row with id 7 exists, it returns 0.
    @Override
    public Object update(final TicketPrinted ticketPrinted, Continuation<? super Integer> completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                int _total = 0;
                __db.beginTransaction();
                try {
                    // handle prepares the update statement, binds this one entity and executes it.
                    // The resulting row count is added to _total.
                    _total +=__updateAdapterOfTicketPrinted.handle(ticketPrinted);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        }, completion);
    }

    // This blocking read loads the whole table in SQLite's default order, since the query has no
    // ORDER BY. Each row becomes one TicketPrinted with all 23 columns, including bitmapPrint. An
    // empty table yields an empty list, never null.
    @Override
    public List<TicketPrinted> getTicketPrinteds() {
        final String _sql = "SELECT * FROM TICKET_PRINTED";
        // acquire takes a query object from Room's pool, sized here for 0 arguments. It must be
        // released afterwards, which the finally block does once the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // This throws if the blocking query is issued from a context that belongs to a suspending
        // Room transaction. Mixing the two is what the check prevents.
        __db.assertNotSuspendingTransaction();
        // The two extra arguments mean the cursor is used without being copied (false) and cannot
        // be cancelled (null). Room's query path also rejects this call on the main thread unless
        // the database was built to allow main-thread queries.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once per query rather than once per row. This
            // keeps SELECT * working whatever order the table stores its columns in. If a name is
            // missing, getColumnIndexOrThrow throws before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfGroupUser = CursorUtil.getColumnIndexOrThrow(_cursor, "group_user");
            // The name group is looked up without backticks here. The quoting is only needed
            // inside SQL text.
            final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
            final int _cursorIndexOfNumberTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "numberTicket");
            final int _cursorIndexOfSymbolTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "symbolTicket");
            final int _cursorIndexOfFormTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "formTicket");
            final int _cursorIndexOfTypeTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "typeTicket");
            final int _cursorIndexOfInvoiceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceNo");
            final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfDateCancel = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCancel");
            final int _cursorIndexOfInvoiceIssuedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceIssuedDate");
            final int _cursorIndexOfExitDay = CursorUtil.getColumnIndexOrThrow(_cursor, "exit_day");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfBitmapPrint = CursorUtil.getColumnIndexOrThrow(_cursor, "bitmapPrint");
            final int _cursorIndexOfNameCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "nameCustomer");
            final int _cursorIndexOfNameUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "nameUnit");
            final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
            final int _cursorIndexOfOriginalTemplateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "originalTemplateCode");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentStatus");
            final int _cursorIndexOfBillModel = CursorUtil.getColumnIndexOrThrow(_cursor, "billModel");
            final int _cursorIndexOfValueAfterAdjustAmount20 = CursorUtil.getColumnIndexOrThrow(_cursor, "value_after_adjust_amount20");
            // getCount gives the number of result rows, so the list is sized once and does not
            // grow while it is being filled.
            final List<TicketPrinted> _result = new ArrayList<TicketPrinted>(_cursor.getCount());
            // The cursor starts before the first row. The loop therefore visits each row exactly
            // once and does not run at all when the result is empty.
            while(_cursor.moveToNext()) {
                final TicketPrinted _item;
                final Long _tmpId;
                // id is read into a boxed Long, so a NULL id stays null instead of becoming 0.
                // This matches the nullable binding used on insert.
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
                final long _tmpGroup;
                // group, invoiceIssuedDate and status are read with no isNull check, matching how
                // they are bound as plain integers.
                _tmpGroup = _cursor.getLong(_cursorIndexOfGroup);
                final String _tmpNumberTicket;
                if (_cursor.isNull(_cursorIndexOfNumberTicket)) {
                    _tmpNumberTicket = null;
                } else {
                    _tmpNumberTicket = _cursor.getString(_cursorIndexOfNumberTicket);
                }
                final String _tmpSymbolTicket;
                if (_cursor.isNull(_cursorIndexOfSymbolTicket)) {
                    _tmpSymbolTicket = null;
                } else {
                    _tmpSymbolTicket = _cursor.getString(_cursorIndexOfSymbolTicket);
                }
                final String _tmpFormTicket;
                if (_cursor.isNull(_cursorIndexOfFormTicket)) {
                    _tmpFormTicket = null;
                } else {
                    _tmpFormTicket = _cursor.getString(_cursorIndexOfFormTicket);
                }
                final String _tmpTypeTicket;
                if (_cursor.isNull(_cursorIndexOfTypeTicket)) {
                    _tmpTypeTicket = null;
                } else {
                    _tmpTypeTicket = _cursor.getString(_cursorIndexOfTypeTicket);
                }
                final String _tmpInvoiceNo;
                if (_cursor.isNull(_cursorIndexOfInvoiceNo)) {
                    _tmpInvoiceNo = null;
                } else {
                    _tmpInvoiceNo = _cursor.getString(_cursorIndexOfInvoiceNo);
                }
                // money comes back as the exact text that was stored, unparsed, just as it was
                // bound.
                final String _tmpMoney;
                if (_cursor.isNull(_cursorIndexOfMoney)) {
                    _tmpMoney = null;
                } else {
                    _tmpMoney = _cursor.getString(_cursorIndexOfMoney);
                }
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                final String _tmpDateCancel;
                if (_cursor.isNull(_cursorIndexOfDateCancel)) {
                    _tmpDateCancel = null;
                } else {
                    _tmpDateCancel = _cursor.getString(_cursorIndexOfDateCancel);
                }
                final long _tmpInvoiceIssuedDate;
                _tmpInvoiceIssuedDate = _cursor.getLong(_cursorIndexOfInvoiceIssuedDate);
                final String _tmpExitDay;
                if (_cursor.isNull(_cursorIndexOfExitDay)) {
                    _tmpExitDay = null;
                } else {
                    _tmpExitDay = _cursor.getString(_cursorIndexOfExitDay);
                }
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                final String _tmpBitmapPrint;
                if (_cursor.isNull(_cursorIndexOfBitmapPrint)) {
                    _tmpBitmapPrint = null;
                } else {
                    _tmpBitmapPrint = _cursor.getString(_cursorIndexOfBitmapPrint);
                }
                final String _tmpNameCustomer;
                if (_cursor.isNull(_cursorIndexOfNameCustomer)) {
                    _tmpNameCustomer = null;
                } else {
                    _tmpNameCustomer = _cursor.getString(_cursorIndexOfNameCustomer);
                }
                final String _tmpNameUnit;
                if (_cursor.isNull(_cursorIndexOfNameUnit)) {
                    _tmpNameUnit = null;
                } else {
                    _tmpNameUnit = _cursor.getString(_cursorIndexOfNameUnit);
                }
                final String _tmpTotalPrice;
                if (_cursor.isNull(_cursorIndexOfTotalPrice)) {
                    _tmpTotalPrice = null;
                } else {
                    _tmpTotalPrice = _cursor.getString(_cursorIndexOfTotalPrice);
                }
                final String _tmpOriginalTemplateCode;
                if (_cursor.isNull(_cursorIndexOfOriginalTemplateCode)) {
                    _tmpOriginalTemplateCode = null;
                } else {
                    _tmpOriginalTemplateCode = _cursor.getString(_cursorIndexOfOriginalTemplateCode);
                }
                final String _tmpQuantity;
                if (_cursor.isNull(_cursorIndexOfQuantity)) {
                    _tmpQuantity = null;
                } else {
                    _tmpQuantity = _cursor.getString(_cursorIndexOfQuantity);
                }
                final String _tmpPaymentStatus;
                if (_cursor.isNull(_cursorIndexOfPaymentStatus)) {
                    _tmpPaymentStatus = null;
                } else {
                    _tmpPaymentStatus = _cursor.getString(_cursorIndexOfPaymentStatus);
                }
                final String _tmpBillModel;
                if (_cursor.isNull(_cursorIndexOfBillModel)) {
                    _tmpBillModel = null;
                } else {
                    _tmpBillModel = _cursor.getString(_cursorIndexOfBillModel);
                }
                final String _tmpValueAfterAdjustAmount20;
                if (_cursor.isNull(_cursorIndexOfValueAfterAdjustAmount20)) {
                    _tmpValueAfterAdjustAmount20 = null;
                } else {
                    _tmpValueAfterAdjustAmount20 = _cursor.getString(_cursorIndexOfValueAfterAdjustAmount20);
                }
                // The constructor arguments follow the table's column order. Many adjacent
                // arguments are Strings, so swapping two of them would still compile but put
                // values in the wrong fields; check any change against the bind order in the
                // adapters.
                _item = new TicketPrinted(_tmpId,_tmpGroupUser,_tmpGroup,_tmpNumberTicket,_tmpSymbolTicket,_tmpFormTicket,_tmpTypeTicket,_tmpInvoiceNo,_tmpMoney,_tmpDate,_tmpDateCancel,_tmpInvoiceIssuedDate,_tmpExitDay,_tmpStatus,_tmpBitmapPrint,_tmpNameCustomer,_tmpNameUnit,_tmpTotalPrice,_tmpOriginalTemplateCode,_tmpQuantity,_tmpPaymentStatus,_tmpBillModel,_tmpValueAfterAdjustAmount20);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both calls run even when reading a row throws. Closing the cursor first, then
            // releasing the query, returns the query to Room's pool; a released statement must not
            // be used again.
            _cursor.close();
            _statement.release();
        }
    }

    // This reads every row like getTicketPrinteds but never fetches bitmapPrint from the database.
    // Each returned object has bitmapPrint set to null, whatever is actually stored in that
    // column.
    @Override
    public List<TicketPrinted> getTicketPrintedNotBitmapPrint() {
        // The SELECT names 22 columns in a fixed order, and the loop below reads them by position
        // 0 to 21 rather than by name. Adding, removing or reordering a column in this list means
        // shifting those numbers to match.
        final String _sql = "SELECT id, group_user,`group`,numberTicket, symbolTicket, formTicket, typeTicket, invoiceNo, money, date, dateCancel, invoiceIssuedDate, exit_day, status, nameCustomer, nameUnit, totalPrice, originalTemplateCode,quantity,paymentStatus,billModel,value_after_adjust_amount20 FROM TICKET_PRINTED";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // No name lookups happen in this method. Each read uses a fixed position taken from
            // the order of the SELECT list.
            final List<TicketPrinted> _result = new ArrayList<TicketPrinted>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TicketPrinted _item;
                final Long _tmpId;
                // Position 0 is id. It is read as a nullable Long, as in the name-based reads.
                if (_cursor.isNull(0)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(0);
                }
                final String _tmpGroupUser;
                if (_cursor.isNull(1)) {
                    _tmpGroupUser = null;
                } else {
                    _tmpGroupUser = _cursor.getString(1);
                }
                final long _tmpGroup;
                // Position 2 is the group column, read as a plain long like its counterparts in
                // the other methods.
                _tmpGroup = _cursor.getLong(2);
                final String _tmpNumberTicket;
                if (_cursor.isNull(3)) {
                    _tmpNumberTicket = null;
                } else {
                    _tmpNumberTicket = _cursor.getString(3);
                }
                final String _tmpSymbolTicket;
                if (_cursor.isNull(4)) {
                    _tmpSymbolTicket = null;
                } else {
                    _tmpSymbolTicket = _cursor.getString(4);
                }
                final String _tmpFormTicket;
                if (_cursor.isNull(5)) {
                    _tmpFormTicket = null;
                } else {
                    _tmpFormTicket = _cursor.getString(5);
                }
                final String _tmpTypeTicket;
                if (_cursor.isNull(6)) {
                    _tmpTypeTicket = null;
                } else {
                    _tmpTypeTicket = _cursor.getString(6);
                }
                final String _tmpInvoiceNo;
                if (_cursor.isNull(7)) {
                    _tmpInvoiceNo = null;
                } else {
                    _tmpInvoiceNo = _cursor.getString(7);
                }
                final String _tmpMoney;
                if (_cursor.isNull(8)) {
                    _tmpMoney = null;
                } else {
                    _tmpMoney = _cursor.getString(8);
                }
                final String _tmpDate;
                if (_cursor.isNull(9)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getString(9);
                }
                final String _tmpDateCancel;
                if (_cursor.isNull(10)) {
                    _tmpDateCancel = null;
                } else {
                    _tmpDateCancel = _cursor.getString(10);
                }
                final long _tmpInvoiceIssuedDate;
                // Position 11 is invoiceIssuedDate, and position 13, read below, is status. Both
                // are taken without an isNull test.
                _tmpInvoiceIssuedDate = _cursor.getLong(11);
                final String _tmpExitDay;
                if (_cursor.isNull(12)) {
                    _tmpExitDay = null;
                } else {
                    _tmpExitDay = _cursor.getString(12);
                }
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(13);
                // bitmapPrint is not selected, so it is fixed to null here. Every column after it
                // sits one position earlier than in the table. For example, nameCustomer is
                // position 14 here, while in the full 0-based column order it would be 15, and it
                // is the 16th placeholder on insert.
                final String _tmpBitmapPrint = null;
                final String _tmpNameCustomer;
                if (_cursor.isNull(14)) {
                    _tmpNameCustomer = null;
                } else {
                    _tmpNameCustomer = _cursor.getString(14);
                }
                final String _tmpNameUnit;
                if (_cursor.isNull(15)) {
                    _tmpNameUnit = null;
                } else {
                    _tmpNameUnit = _cursor.getString(15);
                }
                final String _tmpTotalPrice;
                if (_cursor.isNull(16)) {
                    _tmpTotalPrice = null;
                } else {
                    _tmpTotalPrice = _cursor.getString(16);
                }
                final String _tmpOriginalTemplateCode;
                if (_cursor.isNull(17)) {
                    _tmpOriginalTemplateCode = null;
                } else {
                    _tmpOriginalTemplateCode = _cursor.getString(17);
                }
                final String _tmpQuantity;
                if (_cursor.isNull(18)) {
                    _tmpQuantity = null;
                } else {
                    _tmpQuantity = _cursor.getString(18);
                }
                final String _tmpPaymentStatus;
                if (_cursor.isNull(19)) {
                    _tmpPaymentStatus = null;
                } else {
                    _tmpPaymentStatus = _cursor.getString(19);
                }
                final String _tmpBillModel;
                if (_cursor.isNull(20)) {
                    _tmpBillModel = null;
                } else {
                    _tmpBillModel = _cursor.getString(20);
                }
                final String _tmpValueAfterAdjustAmount20;
                if (_cursor.isNull(21)) {
                    _tmpValueAfterAdjustAmount20 = null;
                } else {
                    // Position 21 is value_after_adjust_amount20, the last of the 22 selected
                    // columns.
                    _tmpValueAfterAdjustAmount20 = _cursor.getString(21);
                }
                // The object is built with the same 23-argument constructor as the full reads.
                // Nothing in its type shows that bitmapPrint was never loaded; only this method's
                // name does.
                _item = new TicketPrinted(_tmpId,_tmpGroupUser,_tmpGroup,_tmpNumberTicket,_tmpSymbolTicket,_tmpFormTicket,_tmpTypeTicket,_tmpInvoiceNo,_tmpMoney,_tmpDate,_tmpDateCancel,_tmpInvoiceIssuedDate,_tmpExitDay,_tmpStatus,_tmpBitmapPrint,_tmpNameCustomer,_tmpNameUnit,_tmpTotalPrice,_tmpOriginalTemplateCode,_tmpQuantity,_tmpPaymentStatus,_tmpBillModel,_tmpValueAfterAdjustAmount20);
                _result.add(_item);
            }
            // An empty table gives an empty list.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns all rows whose group_user equals the argument, with every column. A null argument is
    // bound as SQL NULL, and group_user = NULL is never true, so the result is an empty list, not
    // the rows whose group_user is NULL.
    @Override
    public List<TicketPrinted> getTicketPrintedGroupUser(final String groupUser) {
        final String _sql = "SELECT * FROM TICKET_PRINTED WHERE group_user = ?";
        // The pooled query is sized for one argument, matching the single question mark in the
        // SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Query arguments are numbered from 1, the same as the placeholders in the adapters.
        int _argIndex = 1;
        if (groupUser == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupUser);
        }
        // The argument is bound before this check and before the query runs. The statement keeps
        // the value until it is released in finally.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each full-column read repeats these name lookups. Renaming a column means changing
            // it here, in the other read methods, and in the insert and update SQL.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfGroupUser = CursorUtil.getColumnIndexOrThrow(_cursor, "group_user");
            final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
            final int _cursorIndexOfNumberTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "numberTicket");
            final int _cursorIndexOfSymbolTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "symbolTicket");
            final int _cursorIndexOfFormTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "formTicket");
            final int _cursorIndexOfTypeTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "typeTicket");
            final int _cursorIndexOfInvoiceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceNo");
            final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfDateCancel = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCancel");
            final int _cursorIndexOfInvoiceIssuedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceIssuedDate");
            final int _cursorIndexOfExitDay = CursorUtil.getColumnIndexOrThrow(_cursor, "exit_day");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfBitmapPrint = CursorUtil.getColumnIndexOrThrow(_cursor, "bitmapPrint");
            final int _cursorIndexOfNameCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "nameCustomer");
            final int _cursorIndexOfNameUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "nameUnit");
            final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
            final int _cursorIndexOfOriginalTemplateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "originalTemplateCode");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentStatus");
            final int _cursorIndexOfBillModel = CursorUtil.getColumnIndexOrThrow(_cursor, "billModel");
            final int _cursorIndexOfValueAfterAdjustAmount20 = CursorUtil.getColumnIndexOrThrow(_cursor, "value_after_adjust_amount20");
            final List<TicketPrinted> _result = new ArrayList<TicketPrinted>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TicketPrinted _item;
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
                final long _tmpGroup;
                // group is read as a long with no null test, as in every other read.
                _tmpGroup = _cursor.getLong(_cursorIndexOfGroup);
                final String _tmpNumberTicket;
                if (_cursor.isNull(_cursorIndexOfNumberTicket)) {
                    _tmpNumberTicket = null;
                } else {
                    _tmpNumberTicket = _cursor.getString(_cursorIndexOfNumberTicket);
                }
                final String _tmpSymbolTicket;
                if (_cursor.isNull(_cursorIndexOfSymbolTicket)) {
                    _tmpSymbolTicket = null;
                } else {
                    _tmpSymbolTicket = _cursor.getString(_cursorIndexOfSymbolTicket);
                }
                final String _tmpFormTicket;
                if (_cursor.isNull(_cursorIndexOfFormTicket)) {
                    _tmpFormTicket = null;
                } else {
                    _tmpFormTicket = _cursor.getString(_cursorIndexOfFormTicket);
                }
                final String _tmpTypeTicket;
                if (_cursor.isNull(_cursorIndexOfTypeTicket)) {
                    _tmpTypeTicket = null;
                } else {
                    _tmpTypeTicket = _cursor.getString(_cursorIndexOfTypeTicket);
                }
                final String _tmpInvoiceNo;
                if (_cursor.isNull(_cursorIndexOfInvoiceNo)) {
                    _tmpInvoiceNo = null;
                } else {
                    _tmpInvoiceNo = _cursor.getString(_cursorIndexOfInvoiceNo);
                }
                final String _tmpMoney;
                if (_cursor.isNull(_cursorIndexOfMoney)) {
                    _tmpMoney = null;
                } else {
                    _tmpMoney = _cursor.getString(_cursorIndexOfMoney);
                }
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                final String _tmpDateCancel;
                if (_cursor.isNull(_cursorIndexOfDateCancel)) {
                    _tmpDateCancel = null;
                } else {
                    _tmpDateCancel = _cursor.getString(_cursorIndexOfDateCancel);
                }
                final long _tmpInvoiceIssuedDate;
                _tmpInvoiceIssuedDate = _cursor.getLong(_cursorIndexOfInvoiceIssuedDate);
                final String _tmpExitDay;
                if (_cursor.isNull(_cursorIndexOfExitDay)) {
                    _tmpExitDay = null;
                } else {
                    _tmpExitDay = _cursor.getString(_cursorIndexOfExitDay);
                }
                final int _tmpStatus;
                // status is read with getInt, matching the other reads.
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                final String _tmpBitmapPrint;
                if (_cursor.isNull(_cursorIndexOfBitmapPrint)) {
                    _tmpBitmapPrint = null;
                } else {
                    _tmpBitmapPrint = _cursor.getString(_cursorIndexOfBitmapPrint);
                }
                final String _tmpNameCustomer;
                if (_cursor.isNull(_cursorIndexOfNameCustomer)) {
                    _tmpNameCustomer = null;
                } else {
                    _tmpNameCustomer = _cursor.getString(_cursorIndexOfNameCustomer);
                }
                final String _tmpNameUnit;
                if (_cursor.isNull(_cursorIndexOfNameUnit)) {
                    _tmpNameUnit = null;
                } else {
                    _tmpNameUnit = _cursor.getString(_cursorIndexOfNameUnit);
                }
                final String _tmpTotalPrice;
                if (_cursor.isNull(_cursorIndexOfTotalPrice)) {
                    _tmpTotalPrice = null;
                } else {
                    _tmpTotalPrice = _cursor.getString(_cursorIndexOfTotalPrice);
                }
                final String _tmpOriginalTemplateCode;
                if (_cursor.isNull(_cursorIndexOfOriginalTemplateCode)) {
                    _tmpOriginalTemplateCode = null;
                } else {
                    _tmpOriginalTemplateCode = _cursor.getString(_cursorIndexOfOriginalTemplateCode);
                }
                final String _tmpQuantity;
                if (_cursor.isNull(_cursorIndexOfQuantity)) {
                    _tmpQuantity = null;
                } else {
                    _tmpQuantity = _cursor.getString(_cursorIndexOfQuantity);
                }
                final String _tmpPaymentStatus;
                if (_cursor.isNull(_cursorIndexOfPaymentStatus)) {
                    _tmpPaymentStatus = null;
                } else {
                    _tmpPaymentStatus = _cursor.getString(_cursorIndexOfPaymentStatus);
                }
                final String _tmpBillModel;
                if (_cursor.isNull(_cursorIndexOfBillModel)) {
                    _tmpBillModel = null;
                } else {
                    _tmpBillModel = _cursor.getString(_cursorIndexOfBillModel);
                }
                final String _tmpValueAfterAdjustAmount20;
                if (_cursor.isNull(_cursorIndexOfValueAfterAdjustAmount20)) {
                    _tmpValueAfterAdjustAmount20 = null;
                } else {
                    _tmpValueAfterAdjustAmount20 = _cursor.getString(_cursorIndexOfValueAfterAdjustAmount20);
                }
                // Each matching row becomes one object. The list's order is whatever order the
                // cursor yields, which is not fixed because the query has no ORDER BY.
                _item = new TicketPrinted(_tmpId,_tmpGroupUser,_tmpGroup,_tmpNumberTicket,_tmpSymbolTicket,_tmpFormTicket,_tmpTypeTicket,_tmpInvoiceNo,_tmpMoney,_tmpDate,_tmpDateCancel,_tmpInvoiceIssuedDate,_tmpExitDay,_tmpStatus,_tmpBitmapPrint,_tmpNameCustomer,_tmpNameUnit,_tmpTotalPrice,_tmpOriginalTemplateCode,_tmpQuantity,_tmpPaymentStatus,_tmpBillModel,_tmpValueAfterAdjustAmount20);
                _result.add(_item);
            }
            // A new list is built on each call, so the caller can change it without affecting
            // later reads.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Combines the group_user filter with the column list that leaves out bitmapPrint. The reads
    // are positional, bitmapPrint comes back null, and a null argument yields an empty list
    // because group_user = NULL never matches.
    @Override
    public List<TicketPrinted> getTicketPrintedGroupUserNotBitmapPrint(final String groupUser) {
        // The column list must stay in the same order as in getTicketPrintedNotBitmapPrint,
        // because the positional reads below assume positions 0 to 21 in that order.
        final String _sql = "SELECT id, group_user,`group`,numberTicket, symbolTicket, formTicket, typeTicket, invoiceNo, money, date, dateCancel, invoiceIssuedDate, exit_day, status, nameCustomer, nameUnit, totalPrice, originalTemplateCode,quantity,paymentStatus, billModel,value_after_adjust_amount20 FROM TICKET_PRINTED WHERE group_user = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (groupUser == null) {
            _statement.bindNull(_argIndex);
        } else {
            // The group_user value fills the only placeholder, at argument index 1.
            _statement.bindString(_argIndex, groupUser);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<TicketPrinted> _result = new ArrayList<TicketPrinted>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TicketPrinted _item;
                final Long _tmpId;
                if (_cursor.isNull(0)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(0);
                }
                final String _tmpGroupUser;
                if (_cursor.isNull(1)) {
                    _tmpGroupUser = null;
                } else {
                    _tmpGroupUser = _cursor.getString(1);
                }
                final long _tmpGroup;
                _tmpGroup = _cursor.getLong(2);
                final String _tmpNumberTicket;
                if (_cursor.isNull(3)) {
                    _tmpNumberTicket = null;
                } else {
                    _tmpNumberTicket = _cursor.getString(3);
                }
                final String _tmpSymbolTicket;
                if (_cursor.isNull(4)) {
                    _tmpSymbolTicket = null;
                } else {
                    _tmpSymbolTicket = _cursor.getString(4);
                }
                final String _tmpFormTicket;
                if (_cursor.isNull(5)) {
                    _tmpFormTicket = null;
                } else {
                    _tmpFormTicket = _cursor.getString(5);
                }
                final String _tmpTypeTicket;
                if (_cursor.isNull(6)) {
                    _tmpTypeTicket = null;
                } else {
                    _tmpTypeTicket = _cursor.getString(6);
                }
                final String _tmpInvoiceNo;
                if (_cursor.isNull(7)) {
                    _tmpInvoiceNo = null;
                } else {
                    _tmpInvoiceNo = _cursor.getString(7);
                }
                final String _tmpMoney;
                if (_cursor.isNull(8)) {
                    _tmpMoney = null;
                } else {
                    _tmpMoney = _cursor.getString(8);
                }
                final String _tmpDate;
                if (_cursor.isNull(9)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getString(9);
                }
                final String _tmpDateCancel;
                if (_cursor.isNull(10)) {
                    _tmpDateCancel = null;
                } else {
                    _tmpDateCancel = _cursor.getString(10);
                }
                final long _tmpInvoiceIssuedDate;
                _tmpInvoiceIssuedDate = _cursor.getLong(11);
                final String _tmpExitDay;
                if (_cursor.isNull(12)) {
                    _tmpExitDay = null;
                } else {
                    _tmpExitDay = _cursor.getString(12);
                }
                final int _tmpStatus;
                // Position 13 is status. Because bitmapPrint is absent, the next position, 14, is
                // already nameCustomer.
                _tmpStatus = _cursor.getInt(13);
                // bitmapPrint is set to null without reading the cursor, so what is stored in that
                // column never reaches the caller.
                final String _tmpBitmapPrint = null;
                final String _tmpNameCustomer;
                if (_cursor.isNull(14)) {
                    _tmpNameCustomer = null;
                } else {
                    _tmpNameCustomer = _cursor.getString(14);
                }
                final String _tmpNameUnit;
                if (_cursor.isNull(15)) {
                    _tmpNameUnit = null;
                } else {
                    _tmpNameUnit = _cursor.getString(15);
                }
                final String _tmpTotalPrice;
                if (_cursor.isNull(16)) {
                    _tmpTotalPrice = null;
                } else {
                    _tmpTotalPrice = _cursor.getString(16);
                }
                final String _tmpOriginalTemplateCode;
                if (_cursor.isNull(17)) {
                    _tmpOriginalTemplateCode = null;
                } else {
                    _tmpOriginalTemplateCode = _cursor.getString(17);
                }
                final String _tmpQuantity;
                if (_cursor.isNull(18)) {
                    _tmpQuantity = null;
                } else {
                    _tmpQuantity = _cursor.getString(18);
                }
                final String _tmpPaymentStatus;
                if (_cursor.isNull(19)) {
                    _tmpPaymentStatus = null;
                } else {
                    _tmpPaymentStatus = _cursor.getString(19);
                }
                final String _tmpBillModel;
                if (_cursor.isNull(20)) {
                    _tmpBillModel = null;
                } else {
                    _tmpBillModel = _cursor.getString(20);
                }
                final String _tmpValueAfterAdjustAmount20;
                if (_cursor.isNull(21)) {
                    _tmpValueAfterAdjustAmount20 = null;
                } else {
                    // Position 21 is value_after_adjust_amount20, the final selected column.
                    _tmpValueAfterAdjustAmount20 = _cursor.getString(21);
                }
                _item = new TicketPrinted(_tmpId,_tmpGroupUser,_tmpGroup,_tmpNumberTicket,_tmpSymbolTicket,_tmpFormTicket,_tmpTypeTicket,_tmpInvoiceNo,_tmpMoney,_tmpDate,_tmpDateCancel,_tmpInvoiceIssuedDate,_tmpExitDay,_tmpStatus,_tmpBitmapPrint,_tmpNameCustomer,_tmpNameUnit,_tmpTotalPrice,_tmpOriginalTemplateCode,_tmpQuantity,_tmpPaymentStatus,_tmpBillModel,_tmpValueAfterAdjustAmount20);
                _result.add(_item);
            }
            // When no row carries this group_user, the loop never runs and the list comes back
            // empty.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the id lookup as a list: empty when no row has this id, otherwise every matching row
    // with all columns. Unlike getTicketPrintedById, it never returns null.
    @Override
    public List<TicketPrinted> getTicketPrintedId(final long id) {
        final String _sql = "SELECT * FROM TICKET_PRINTED WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // id is a primitive long, so no null branch is needed. A row whose id is NULL can never
        // match.
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfGroupUser = CursorUtil.getColumnIndexOrThrow(_cursor, "group_user");
            final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
            final int _cursorIndexOfNumberTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "numberTicket");
            final int _cursorIndexOfSymbolTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "symbolTicket");
            final int _cursorIndexOfFormTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "formTicket");
            final int _cursorIndexOfTypeTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "typeTicket");
            final int _cursorIndexOfInvoiceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceNo");
            final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfDateCancel = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCancel");
            final int _cursorIndexOfInvoiceIssuedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceIssuedDate");
            final int _cursorIndexOfExitDay = CursorUtil.getColumnIndexOrThrow(_cursor, "exit_day");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfBitmapPrint = CursorUtil.getColumnIndexOrThrow(_cursor, "bitmapPrint");
            final int _cursorIndexOfNameCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "nameCustomer");
            final int _cursorIndexOfNameUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "nameUnit");
            final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
            final int _cursorIndexOfOriginalTemplateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "originalTemplateCode");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentStatus");
            final int _cursorIndexOfBillModel = CursorUtil.getColumnIndexOrThrow(_cursor, "billModel");
            final int _cursorIndexOfValueAfterAdjustAmount20 = CursorUtil.getColumnIndexOrThrow(_cursor, "value_after_adjust_amount20");
            // The list is sized from the row count even though an id lookup usually finds few
            // rows.
            final List<TicketPrinted> _result = new ArrayList<TicketPrinted>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TicketPrinted _item;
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
                final long _tmpGroup;
                _tmpGroup = _cursor.getLong(_cursorIndexOfGroup);
                final String _tmpNumberTicket;
                if (_cursor.isNull(_cursorIndexOfNumberTicket)) {
                    _tmpNumberTicket = null;
                } else {
                    _tmpNumberTicket = _cursor.getString(_cursorIndexOfNumberTicket);
                }
                final String _tmpSymbolTicket;
                if (_cursor.isNull(_cursorIndexOfSymbolTicket)) {
                    _tmpSymbolTicket = null;
                } else {
                    _tmpSymbolTicket = _cursor.getString(_cursorIndexOfSymbolTicket);
                }
                final String _tmpFormTicket;
                if (_cursor.isNull(_cursorIndexOfFormTicket)) {
                    _tmpFormTicket = null;
                } else {
                    _tmpFormTicket = _cursor.getString(_cursorIndexOfFormTicket);
                }
                final String _tmpTypeTicket;
                if (_cursor.isNull(_cursorIndexOfTypeTicket)) {
                    _tmpTypeTicket = null;
                } else {
                    _tmpTypeTicket = _cursor.getString(_cursorIndexOfTypeTicket);
                }
                final String _tmpInvoiceNo;
                if (_cursor.isNull(_cursorIndexOfInvoiceNo)) {
                    _tmpInvoiceNo = null;
                } else {
                    _tmpInvoiceNo = _cursor.getString(_cursorIndexOfInvoiceNo);
                }
                final String _tmpMoney;
                if (_cursor.isNull(_cursorIndexOfMoney)) {
                    _tmpMoney = null;
                } else {
                    _tmpMoney = _cursor.getString(_cursorIndexOfMoney);
                }
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                final String _tmpDateCancel;
                if (_cursor.isNull(_cursorIndexOfDateCancel)) {
                    _tmpDateCancel = null;
                } else {
                    _tmpDateCancel = _cursor.getString(_cursorIndexOfDateCancel);
                }
                final long _tmpInvoiceIssuedDate;
                _tmpInvoiceIssuedDate = _cursor.getLong(_cursorIndexOfInvoiceIssuedDate);
                final String _tmpExitDay;
                if (_cursor.isNull(_cursorIndexOfExitDay)) {
                    _tmpExitDay = null;
                } else {
                    _tmpExitDay = _cursor.getString(_cursorIndexOfExitDay);
                }
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                final String _tmpBitmapPrint;
                if (_cursor.isNull(_cursorIndexOfBitmapPrint)) {
                    _tmpBitmapPrint = null;
                } else {
                    _tmpBitmapPrint = _cursor.getString(_cursorIndexOfBitmapPrint);
                }
                final String _tmpNameCustomer;
                if (_cursor.isNull(_cursorIndexOfNameCustomer)) {
                    _tmpNameCustomer = null;
                } else {
                    _tmpNameCustomer = _cursor.getString(_cursorIndexOfNameCustomer);
                }
                final String _tmpNameUnit;
                if (_cursor.isNull(_cursorIndexOfNameUnit)) {
                    _tmpNameUnit = null;
                } else {
                    _tmpNameUnit = _cursor.getString(_cursorIndexOfNameUnit);
                }
                final String _tmpTotalPrice;
                if (_cursor.isNull(_cursorIndexOfTotalPrice)) {
                    _tmpTotalPrice = null;
                } else {
                    _tmpTotalPrice = _cursor.getString(_cursorIndexOfTotalPrice);
                }
                final String _tmpOriginalTemplateCode;
                if (_cursor.isNull(_cursorIndexOfOriginalTemplateCode)) {
                    _tmpOriginalTemplateCode = null;
                } else {
                    _tmpOriginalTemplateCode = _cursor.getString(_cursorIndexOfOriginalTemplateCode);
                }
                final String _tmpQuantity;
                if (_cursor.isNull(_cursorIndexOfQuantity)) {
                    _tmpQuantity = null;
                } else {
                    _tmpQuantity = _cursor.getString(_cursorIndexOfQuantity);
                }
                final String _tmpPaymentStatus;
                if (_cursor.isNull(_cursorIndexOfPaymentStatus)) {
                    _tmpPaymentStatus = null;
                } else {
                    _tmpPaymentStatus = _cursor.getString(_cursorIndexOfPaymentStatus);
                }
                final String _tmpBillModel;
                if (_cursor.isNull(_cursorIndexOfBillModel)) {
                    _tmpBillModel = null;
                } else {
                    _tmpBillModel = _cursor.getString(_cursorIndexOfBillModel);
                }
                final String _tmpValueAfterAdjustAmount20;
                if (_cursor.isNull(_cursorIndexOfValueAfterAdjustAmount20)) {
                    _tmpValueAfterAdjustAmount20 = null;
                } else {
                    _tmpValueAfterAdjustAmount20 = _cursor.getString(_cursorIndexOfValueAfterAdjustAmount20);
                }
                // Each matching row is converted the same way as in getTicketPrinteds, including
                // its bitmapPrint value.
                _item = new TicketPrinted(_tmpId,_tmpGroupUser,_tmpGroup,_tmpNumberTicket,_tmpSymbolTicket,_tmpFormTicket,_tmpTypeTicket,_tmpInvoiceNo,_tmpMoney,_tmpDate,_tmpDateCancel,_tmpInvoiceIssuedDate,_tmpExitDay,_tmpStatus,_tmpBitmapPrint,_tmpNameCustomer,_tmpNameUnit,_tmpTotalPrice,_tmpOriginalTemplateCode,_tmpQuantity,_tmpPaymentStatus,_tmpBillModel,_tmpValueAfterAdjustAmount20);
                _result.add(_item);
            }
            // A missing id produces an empty list here, where the single-object lookup below
            // returns null.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns one TicketPrinted or null. Only the first row the cursor yields is converted. If
    // several rows share the invoice number, the rest are ignored, and which row comes first is
    // not fixed because the query has no ORDER BY.
    @Override
    public TicketPrinted getTicketPrintedByInvoiceNo(final String invoiceNo) {
        final String _sql = "SELECT * FROM TICKET_PRINTED WHERE invoiceNo = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null invoiceNo binds NULL, which matches no row, so the method returns null.
        if (invoiceNo == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, invoiceNo);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // All 23 positions are looked up even though at most one row is read, so a missing
            // column still throws before the first row is touched.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfGroupUser = CursorUtil.getColumnIndexOrThrow(_cursor, "group_user");
            final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
            final int _cursorIndexOfNumberTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "numberTicket");
            final int _cursorIndexOfSymbolTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "symbolTicket");
            final int _cursorIndexOfFormTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "formTicket");
            final int _cursorIndexOfTypeTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "typeTicket");
            final int _cursorIndexOfInvoiceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceNo");
            final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfDateCancel = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCancel");
            final int _cursorIndexOfInvoiceIssuedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceIssuedDate");
            final int _cursorIndexOfExitDay = CursorUtil.getColumnIndexOrThrow(_cursor, "exit_day");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfBitmapPrint = CursorUtil.getColumnIndexOrThrow(_cursor, "bitmapPrint");
            final int _cursorIndexOfNameCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "nameCustomer");
            final int _cursorIndexOfNameUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "nameUnit");
            final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
            final int _cursorIndexOfOriginalTemplateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "originalTemplateCode");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentStatus");
            final int _cursorIndexOfBillModel = CursorUtil.getColumnIndexOrThrow(_cursor, "billModel");
            final int _cursorIndexOfValueAfterAdjustAmount20 = CursorUtil.getColumnIndexOrThrow(_cursor, "value_after_adjust_amount20");
            // _result is final and assigned in exactly one of the two branches below. It ends up
            // either as a fully built object or as null.
            final TicketPrinted _result;
            // moveToFirst returns false on an empty cursor, which leads to the null branch. When
            // it returns true, only that first row is read.
            if(_cursor.moveToFirst()) {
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
                final long _tmpGroup;
                _tmpGroup = _cursor.getLong(_cursorIndexOfGroup);
                final String _tmpNumberTicket;
                if (_cursor.isNull(_cursorIndexOfNumberTicket)) {
                    _tmpNumberTicket = null;
                } else {
                    _tmpNumberTicket = _cursor.getString(_cursorIndexOfNumberTicket);
                }
                final String _tmpSymbolTicket;
                if (_cursor.isNull(_cursorIndexOfSymbolTicket)) {
                    _tmpSymbolTicket = null;
                } else {
                    _tmpSymbolTicket = _cursor.getString(_cursorIndexOfSymbolTicket);
                }
                final String _tmpFormTicket;
                if (_cursor.isNull(_cursorIndexOfFormTicket)) {
                    _tmpFormTicket = null;
                } else {
                    _tmpFormTicket = _cursor.getString(_cursorIndexOfFormTicket);
                }
                final String _tmpTypeTicket;
                if (_cursor.isNull(_cursorIndexOfTypeTicket)) {
                    _tmpTypeTicket = null;
                } else {
                    _tmpTypeTicket = _cursor.getString(_cursorIndexOfTypeTicket);
                }
                final String _tmpInvoiceNo;
                if (_cursor.isNull(_cursorIndexOfInvoiceNo)) {
                    _tmpInvoiceNo = null;
                } else {
                    _tmpInvoiceNo = _cursor.getString(_cursorIndexOfInvoiceNo);
                }
                final String _tmpMoney;
                if (_cursor.isNull(_cursorIndexOfMoney)) {
                    _tmpMoney = null;
                } else {
                    _tmpMoney = _cursor.getString(_cursorIndexOfMoney);
                }
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                final String _tmpDateCancel;
                if (_cursor.isNull(_cursorIndexOfDateCancel)) {
                    _tmpDateCancel = null;
                } else {
                    _tmpDateCancel = _cursor.getString(_cursorIndexOfDateCancel);
                }
                final long _tmpInvoiceIssuedDate;
                _tmpInvoiceIssuedDate = _cursor.getLong(_cursorIndexOfInvoiceIssuedDate);
                final String _tmpExitDay;
                if (_cursor.isNull(_cursorIndexOfExitDay)) {
                    _tmpExitDay = null;
                } else {
                    _tmpExitDay = _cursor.getString(_cursorIndexOfExitDay);
                }
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                final String _tmpBitmapPrint;
                if (_cursor.isNull(_cursorIndexOfBitmapPrint)) {
                    _tmpBitmapPrint = null;
                } else {
                    _tmpBitmapPrint = _cursor.getString(_cursorIndexOfBitmapPrint);
                }
                final String _tmpNameCustomer;
                if (_cursor.isNull(_cursorIndexOfNameCustomer)) {
                    _tmpNameCustomer = null;
                } else {
                    _tmpNameCustomer = _cursor.getString(_cursorIndexOfNameCustomer);
                }
                final String _tmpNameUnit;
                if (_cursor.isNull(_cursorIndexOfNameUnit)) {
                    _tmpNameUnit = null;
                } else {
                    _tmpNameUnit = _cursor.getString(_cursorIndexOfNameUnit);
                }
                final String _tmpTotalPrice;
                if (_cursor.isNull(_cursorIndexOfTotalPrice)) {
                    _tmpTotalPrice = null;
                } else {
                    _tmpTotalPrice = _cursor.getString(_cursorIndexOfTotalPrice);
                }
                final String _tmpOriginalTemplateCode;
                if (_cursor.isNull(_cursorIndexOfOriginalTemplateCode)) {
                    _tmpOriginalTemplateCode = null;
                } else {
                    _tmpOriginalTemplateCode = _cursor.getString(_cursorIndexOfOriginalTemplateCode);
                }
                final String _tmpQuantity;
                if (_cursor.isNull(_cursorIndexOfQuantity)) {
                    _tmpQuantity = null;
                } else {
                    _tmpQuantity = _cursor.getString(_cursorIndexOfQuantity);
                }
                final String _tmpPaymentStatus;
                if (_cursor.isNull(_cursorIndexOfPaymentStatus)) {
                    _tmpPaymentStatus = null;
                } else {
                    _tmpPaymentStatus = _cursor.getString(_cursorIndexOfPaymentStatus);
                }
                final String _tmpBillModel;
                if (_cursor.isNull(_cursorIndexOfBillModel)) {
                    _tmpBillModel = null;
                } else {
                    _tmpBillModel = _cursor.getString(_cursorIndexOfBillModel);
                }
                final String _tmpValueAfterAdjustAmount20;
                if (_cursor.isNull(_cursorIndexOfValueAfterAdjustAmount20)) {
                    _tmpValueAfterAdjustAmount20 = null;
                } else {
                    _tmpValueAfterAdjustAmount20 = _cursor.getString(_cursorIndexOfValueAfterAdjustAmount20);
                }
                // The object carries every column, including bitmapPrint, so it can be passed to
                // update without losing stored data.
                _result = new TicketPrinted(_tmpId,_tmpGroupUser,_tmpGroup,_tmpNumberTicket,_tmpSymbolTicket,_tmpFormTicket,_tmpTypeTicket,_tmpInvoiceNo,_tmpMoney,_tmpDate,_tmpDateCancel,_tmpInvoiceIssuedDate,_tmpExitDay,_tmpStatus,_tmpBitmapPrint,_tmpNameCustomer,_tmpNameUnit,_tmpTotalPrice,_tmpOriginalTemplateCode,_tmpQuantity,_tmpPaymentStatus,_tmpBillModel,_tmpValueAfterAdjustAmount20);
            } else {
                // null here means no row has this invoice number, so callers need to check for it
                // before using the result.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // This is the same single-row read as getTicketPrintedByInvoiceNo, keyed on id instead. It
    // returns the first row whose id equals the argument, or null.
    @Override
    public TicketPrinted getTicketPrintedById(final long id) {
        final String _sql = "SELECT * FROM TICKET_PRINTED WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The id is bound as a long at argument index 1, the only placeholder in the query.
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfGroupUser = CursorUtil.getColumnIndexOrThrow(_cursor, "group_user");
            final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
            final int _cursorIndexOfNumberTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "numberTicket");
            final int _cursorIndexOfSymbolTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "symbolTicket");
            final int _cursorIndexOfFormTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "formTicket");
            final int _cursorIndexOfTypeTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "typeTicket");
            final int _cursorIndexOfInvoiceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceNo");
            final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfDateCancel = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCancel");
            final int _cursorIndexOfInvoiceIssuedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceIssuedDate");
            final int _cursorIndexOfExitDay = CursorUtil.getColumnIndexOrThrow(_cursor, "exit_day");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfBitmapPrint = CursorUtil.getColumnIndexOrThrow(_cursor, "bitmapPrint");
            final int _cursorIndexOfNameCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "nameCustomer");
            final int _cursorIndexOfNameUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "nameUnit");
            final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
            final int _cursorIndexOfOriginalTemplateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "originalTemplateCode");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentStatus");
            final int _cursorIndexOfBillModel = CursorUtil.getColumnIndexOrThrow(_cursor, "billModel");
            final int _cursorIndexOfValueAfterAdjustAmount20 = CursorUtil.getColumnIndexOrThrow(_cursor, "value_after_adjust_amount20");
            final TicketPrinted _result;
            // If no row has this id, the cursor is empty and moveToFirst returns false.
            if(_cursor.moveToFirst()) {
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
                final long _tmpGroup;
                _tmpGroup = _cursor.getLong(_cursorIndexOfGroup);
                final String _tmpNumberTicket;
                if (_cursor.isNull(_cursorIndexOfNumberTicket)) {
                    _tmpNumberTicket = null;
                } else {
                    _tmpNumberTicket = _cursor.getString(_cursorIndexOfNumberTicket);
                }
                final String _tmpSymbolTicket;
                if (_cursor.isNull(_cursorIndexOfSymbolTicket)) {
                    _tmpSymbolTicket = null;
                } else {
                    _tmpSymbolTicket = _cursor.getString(_cursorIndexOfSymbolTicket);
                }
                final String _tmpFormTicket;
                if (_cursor.isNull(_cursorIndexOfFormTicket)) {
                    _tmpFormTicket = null;
                } else {
                    _tmpFormTicket = _cursor.getString(_cursorIndexOfFormTicket);
                }
                final String _tmpTypeTicket;
                if (_cursor.isNull(_cursorIndexOfTypeTicket)) {
                    _tmpTypeTicket = null;
                } else {
                    _tmpTypeTicket = _cursor.getString(_cursorIndexOfTypeTicket);
                }
                final String _tmpInvoiceNo;
                if (_cursor.isNull(_cursorIndexOfInvoiceNo)) {
                    _tmpInvoiceNo = null;
                } else {
                    _tmpInvoiceNo = _cursor.getString(_cursorIndexOfInvoiceNo);
                }
                final String _tmpMoney;
                if (_cursor.isNull(_cursorIndexOfMoney)) {
                    _tmpMoney = null;
                } else {
                    _tmpMoney = _cursor.getString(_cursorIndexOfMoney);
                }
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                final String _tmpDateCancel;
                if (_cursor.isNull(_cursorIndexOfDateCancel)) {
                    _tmpDateCancel = null;
                } else {
                    _tmpDateCancel = _cursor.getString(_cursorIndexOfDateCancel);
                }
                final long _tmpInvoiceIssuedDate;
                _tmpInvoiceIssuedDate = _cursor.getLong(_cursorIndexOfInvoiceIssuedDate);
                final String _tmpExitDay;
                if (_cursor.isNull(_cursorIndexOfExitDay)) {
                    _tmpExitDay = null;
                } else {
                    _tmpExitDay = _cursor.getString(_cursorIndexOfExitDay);
                }
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                final String _tmpBitmapPrint;
                if (_cursor.isNull(_cursorIndexOfBitmapPrint)) {
                    _tmpBitmapPrint = null;
                } else {
                    _tmpBitmapPrint = _cursor.getString(_cursorIndexOfBitmapPrint);
                }
                final String _tmpNameCustomer;
                if (_cursor.isNull(_cursorIndexOfNameCustomer)) {
                    _tmpNameCustomer = null;
                } else {
                    _tmpNameCustomer = _cursor.getString(_cursorIndexOfNameCustomer);
                }
                final String _tmpNameUnit;
                if (_cursor.isNull(_cursorIndexOfNameUnit)) {
                    _tmpNameUnit = null;
                } else {
                    _tmpNameUnit = _cursor.getString(_cursorIndexOfNameUnit);
                }
                final String _tmpTotalPrice;
                if (_cursor.isNull(_cursorIndexOfTotalPrice)) {
                    _tmpTotalPrice = null;
                } else {
                    _tmpTotalPrice = _cursor.getString(_cursorIndexOfTotalPrice);
                }
                final String _tmpOriginalTemplateCode;
                if (_cursor.isNull(_cursorIndexOfOriginalTemplateCode)) {
                    _tmpOriginalTemplateCode = null;
                } else {
                    _tmpOriginalTemplateCode = _cursor.getString(_cursorIndexOfOriginalTemplateCode);
                }
                final String _tmpQuantity;
                if (_cursor.isNull(_cursorIndexOfQuantity)) {
                    _tmpQuantity = null;
                } else {
                    _tmpQuantity = _cursor.getString(_cursorIndexOfQuantity);
                }
                final String _tmpPaymentStatus;
                if (_cursor.isNull(_cursorIndexOfPaymentStatus)) {
                    _tmpPaymentStatus = null;
                } else {
                    _tmpPaymentStatus = _cursor.getString(_cursorIndexOfPaymentStatus);
                }
                final String _tmpBillModel;
                if (_cursor.isNull(_cursorIndexOfBillModel)) {
                    _tmpBillModel = null;
                } else {
                    _tmpBillModel = _cursor.getString(_cursorIndexOfBillModel);
                }
                final String _tmpValueAfterAdjustAmount20;
                if (_cursor.isNull(_cursorIndexOfValueAfterAdjustAmount20)) {
                    _tmpValueAfterAdjustAmount20 = null;
                } else {
                    _tmpValueAfterAdjustAmount20 = _cursor.getString(_cursorIndexOfValueAfterAdjustAmount20);
                }
                // Column values pass into the constructor unchanged, with NULL text columns mapped
                // to null Strings.
                _result = new TicketPrinted(_tmpId,_tmpGroupUser,_tmpGroup,_tmpNumberTicket,_tmpSymbolTicket,_tmpFormTicket,_tmpTypeTicket,_tmpInvoiceNo,_tmpMoney,_tmpDate,_tmpDateCancel,_tmpInvoiceIssuedDate,_tmpExitDay,_tmpStatus,_tmpBitmapPrint,_tmpNameCustomer,_tmpNameUnit,_tmpTotalPrice,_tmpOriginalTemplateCode,_tmpQuantity,_tmpPaymentStatus,_tmpBillModel,_tmpValueAfterAdjustAmount20);
            } else {
                // null is returned when no row has this id, for example one that was deleted or
                // never inserted.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // No TypeConverter classes are needed, because every column maps directly to Long, long, int
    // or String. The list returned is the shared empty list from Collections and cannot be
    // modified.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
