/*
 * Opens the SQLite file through a RoomOpenHelper whose delegate creates, drops and validates the
 * nine tables, and gives each DAO a reference to this database. createOpenHelper supplies the
 * connection. A new file gets createAllTables and then the onCreate callbacks. An older file goes
 * through migrations wrapped by onPreMigrate and onPostMigrate. onValidateSchema compares the real
 * tables with the expected ones and blocks the open on a mismatch. The same nine table names
 * appear in the create, drop, validate, invalidation-tracker and clear steps, so adding or
 * renaming a table means changing all five.
 */
package com.galvedex.printer.data.local.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.galvedex.printer.data.local.db.dao.AddInforDao;
import com.galvedex.printer.data.local.db.dao.AddInforDao_Impl;
import com.galvedex.printer.data.local.db.dao.BillDetailDao;
import com.galvedex.printer.data.local.db.dao.BillDetailDao_Impl;
import com.galvedex.printer.data.local.db.dao.BillInforDao;
import com.galvedex.printer.data.local.db.dao.BillInforDao_Impl;
import com.galvedex.printer.data.local.db.dao.CustomerInforDao;
import com.galvedex.printer.data.local.db.dao.CustomerInforDao_Impl;
import com.galvedex.printer.data.local.db.dao.QrCodeInfoDao;
import com.galvedex.printer.data.local.db.dao.QrCodeInfoDao_Impl;
import com.galvedex.printer.data.local.db.dao.ScanTicketInfoDao;
import com.galvedex.printer.data.local.db.dao.ScanTicketInfoDao_Impl;
import com.galvedex.printer.data.local.db.dao.SetupViewTicketDao;
import com.galvedex.printer.data.local.db.dao.SetupViewTicketDao_Impl;
import com.galvedex.printer.data.local.db.dao.ShowPrintDao;
import com.galvedex.printer.data.local.db.dao.ShowPrintDao_Impl;
import com.galvedex.printer.data.local.db.dao.TicketPrintedDao;
import com.galvedex.printer.data.local.db.dao.TicketPrintedDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of AppDatabase: nine tables at schema version 54.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is set at most once by its accessor inside synchronized(this).
  // Being volatile lets the accessor's unlocked null check see a fully built DAO without taking
  // the lock.
  private volatile AddInforDao _addInforDao;

  private volatile BillDetailDao _billDetailDao;

  private volatile BillInforDao _billInforDao;

  private volatile CustomerInforDao _customerInforDao;

  private volatile TicketPrintedDao _ticketPrintedDao;

  private volatile SetupViewTicketDao _setupViewTicketDao;

  private volatile ShowPrintDao _showPrintDao;

  private volatile ScanTicketInfoDao _scanTicketInfoDao;

  private volatile QrCodeInfoDao _qrCodeInfoDao;

  // Room calls this when the database is first needed. It wraps the schema logic below in a
  // RoomOpenHelper callback and lets the configured factory build the real SQLite helper, so the
  // file name and the factory both come from the builder's configuration.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version 54 is written into the file. Room uses createAllTables only for a new file; a
    // file at a lower version goes through migrations up to 54 instead.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(54) {
      // Runs only for a new, empty file. Column types and NOT NULL flags here must match
      // onValidateSchema exactly; for example, customFields is TEXT NOT NULL here and is expected
      // with notNull true there.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // INTEGER PRIMARY KEY AUTOINCREMENT makes id the rowid and stops SQLite from reusing the
        // ids of deleted rows. id is not declared NOT NULL, which is why validation expects
        // notNull false for every id. The column group must stay backquoted because GROUP is an
        // SQL keyword.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `addinfor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `groupUser` TEXT, `group` INTEGER, `customFields` TEXT NOT NULL)");
        // has_code is the only NOT NULL column in BILL_DETAIL. Amounts, prices and tax values are
        // TEXT, so ORDER BY on them compares strings and puts '10' before '9'.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BILL_DETAIL` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `group_user` TEXT, `group` INTEGER, `property` TEXT, `merchandise` TEXT, `code_merchandise` TEXT, `type_ticket` TEXT, `calc_unit` TEXT, `amount` TEXT, `price_unit` TEXT, `tax` TEXT, `tax_money` TEXT, `total_money_after_tax` TEXT, `has_code` INTEGER NOT NULL, `value_after_adjust_amount20` TEXT, `name_of_bill` TEXT)");
        // id_remote is NOT NULL, so every BILL_INFOR insert needs a value for it; printCode is a
        // nullable INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BILL_INFOR` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `group_user` TEXT, `group` INTEGER, `id_remote` TEXT NOT NULL, `printCode` INTEGER, `name_company` TEXT, `address` TEXT, `payment_type` TEXT, `money_type` TEXT, `invoice_form` TEXT, `invoice_form_print` TEXT, `invoice_symbol` TEXT, `date` TEXT, `company_phone_number` TEXT, `tax_policy` TEXT, `adjust_ratio` TEXT)");
        // Every data column of customerinfor may be null, including buyNotReciver, which is stored
        // as INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `customerinfor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `groupUser` TEXT, `buyNotReciver` INTEGER, `name` TEXT, `legalName` TEXT, `address` TEXT, `taxCode` TEXT, `buyerCode` TEXT, `buyerBirthDay` TEXT, `phoneNumber` TEXT, `email` TEXT, `typePaper` TEXT, `idNo` TEXT, `bankName` TEXT, `bankAccount` TEXT, `contractNo` TEXT, `postalCode` TEXT)");
        // SCAN_TICKET is the only table here without a group column. Its paymentStatus is INTEGER,
        // while TICKET_PRINTED stores a column of the same name as TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SCAN_TICKET` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `group_user` TEXT, `type_ticket` TEXT, `invoino` TEXT, `status` INTEGER, `remain_scan` TEXT, `price_ticket` TEXT, `time_scan` TEXT, `paymentStatus` INTEGER)");
        // The settings live in one nullable TEXT column, invoiceTicketDynamic. No unique
        // constraint limits the table to one row per groupUser.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `setupviewticket` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `groupUser` TEXT, `group` INTEGER, `invoiceTicketDynamic` TEXT)");
        // showprint has five NOT NULL columns: time, existTicket, buyedTicket, typeTicket and
        // position. An insert that leaves any of them null fails with a constraint error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `showprint` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `group` INTEGER, `userName` TEXT, `time` TEXT NOT NULL, `existTicket` INTEGER NOT NULL, `buyedTicket` INTEGER NOT NULL, `typeTicket` TEXT NOT NULL, `quantity` TEXT, `priceTicket` TEXT, `position` INTEGER NOT NULL)");
        // TICKET_PRINTED is the widest table at 23 columns and the strictest. Apart from id, only
        // dateCancel, bitmapPrint, nameCustomer, nameUnit, quantity, paymentStatus and
        // value_after_adjust_amount20 may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TICKET_PRINTED` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `group_user` TEXT NOT NULL, `group` INTEGER NOT NULL, `numberTicket` TEXT NOT NULL, `symbolTicket` TEXT NOT NULL, `formTicket` TEXT NOT NULL, `typeTicket` TEXT NOT NULL, `invoiceNo` TEXT NOT NULL, `money` TEXT NOT NULL, `date` TEXT NOT NULL, `dateCancel` TEXT, `invoiceIssuedDate` INTEGER NOT NULL, `exit_day` TEXT NOT NULL, `status` INTEGER NOT NULL, `bitmapPrint` TEXT, `nameCustomer` TEXT, `nameUnit` TEXT, `totalPrice` TEXT NOT NULL, `originalTemplateCode` TEXT NOT NULL, `quantity` TEXT, `paymentStatus` TEXT, `billModel` TEXT NOT NULL, `value_after_adjust_amount20` TEXT)");
        // All six data columns of QR_CODE_INFOR are nullable; is_create is INTEGER, and the total
        // and the two date bounds are TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QR_CODE_INFOR` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `group_user` TEXT, `group` INTEGER, `is_create` INTEGER, `total_qrcode` TEXT, `start_date_qrcode` TEXT, `end_date_qrcode` TEXT)");
        // Room's bookkeeping table is not in the drop, clear or tracker lists, so it survives
        // clearAllTables and dropAllTables and is never observed.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores this schema's identity hash in the single fixed-key row. INSERT OR REPLACE
        // overwrites an existing row instead of failing on the key. On later opens, RoomOpenHelper
        // compares the stored hash with the one passed to it below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5a212edbffe1c6a6bfabbcda78f195bd')");
      }

      // Room calls this for a destructive migration. It drops the nine data tables and then
      // notifies the builder's callbacks of the data loss, and createAllTables rebuilds the tables
      // afterwards.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS keeps the drop from failing when a table is already missing, for example in a
        // partly built file.
        _db.execSQL("DROP TABLE IF EXISTS `addinfor`");
        _db.execSQL("DROP TABLE IF EXISTS `BILL_DETAIL`");
        _db.execSQL("DROP TABLE IF EXISTS `BILL_INFOR`");
        _db.execSQL("DROP TABLE IF EXISTS `customerinfor`");
        _db.execSQL("DROP TABLE IF EXISTS `SCAN_TICKET`");
        _db.execSQL("DROP TABLE IF EXISTS `setupviewticket`");
        _db.execSQL("DROP TABLE IF EXISTS `showprint`");
        _db.execSQL("DROP TABLE IF EXISTS `TICKET_PRINTED`");
        _db.execSQL("DROP TABLE IF EXISTS `QR_CODE_INFOR`");
        // The null check covers the case where no callback list was supplied. The size is read
        // once, and the callbacks run in the order they were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file, so the callbacks see empty tables and may
      // seed rows.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Called when the connection opens, after any creation or migration. mDatabase must be set
      // and the invalidation tracker set up before the user callbacks run, so any query a callback
      // makes uses this connection and is tracked.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // Prepares the tracker on this connection; without it, observed queries on the nine tables
        // would not be refreshed after writes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step and removes FTS sync triggers, so migrations can alter the
      // tables without leftover triggers firing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is restored after migration, which matches the empty shadow-table map in
      // createInvalidationTracker.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // For each table, in createAllTables order, builds the expected TableInfo from the entity
      // definitions and compares it with what TableInfo.read finds in the file. The first mismatch
      // returns an invalid result with an Expected/Found message, and Room refuses to open the
      // database with that text.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity is the table's column count, here 4. TableInfo equality compares
        // the column maps by key, so insertion order does not matter.
        final HashMap<String, TableInfo.Column> _columnsAddInfor = new HashMap<String, TableInfo.Column>(4);
        // The Column arguments are name, SQL type, notNull, primary-key position and default
        // value. Position 1 marks id as the first and only key column, 0 means the column is not
        // part of the key, and null means there is no DEFAULT clause.
        _columnsAddInfor.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddInfor.put("groupUser", new TableInfo.Column("groupUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddInfor.put("group", new TableInfo.Column("group", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull true mirrors TEXT NOT NULL in createAllTables. If only one side changes,
        // validation fails and customFields shows differently under Expected and Found.
        _columnsAddInfor.put("customFields", new TableInfo.Column("customFields", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected foreign-key and index sets are empty, so an index or foreign key present in
        // the file makes the read layout differ and fails the check.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddInfor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAddInfor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAddInfor = new TableInfo("addinfor", _columnsAddInfor, _foreignKeysAddInfor, _indicesAddInfor);
        // Reads the real column, key and index layout from the open file; a missing table reads as
        // having no columns and so fails the comparison.
        final TableInfo _existingAddInfor = TableInfo.read(_db, "addinfor");
        if (! _infoAddInfor.equals(_existingAddInfor)) {
          // The message names the table and its entity class and then prints both layouts, so a
          // mismatch can be traced to one entity.
          return new RoomOpenHelper.ValidationResult(false, "addinfor(com.galvedex.printer.data.local.db.model.AddInfor).\n"
                  + " Expected:\n" + _infoAddInfor + "\n"
                  + " Found:\n" + _existingAddInfor);
        }
        // BILL_DETAIL has 16 columns, and only has_code is notNull, matching its INTEGER NOT NULL
        // declaration.
        final HashMap<String, TableInfo.Column> _columnsBillDetail = new HashMap<String, TableInfo.Column>(16);
        _columnsBillDetail.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillDetail.put("group_user", new TableInfo.Column("group_user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillDetail.put("group", new TableInfo.Column("group", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillDetail.put("property", new TableInfo.Column("property", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillDetail.put("merchandise", new TableInfo.Column("merchandise", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillDetail.put("code_merchandise", new TableInfo.Column("code_merchandise", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillDetail.put("type_ticket", new TableInfo.Column("type_ticket", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillDetail.put("calc_unit", new TableInfo.Column("calc_unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillDetail.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillDetail.put("price_unit", new TableInfo.Column("price_unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillDetail.put("tax", new TableInfo.Column("tax", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillDetail.put("tax_money", new TableInfo.Column("tax_money", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillDetail.put("total_money_after_tax", new TableInfo.Column("total_money_after_tax", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillDetail.put("has_code", new TableInfo.Column("has_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillDetail.put("value_after_adjust_amount20", new TableInfo.Column("value_after_adjust_amount20", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillDetail.put("name_of_bill", new TableInfo.Column("name_of_bill", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBillDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBillDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBillDetail = new TableInfo("BILL_DETAIL", _columnsBillDetail, _foreignKeysBillDetail, _indicesBillDetail);
        final TableInfo _existingBillDetail = TableInfo.read(_db, "BILL_DETAIL");
        if (! _infoBillDetail.equals(_existingBillDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "BILL_DETAIL(com.galvedex.printer.data.local.db.model.BillDetail).\n"
                  + " Expected:\n" + _infoBillDetail + "\n"
                  + " Found:\n" + _existingBillDetail);
        }
        // BILL_INFOR also has 16 columns. id_remote is its only notNull column, so a file where
        // id_remote lacks NOT NULL fails here.
        final HashMap<String, TableInfo.Column> _columnsBillInfor = new HashMap<String, TableInfo.Column>(16);
        _columnsBillInfor.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillInfor.put("group_user", new TableInfo.Column("group_user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillInfor.put("group", new TableInfo.Column("group", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillInfor.put("id_remote", new TableInfo.Column("id_remote", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillInfor.put("printCode", new TableInfo.Column("printCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillInfor.put("name_company", new TableInfo.Column("name_company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillInfor.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillInfor.put("payment_type", new TableInfo.Column("payment_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillInfor.put("money_type", new TableInfo.Column("money_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillInfor.put("invoice_form", new TableInfo.Column("invoice_form", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillInfor.put("invoice_form_print", new TableInfo.Column("invoice_form_print", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillInfor.put("invoice_symbol", new TableInfo.Column("invoice_symbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillInfor.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillInfor.put("company_phone_number", new TableInfo.Column("company_phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillInfor.put("tax_policy", new TableInfo.Column("tax_policy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillInfor.put("adjust_ratio", new TableInfo.Column("adjust_ratio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBillInfor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBillInfor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBillInfor = new TableInfo("BILL_INFOR", _columnsBillInfor, _foreignKeysBillInfor, _indicesBillInfor);
        final TableInfo _existingBillInfor = TableInfo.read(_db, "BILL_INFOR");
        if (! _infoBillInfor.equals(_existingBillInfor)) {
          return new RoomOpenHelper.ValidationResult(false, "BILL_INFOR(com.galvedex.printer.data.local.db.model.BillInfor).\n"
                  + " Expected:\n" + _infoBillInfor + "\n"
                  + " Found:\n" + _existingBillInfor);
        }
        // customerinfor has 17 columns, none of them notNull.
        final HashMap<String, TableInfo.Column> _columnsCustomerInfor = new HashMap<String, TableInfo.Column>(17);
        _columnsCustomerInfor.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerInfor.put("groupUser", new TableInfo.Column("groupUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerInfor.put("buyNotReciver", new TableInfo.Column("buyNotReciver", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerInfor.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerInfor.put("legalName", new TableInfo.Column("legalName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerInfor.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerInfor.put("taxCode", new TableInfo.Column("taxCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerInfor.put("buyerCode", new TableInfo.Column("buyerCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerInfor.put("buyerBirthDay", new TableInfo.Column("buyerBirthDay", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerInfor.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerInfor.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerInfor.put("typePaper", new TableInfo.Column("typePaper", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerInfor.put("idNo", new TableInfo.Column("idNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerInfor.put("bankName", new TableInfo.Column("bankName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerInfor.put("bankAccount", new TableInfo.Column("bankAccount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerInfor.put("contractNo", new TableInfo.Column("contractNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerInfor.put("postalCode", new TableInfo.Column("postalCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomerInfor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomerInfor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomerInfor = new TableInfo("customerinfor", _columnsCustomerInfor, _foreignKeysCustomerInfor, _indicesCustomerInfor);
        final TableInfo _existingCustomerInfor = TableInfo.read(_db, "customerinfor");
        if (! _infoCustomerInfor.equals(_existingCustomerInfor)) {
          return new RoomOpenHelper.ValidationResult(false, "customerinfor(com.galvedex.printer.data.local.db.model.CustomerInfor).\n"
                  + " Expected:\n" + _infoCustomerInfor + "\n"
                  + " Found:\n" + _existingCustomerInfor);
        }
        // SCAN_TICKET has 9 columns, none notNull; paymentStatus is expected as INTEGER here.
        final HashMap<String, TableInfo.Column> _columnsScanTicketInfor = new HashMap<String, TableInfo.Column>(9);
        _columnsScanTicketInfor.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanTicketInfor.put("group_user", new TableInfo.Column("group_user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanTicketInfor.put("type_ticket", new TableInfo.Column("type_ticket", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanTicketInfor.put("invoino", new TableInfo.Column("invoino", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanTicketInfor.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanTicketInfor.put("remain_scan", new TableInfo.Column("remain_scan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanTicketInfor.put("price_ticket", new TableInfo.Column("price_ticket", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanTicketInfor.put("time_scan", new TableInfo.Column("time_scan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanTicketInfor.put("paymentStatus", new TableInfo.Column("paymentStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScanTicketInfor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScanTicketInfor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScanTicketInfor = new TableInfo("SCAN_TICKET", _columnsScanTicketInfor, _foreignKeysScanTicketInfor, _indicesScanTicketInfor);
        final TableInfo _existingScanTicketInfor = TableInfo.read(_db, "SCAN_TICKET");
        if (! _infoScanTicketInfor.equals(_existingScanTicketInfor)) {
          return new RoomOpenHelper.ValidationResult(false, "SCAN_TICKET(com.galvedex.printer.data.local.db.model.ScanTicketInfor).\n"
                  + " Expected:\n" + _infoScanTicketInfor + "\n"
                  + " Found:\n" + _existingScanTicketInfor);
        }
        // setupviewticket has 4 columns, none notNull; unlike addinfor, its last TEXT column may
        // be null.
        final HashMap<String, TableInfo.Column> _columnsSetupViewTicket = new HashMap<String, TableInfo.Column>(4);
        _columnsSetupViewTicket.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetupViewTicket.put("groupUser", new TableInfo.Column("groupUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetupViewTicket.put("group", new TableInfo.Column("group", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetupViewTicket.put("invoiceTicketDynamic", new TableInfo.Column("invoiceTicketDynamic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSetupViewTicket = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSetupViewTicket = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSetupViewTicket = new TableInfo("setupviewticket", _columnsSetupViewTicket, _foreignKeysSetupViewTicket, _indicesSetupViewTicket);
        final TableInfo _existingSetupViewTicket = TableInfo.read(_db, "setupviewticket");
        if (! _infoSetupViewTicket.equals(_existingSetupViewTicket)) {
          return new RoomOpenHelper.ValidationResult(false, "setupviewticket(com.galvedex.printer.data.local.db.model.SetupViewTicket).\n"
                  + " Expected:\n" + _infoSetupViewTicket + "\n"
                  + " Found:\n" + _existingSetupViewTicket);
        }
        // showprint has 10 columns. Its notNull flags must stay in step with the five NOT NULL
        // declarations in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsShowPrint = new HashMap<String, TableInfo.Column>(10);
        _columnsShowPrint.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowPrint.put("group", new TableInfo.Column("group", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowPrint.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowPrint.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowPrint.put("existTicket", new TableInfo.Column("existTicket", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowPrint.put("buyedTicket", new TableInfo.Column("buyedTicket", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowPrint.put("typeTicket", new TableInfo.Column("typeTicket", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowPrint.put("quantity", new TableInfo.Column("quantity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowPrint.put("priceTicket", new TableInfo.Column("priceTicket", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowPrint.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShowPrint = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShowPrint = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShowPrint = new TableInfo("showprint", _columnsShowPrint, _foreignKeysShowPrint, _indicesShowPrint);
        final TableInfo _existingShowPrint = TableInfo.read(_db, "showprint");
        if (! _infoShowPrint.equals(_existingShowPrint)) {
          return new RoomOpenHelper.ValidationResult(false, "showprint(com.galvedex.printer.data.local.db.model.ShowPrint).\n"
                  + " Expected:\n" + _infoShowPrint + "\n"
                  + " Found:\n" + _existingShowPrint);
        }
        // TICKET_PRINTED has 23 columns, hence the capacity of 23. group_user and group are
        // notNull here, although they are nullable in every other table that has them.
        final HashMap<String, TableInfo.Column> _columnsTicketPrinted = new HashMap<String, TableInfo.Column>(23);
        _columnsTicketPrinted.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketPrinted.put("group_user", new TableInfo.Column("group_user", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketPrinted.put("group", new TableInfo.Column("group", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketPrinted.put("numberTicket", new TableInfo.Column("numberTicket", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketPrinted.put("symbolTicket", new TableInfo.Column("symbolTicket", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketPrinted.put("formTicket", new TableInfo.Column("formTicket", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketPrinted.put("typeTicket", new TableInfo.Column("typeTicket", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketPrinted.put("invoiceNo", new TableInfo.Column("invoiceNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketPrinted.put("money", new TableInfo.Column("money", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketPrinted.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketPrinted.put("dateCancel", new TableInfo.Column("dateCancel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // invoiceIssuedDate and status are the two INTEGER notNull columns; date and exit_day are
        // also notNull but are TEXT.
        _columnsTicketPrinted.put("invoiceIssuedDate", new TableInfo.Column("invoiceIssuedDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketPrinted.put("exit_day", new TableInfo.Column("exit_day", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketPrinted.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketPrinted.put("bitmapPrint", new TableInfo.Column("bitmapPrint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketPrinted.put("nameCustomer", new TableInfo.Column("nameCustomer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketPrinted.put("nameUnit", new TableInfo.Column("nameUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketPrinted.put("totalPrice", new TableInfo.Column("totalPrice", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketPrinted.put("originalTemplateCode", new TableInfo.Column("originalTemplateCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketPrinted.put("quantity", new TableInfo.Column("quantity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketPrinted.put("paymentStatus", new TableInfo.Column("paymentStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketPrinted.put("billModel", new TableInfo.Column("billModel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketPrinted.put("value_after_adjust_amount20", new TableInfo.Column("value_after_adjust_amount20", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTicketPrinted = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTicketPrinted = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTicketPrinted = new TableInfo("TICKET_PRINTED", _columnsTicketPrinted, _foreignKeysTicketPrinted, _indicesTicketPrinted);
        final TableInfo _existingTicketPrinted = TableInfo.read(_db, "TICKET_PRINTED");
        if (! _infoTicketPrinted.equals(_existingTicketPrinted)) {
          return new RoomOpenHelper.ValidationResult(false, "TICKET_PRINTED(com.galvedex.printer.data.local.db.model.TicketPrinted).\n"
                  + " Expected:\n" + _infoTicketPrinted + "\n"
                  + " Found:\n" + _existingTicketPrinted);
        }
        // QR_CODE_INFOR is checked last: 7 columns, none notNull.
        final HashMap<String, TableInfo.Column> _columnsQrCodeInfor = new HashMap<String, TableInfo.Column>(7);
        _columnsQrCodeInfor.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrCodeInfor.put("group_user", new TableInfo.Column("group_user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrCodeInfor.put("group", new TableInfo.Column("group", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrCodeInfor.put("is_create", new TableInfo.Column("is_create", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrCodeInfor.put("total_qrcode", new TableInfo.Column("total_qrcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrCodeInfor.put("start_date_qrcode", new TableInfo.Column("start_date_qrcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrCodeInfor.put("end_date_qrcode", new TableInfo.Column("end_date_qrcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQrCodeInfor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQrCodeInfor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQrCodeInfor = new TableInfo("QR_CODE_INFOR", _columnsQrCodeInfor, _foreignKeysQrCodeInfor, _indicesQrCodeInfor);
        final TableInfo _existingQrCodeInfor = TableInfo.read(_db, "QR_CODE_INFOR");
        if (! _infoQrCodeInfor.equals(_existingQrCodeInfor)) {
          return new RoomOpenHelper.ValidationResult(false, "QR_CODE_INFOR(com.galvedex.printer.data.local.db.model.QrCodeInfor).\n"
                  + " Expected:\n" + _infoQrCodeInfor + "\n"
                  + " Found:\n" + _existingQrCodeInfor);
        }
        // Reached only when all nine tables match; a valid result with no message lets the open
        // continue.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5a212edbffe1c6a6bfabbcda78f195bd", "099ff38aa775fb04316c3ed1453218f2");
    // The context, the file name and the callback built above go into the helper configuration.
    // The context and the name come from the builder's settings.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Uses whatever SQLite helper factory the builder was given, so the storage layer can be
    // swapped without touching this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Tells the tracker which tables to watch, so observable queries rerun after writes. The two
  // empty maps mean there are no FTS shadow tables and no views.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match createAllTables exactly. A table left out here would never trigger a
    // refresh of the queries that read it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "addinfor","BILL_DETAIL","BILL_INFOR","customerinfor","SCAN_TICKET","setupviewticket","showprint","TICKET_PRINTED","QR_CODE_INFOR");
  }

  // Deletes every row of the nine tables in one transaction and then compacts the file. The table
  // structure and the identity-hash row stay in place.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes and VACUUM can take a while.
    super.assertNotMainThread();
    // Getting the writable database may open or create the file here, running the open callbacks
    // above on first access.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Using the database's own beginTransaction rather than _db's lets Room keep its
      // invalidation tracker in step, so observers see the tables emptied.
      super.beginTransaction();
      // No foreign keys are declared, so the delete order has no effect on constraint checks.
      _db.execSQL("DELETE FROM `addinfor`");
      _db.execSQL("DELETE FROM `BILL_DETAIL`");
      _db.execSQL("DELETE FROM `BILL_INFOR`");
      _db.execSQL("DELETE FROM `customerinfor`");
      _db.execSQL("DELETE FROM `SCAN_TICKET`");
      _db.execSQL("DELETE FROM `setupviewticket`");
      _db.execSQL("DELETE FROM `showprint`");
      _db.execSQL("DELETE FROM `TICKET_PRINTED`");
      _db.execSQL("DELETE FROM `QR_CODE_INFOR`");
      // Without this mark, endTransaction rolls back, so an exception in any DELETE leaves all
      // nine tables untouched.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits or rolls back. The checkpoint and VACUUM after it run either way
      // because they sit in finally.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main file so that VACUUM can reclaim
      // the freed pages. The cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so the step is skipped when the caller still
      // holds an outer transaction around clearAllTables.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation declares. Room uses the
  // map to check that every required converter was supplied to the builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AddInforDao.class, AddInforDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BillDetailDao.class, BillDetailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BillInforDao.class, BillInforDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomerInforDao.class, CustomerInforDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TicketPrintedDao.class, TicketPrintedDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SetupViewTicketDao.class, SetupViewTicketDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShowPrintDao.class, ShowPrintDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScanTicketInfoDao.class, ScanTicketInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QrCodeInfoDao.class, QrCodeInfoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration spec classes are required, so the set is always empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so Room applies no automatic migrations to this database.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Double-checked lazy creation. The first read skips the lock once the DAO exists. Inside the
  // lock the null check repeats because another thread may have built the DAO while this one
  // waited, so each database instance ends up with one AddInforDao.
  @Override
  public AddInforDao addInforDao() {
    if (_addInforDao != null) {
      return _addInforDao;
    } else {
      synchronized(this) {
        if(_addInforDao == null) {
          _addInforDao = new AddInforDao_Impl(this);
        }
        return _addInforDao;
      }
    }
  }

  // Same pattern for BillDetailDao, which is constructed with this database as its only argument.
  @Override
  public BillDetailDao billDetailDao() {
    if (_billDetailDao != null) {
      return _billDetailDao;
    } else {
      synchronized(this) {
        if(_billDetailDao == null) {
          _billDetailDao = new BillDetailDao_Impl(this);
        }
        return _billDetailDao;
      }
    }
  }

  // All nine accessors lock on this same object, so first-time creation of different DAOs on two
  // threads is serialized briefly.
  @Override
  public BillInforDao billInforDao() {
    if (_billInforDao != null) {
      return _billInforDao;
    } else {
      synchronized(this) {
        if(_billInforDao == null) {
          _billInforDao = new BillInforDao_Impl(this);
        }
        return _billInforDao;
      }
    }
  }

  // After the first call the cached CustomerInforDao is returned. Callers may keep the reference
  // because it never changes for this database instance.
  @Override
  public CustomerInforDao customerInforDao() {
    if (_customerInforDao != null) {
      return _customerInforDao;
    } else {
      synchronized(this) {
        if(_customerInforDao == null) {
          _customerInforDao = new CustomerInforDao_Impl(this);
        }
        return _customerInforDao;
      }
    }
  }

  // TicketPrintedDao is built on first use rather than when the database opens, so DAOs that are
  // never asked for are never constructed.
  @Override
  public TicketPrintedDao ticketPrintedDao() {
    if (_ticketPrintedDao != null) {
      return _ticketPrintedDao;
    } else {
      synchronized(this) {
        if(_ticketPrintedDao == null) {
          _ticketPrintedDao = new TicketPrintedDao_Impl(this);
        }
        return _ticketPrintedDao;
      }
    }
  }

  // The return inside the synchronized block reads the field after any assignment, so the accessor
  // never returns null.
  @Override
  public SetupViewTicketDao setupViewTicketDao() {
    if (_setupViewTicketDao != null) {
      return _setupViewTicketDao;
    } else {
      synchronized(this) {
        if(_setupViewTicketDao == null) {
          _setupViewTicketDao = new SetupViewTicketDao_Impl(this);
        }
        return _setupViewTicketDao;
      }
    }
  }

  // Once the field is set, the unlocked read returns it without entering synchronized again.
  @Override
  public ShowPrintDao showPrintDao() {
    if (_showPrintDao != null) {
      return _showPrintDao;
    } else {
      synchronized(this) {
        if(_showPrintDao == null) {
          _showPrintDao = new ShowPrintDao_Impl(this);
        }
        return _showPrintDao;
      }
    }
  }

  // Follows the same create-once rule as the other accessors.
  @Override
  public ScanTicketInfoDao scanTicketInfoDao() {
    if (_scanTicketInfoDao != null) {
      return _scanTicketInfoDao;
    } else {
      synchronized(this) {
        if(_scanTicketInfoDao == null) {
          _scanTicketInfoDao = new ScanTicketInfoDao_Impl(this);
        }
        return _scanTicketInfoDao;
      }
    }
  }

  // This is the last of the nine accessors. Adding an entity needs a field, an accessor like this
  // one, and an entry in getRequiredTypeConverters, besides the five table lists above.
  @Override
  public QrCodeInfoDao qrCodeInfoDao() {
    if (_qrCodeInfoDao != null) {
      return _qrCodeInfoDao;
    } else {
      synchronized(this) {
        if(_qrCodeInfoDao == null) {
          _qrCodeInfoDao = new QrCodeInfoDao_Impl(this);
        }
        return _qrCodeInfoDao;
      }
    }
  }
}
