/*
 * Declares the app's Room database, with nine entity tables and one abstract DAO accessor for
 * each. Room generates the concrete class, so every query and write goes through these accessors,
 * which AppDbHelper wraps. The version number and entity list together define the on-device schema
 * Room checks when the database opens.
 */
package com.galvedex.printer.data.local.db

import androidx.room.Database
import androidx.room.RoomDatabase

import com.galvedex.printer.data.local.db.dao.AddInforDao
import com.galvedex.printer.data.local.db.dao.BillDetailDao
import com.galvedex.printer.data.local.db.dao.BillInforDao
import com.galvedex.printer.data.local.db.dao.CustomerInforDao
import com.galvedex.printer.data.local.db.dao.QrCodeInfoDao
import com.galvedex.printer.data.local.db.dao.ScanTicketInfoDao
import com.galvedex.printer.data.local.db.dao.SetupViewTicketDao
import com.galvedex.printer.data.local.db.dao.ShowPrintDao
import com.galvedex.printer.data.local.db.dao.TicketPrintedDao
import com.galvedex.printer.data.local.db.model.AddInfor
import com.galvedex.printer.data.local.db.model.BillDetail
import com.galvedex.printer.data.local.db.model.BillInfor
import com.galvedex.printer.data.local.db.model.CustomerInfor
import com.galvedex.printer.data.local.db.model.QrCodeInfor
import com.galvedex.printer.data.local.db.model.ScanTicketInfor
import com.galvedex.printer.data.local.db.model.SetupViewTicket
import com.galvedex.printer.data.local.db.model.ShowPrint
import com.galvedex.printer.data.local.db.model.TicketPrinted

/**
 * Any change to an entity's columns needs this version raised, plus a migration or fallback
 * wherever the database is built. exportSchema = false means Room writes no schema JSON, so there
 * is no stored history to diff migrations against.
 */
@Database(
    entities = [
        AddInfor::class, BillDetail::class, BillInfor::class,
        CustomerInfor::class, ScanTicketInfor::class, SetupViewTicket::class, ShowPrint::class,
        TicketPrinted::class, QrCodeInfor::class
    ], version = 54, exportSchema = false
)
/**
 * Each accessor returns the Room-generated DAO for one entity, and AppDbHelper reaches each table
 * only through these calls.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun addInforDao(): AddInforDao
    abstract fun billDetailDao(): BillDetailDao
    abstract fun billInforDao(): BillInforDao
    abstract fun customerInforDao(): CustomerInforDao
    abstract fun ticketPrintedDao(): TicketPrintedDao
    abstract fun setupViewTicketDao(): SetupViewTicketDao
    abstract fun showPrintDao(): ShowPrintDao
    abstract fun scanTicketInfoDao(): ScanTicketInfoDao
    abstract fun qrCodeInfoDao(): QrCodeInfoDao

}
