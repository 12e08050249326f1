/*
 * Implements DbHelper as a pass-through over AppDatabase: each method fetches one DAO from the
 * injected database, forwards its arguments unchanged and returns the DAO's result. It adds no
 * caching, validation or transactions, so ordering and atomicity across tables are left to
 * callers. Being a @Singleton with an @Inject constructor, a single instance is shared through the
 * dependency graph. Most writes are suspend functions, while all readers but one and several
 * column updates are plain functions that block the calling thread.
 */
package com.galvedex.printer.data.local.db

import com.galvedex.printer.data.local.db.model.AddInfor
import com.galvedex.printer.data.local.db.model.BillDetail
import com.galvedex.printer.data.local.db.model.BillInfor
import com.galvedex.printer.data.local.db.model.CustomerInfor
import com.galvedex.printer.data.local.db.model.QrCodeInfor
import com.galvedex.printer.data.local.db.model.ScanTicketInfor
import com.galvedex.printer.data.local.db.model.SetupViewTicket
import com.galvedex.printer.data.local.db.model.ShowPrint
import com.galvedex.printer.data.local.db.model.TicketPrinted
import com.galvedex.printer.data.remote.model.CustomField

import javax.inject.Inject
import javax.inject.Singleton

/**
 * mAppDatabase is a public val, so other code can reach the DAOs directly and bypass these
 * wrappers. Every method asks the database for its DAO on each call rather than holding one.
 */
@Singleton
class AppDbHelper @Inject constructor(
    val mAppDatabase: AppDatabase
) : DbHelper {
    override suspend fun saveCustomerInfor(customerInfor: CustomerInfor): Long {
        return mAppDatabase.customerInforDao().insert(customerInfor)
    }

    override suspend fun saveBillInfor(billInfor: BillInfor): Long {
        return mAppDatabase.billInforDao().insert(billInfor)
    }

    override suspend fun saveAddInfor(addInfor: AddInfor): Long {
        return mAppDatabase.addInforDao().insert(addInfor)
    }


    override suspend fun saveBillDetail(billDetail: BillDetail): Long {
        return mAppDatabase.billDetailDao().insert(billDetail)
    }

    override suspend fun saveQrCodeInfo(qrCodeInfor: QrCodeInfor): Long {
        return mAppDatabase.qrCodeInfoDao().insert(qrCodeInfor)
    }

    override suspend fun saveTicketPrinted(ticketPrinted: TicketPrinted): Long {
        return mAppDatabase.ticketPrintedDao().insert(ticketPrinted)
    }

    override suspend fun saveShowPrint(showPrint: ShowPrint): Long {
        return mAppDatabase.showPrintDao().insert(showPrint)
    }

    override suspend fun saveScanTicket(scanTicketInfor: ScanTicketInfor): Long {
        return mAppDatabase.scanTicketInfoDao().insert(scanTicketInfor)
    }

    override suspend fun saveSetupViewTicket(setupViewTicket: SetupViewTicket): Long {
        return mAppDatabase.setupViewTicketDao().insert(setupViewTicket)
    }


    override suspend fun updateSetUpViewTicket(setupViewTicket: SetupViewTicket): Int {
        return mAppDatabase.setupViewTicketDao().update(setupViewTicket)
    }


    override suspend fun updateCustomerInfor(customerInfor: CustomerInfor): Int {
        return mAppDatabase.customerInforDao().update(customerInfor)
    }

    override suspend fun updateBillInfor(billInfor: BillInfor): Int {
        return mAppDatabase.billInforDao().update(billInfor)
    }

    override suspend fun updateAddInfor(addInfor: AddInfor): Int {
        return mAppDatabase.addInforDao().update(addInfor)
    }

    override suspend fun updateBillDetail(billDetail: BillDetail): Int {
        return mAppDatabase.billDetailDao().update(billDetail)
    }

    override suspend fun updateShowPrint(showPrint: ShowPrint): Int {
        return mAppDatabase.showPrintDao().update(showPrint)
    }

    /**
     * Updates one customer field by id through a single-purpose DAO query. The Int is that query's
     * count, so 0 signals that no row has this id.
     */
    override suspend fun updateNameById(id: Long, name: String): Int {
        return mAppDatabase.customerInforDao().updateNameById(id, name)
    }

    override suspend fun updateLegalNameById(id: Long, legalName: String): Int {
        return mAppDatabase.customerInforDao().updateLegalNameById(id, legalName)
    }

    override suspend fun updateAddressById(id: Long, address: String): Int {
        // Forwards to the DAO's updateAdressById, with id first and then address.
        return mAppDatabase.customerInforDao().updateAdressById(id, address)
    }

    /**
     * The whole custom field list travels as one argument, and Room needs a type converter for
     * ArrayList<CustomField> to bind it.
     */
    override suspend fun updateAddInfoById(id: Long, customFields: ArrayList<CustomField>): Int {
        return mAppDatabase.addInforDao().updateAddInfoById(id, customFields)
    }

    /**
     * Takes the same payload as updateAddInfoById but is keyed by group rather than id. The
     * returned count reports how many rows that DAO query changed.
     */
    override suspend fun updateAddInfoByGroup(group: Long, customFields: ArrayList<CustomField>): Int {
        return mAppDatabase.addInforDao().updateAddInfoByGroup(group, customFields)
    }

    override suspend fun updateQrCodeInfor(qrCodeInfor: QrCodeInfor): Int {
        return mAppDatabase.qrCodeInfoDao().update(qrCodeInfor)
    }


    override suspend fun deleteAddInfor(addInfor: AddInfor): Int {
        return mAppDatabase.addInforDao().delete(addInfor)
    }

    override suspend fun deleteCusInfor(customerInfor: CustomerInfor): Int {
        return mAppDatabase.customerInforDao().delete(customerInfor)
    }

    override suspend fun deleteBillInfor(billInfor: BillInfor): Int {
        return mAppDatabase.billInforDao().delete(billInfor)
    }


    override suspend fun deleteBillDetail(billDetail: BillDetail): Int {
        return mAppDatabase.billDetailDao().delete(billDetail)
    }

    /**
     * This no-argument overload runs a separate DAO query, not the entity delete above. Kotlin
     * picks between the overloads by arity, so dropping the argument changes which DAO method
     * runs.
     */
    override suspend fun deleteBillDetail(): Int {
        return mAppDatabase.billDetailDao().deleteBillDetail()
    }

    override suspend fun deleteQrCodeInfor(qrCodeInfor: QrCodeInfor): Int {
        return mAppDatabase.qrCodeInfoDao().delete(qrCodeInfor)
    }

    override suspend fun deleteShowPrint(showPrint: ShowPrint): Int {
        return mAppDatabase.showPrintDao().delete(showPrint)
    }

    override suspend fun deleteShowPrint(): Int {
        return mAppDatabase.showPrintDao().deleteShowPrint()
    }

    override suspend fun deleteTicketPrinted(ticketPrinted: TicketPrinted): Int {
        return mAppDatabase.ticketPrintedDao().delete(ticketPrinted)
    }

    /**
     * Each parameterless delete goes through one DAO. Clearing several tables together is the
     * caller's job and is not wrapped in a transaction here.
     */
    override suspend fun deleteAddInfo(): Int {
        return mAppDatabase.addInforDao().deleteAddInfo()
    }

    override suspend fun deleteBillInfo(): Int {
        return mAppDatabase.billInforDao().deleteBillInfo()
    }

    override suspend fun deleteCustomerInfo(): Int {
        return mAppDatabase.customerInforDao().deleteCustomerInfo()
    }

    override suspend fun deleteQrCode(): Int {
        return mAppDatabase.qrCodeInfoDao().deleteQrCode()
    }

    override suspend fun deleleSetupView(): Int {
        return mAppDatabase.setupViewTicketDao().deleteSetupView()
    }

    /**
     * These readers are not suspend functions, so each query runs synchronously on the caller's
     * thread. Room by default throws IllegalStateException when a query runs on the main thread,
     * so call them from a background thread.
     */
    override fun getAllCustomerInfos(): List<CustomerInfor> {
        return mAppDatabase.customerInforDao().getAllCustomerInfos()
    }

    override fun getAllBillDetail(): List<BillDetail> {
        return mAppDatabase.billDetailDao().getAllBillDetails()
    }

    override fun getAllSetupViewTicket(): List<SetupViewTicket> {
        return mAppDatabase.setupViewTicketDao().getAllSetupViewTicket()
    }

    override fun getAllBillInfor(): List<BillInfor> {
        return mAppDatabase.billInforDao().getAllBillInfors()
    }

    override fun getAddInfor(): List<AddInfor> {
        return mAppDatabase.addInforDao().getAddInfors()
    }


    override fun getQrCodeWithUser(): List<QrCodeInfor> {
        return mAppDatabase.qrCodeInfoDao().getQrCodeWithUser()
    }


    override fun getAllTicketPrinted(): List<TicketPrinted> {
        return mAppDatabase.ticketPrintedDao().getTicketPrinteds()
    }

    override fun getTicketPrintedNotBitmapPrint(): List<TicketPrinted> {
        return mAppDatabase.ticketPrintedDao().getTicketPrintedNotBitmapPrint()
    }

    override fun getAllShowPrint(): List<ShowPrint> {
        return mAppDatabase.showPrintDao().getShowPrint()
    }

    /**
     * The groupUser string goes unchanged to getSetupTicketViewWithUser. Because the return type
     * is a non-null List, an unknown group comes back as an empty list.
     */
    override fun getSetupViewTicket(groupUser: String): List<SetupViewTicket> {
        return mAppDatabase.setupViewTicketDao().getSetupTicketViewWithUser(groupUser)
    }

    /**
     * group_user is passed through as given, with no trimming or added wildcard here.
     */
    override fun getBillDetailByPercentGroupUser(group_user: String): List<BillDetail> {
        return mAppDatabase.billDetailDao().getBillDetailByPercentGroupUser(group_user)
    }

    override fun getTicketPrintedGroupUser(groupUser: String): List<TicketPrinted> {
        return mAppDatabase.ticketPrintedDao().getTicketPrintedGroupUser(groupUser)
    }

    override fun getTicketPrintedGroupUserNotBitmapPrint(groupUser: String): List<TicketPrinted> {
        return mAppDatabase.ticketPrintedDao().getTicketPrintedGroupUserNotBitmapPrint(groupUser)
    }

    override fun getTicketPrintedId(id: Long): List<TicketPrinted> {
        return mAppDatabase.ticketPrintedDao().getTicketPrintedId(id)
    }

    /**
     * This lookup declares a non-null result, as do getShowPrintById, getCustomerInfoById,
     * getQrCodeInfoById and getTicketPrintedByInvoiceNo, so callers get no null to test for a
     * missing row. getTicketPrintedId is the list form, and its emptiness can be checked.
     */
    override fun getTicketPrintedById(id: Long): TicketPrinted {
        return mAppDatabase.ticketPrintedDao().getTicketPrintedById(id)
    }

    /**
     * These ById lookups are nullable. A null comes straight from the DAO, such as when no row has
     * this id, and callers must handle it.
     */
    override fun getAddInfoById(id: Long): AddInfor? {
        return mAppDatabase.addInforDao().getAddInfoById(id)
    }

    override fun getBillDetailById(id: Long): BillDetail? {
        return mAppDatabase.billDetailDao().getBillDetailById(id)
    }

    override fun getBillInfoById(id: Long): BillInfor? {
        return mAppDatabase.billInforDao().getBillInfoById(id)
    }

    /**
     * The lookup key is the typeTicket string, passed straight to the DAO.
     */
    override fun getShowPrintById(typeTicket: String): ShowPrint {
        return mAppDatabase.showPrintDao().getShowPrintById(typeTicket)
    }

    override fun getCustomerInfoById(id: Long): CustomerInfor {
        return mAppDatabase.customerInforDao().getCustomerInfoById(id)
    }

    override fun getQrCodeInfoById(id: Long): QrCodeInfor {
        return mAppDatabase.qrCodeInfoDao().getQrCodeInfoById(id)
    }

    override fun getTicketPrintedByInvoiceNo(invoiceNo: String): TicketPrinted {
        return mAppDatabase.ticketPrintedDao().getTicketPrintedByInvoiceNo(invoiceNo)
    }

    /**
     * This is the only suspend reader, so a coroutine can call it without switching threads first.
     * Both typeTicket and groupUser go to the DAO, and null comes back when it finds nothing.
     */
    override suspend fun getBillDetailByTypeTicket(typeTicket: String, groupUser: String): BillDetail? {
        return mAppDatabase.billDetailDao().getBillDetailByTypeTicket(typeTicket, groupUser)
    }

    override fun getBillDetailByTypeTicketUpper(groupUser: String): List<BillDetail> {
        return mAppDatabase.billDetailDao().getBillDetailByTypeTicketUpper(groupUser)
    }

    /**
     * Reads scan-ticket rows by calling the scan ticket DAO's getQrCodeWithUser with groupUser.
     * The QR code DAO is not involved.
     */
    override fun getScanTicketGroupUser(groupUser: String): List<ScanTicketInfor> {
        return mAppDatabase.scanTicketInfoDao().getQrCodeWithUser(groupUser)
    }

    /**
     * Unlike the updates above, these column updates are plain functions, so they block the caller
     * and share the readers' main-thread restriction. Here the key is the group argument, passed
     * to the DAO unchanged.
     */
    override fun updateQuantityShowPrintById(group: Long, quantity: String): Int {
        return mAppDatabase.showPrintDao().updateQuantityShowPrintById(group, quantity)
    }

    override fun updatePriceTicketShowPrintById(id: Long, priceTicket: String): Int {
        return mAppDatabase.showPrintDao().updatePriceTicketShowPrintById(id, priceTicket)
    }

    /**
     * Money values such as totalMoneyAfterTax, taxMoney and priceUnit are strings, so nothing
     * rounds, parses or validates them on the way. Callers must format them before passing.
     */
    override fun updatetotalMoneyAfterTaxBillDetailIById(id: Long, totalMoneyAfterTax: String): Int {
        return mAppDatabase.billDetailDao().updatetotalMoneyAfterTaxBillDetailIById(id, totalMoneyAfterTax)
    }

    /**
     * existTicket and buyedTicket are Ints keyed by group. Nothing here keeps them consistent with
     * each other or with quantity, so a caller changing stock has to update all three itself.
     */
    override fun updateExistTicketShowPrintById(group: Long, existTicket: Int): Int {
        return mAppDatabase.showPrintDao().updateExistTicketShowPrintById(group, existTicket)
    }

    override fun updateBuyedTicketShowPrintById(group: Long, buyedTicket: Int): Int {
        return mAppDatabase.showPrintDao().updateBuyedTicketShowPrintById(group, buyedTicket)
    }

    override fun updateTaxMoneyBillDetailIById(id: Long, taxMoney: String): Int {
        return mAppDatabase.billDetailDao().updateTaxMoneyBillDetailIById(id, taxMoney)
    }

    override fun updatePriceUnitBillDetailIById(id: Long, priceUnit: String): Int {
        return mAppDatabase.billDetailDao().updatePriceUnitBillDetailIById(id, priceUnit)
    }

    /**
     * This passes the whole TicketPrinted to the DAO's generic update. The row is chosen by that
     * object's own key, not by a separate group user value, and the stored row takes the passed
     * object's fields.
     */
    override suspend fun updateTicketPrintedGroupUser(ticketPrinted: TicketPrinted): Int {
        return mAppDatabase.ticketPrintedDao().update(ticketPrinted)
    }

    /**
     * The ByGroup, ById and ByTypeTicket deletes return Unit, so callers get no row count and
     * cannot tell whether anything matched.
     */
    override suspend fun deleteShowPrintByGroup(group: Long) {
        mAppDatabase.showPrintDao().deleteShowPrintByGroup(group)
    }

    override suspend fun deleteShowPrintById(id: Long) {
        mAppDatabase.showPrintDao().deleteShowPrintById(id)
    }

    override suspend fun deleteShowPrintByTypeTicket(typeTicket: String) {
        mAppDatabase.showPrintDao().deleteShowPrintByTypeTicket(typeTicket)
    }

    override suspend fun deleteBillDetailById(id: Long) {
        mAppDatabase.billDetailDao().deleteBillDetailById(id)
    }

    override suspend fun deleteAddInfoById(id: Long) {
        mAppDatabase.addInforDao().deleteAddInfoById(id)
    }

    override suspend fun deleteBillInfoById(id: Long) {
        mAppDatabase.billInforDao().deleteBillInfoById(id)
    }

    override suspend fun deleteCustomerInfoById(id: Long) {
        mAppDatabase.customerInforDao().deleteCustomerInfoById(id)
    }

    override suspend fun deleteQrCodeById(id: Long) {
        mAppDatabase.qrCodeInfoDao().deleteQrCodeById(id)
    }

    /**
     * Like the other keyed deletes, it is a suspend call and gives its caller no result to check.
     */
    override suspend fun deleteSetupViewById(id: Long) {
        mAppDatabase.setupViewTicketDao().deleteSetupViewById(id)
    }


}
