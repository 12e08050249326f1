/*
 * AppDataManager implements DataManager by forwarding every call, with the same arguments, to one
 * of two injected helpers. Record saves, updates, deletes and queries go to DbHelper. Username,
 * password, access token, version strings and print flags go to PreferencesHelper. No method
 * changes an argument or a result, so what happens on a missing row, a null value or a failed
 * write is decided entirely by the helper. Suspend methods stay suspend, and the other database
 * calls run on the caller's thread.
 */
package com.galvedex.printer.data

import android.content.Context

import com.galvedex.printer.data.local.db.DbHelper
import com.galvedex.printer.data.local.db.model.AddInfor
import com.galvedex.printer.data.local.db.model.BillDetail
import com.galvedex.printer.data.local.db.model.BillInfor
import com.galvedex.printer.data.local.db.model.CustomerInfor
import com.galvedex.printer.data.local.db.model.QrCodeInfor
import com.galvedex.printer.data.local.db.model.ScanTicketInfor
import com.galvedex.printer.data.local.db.model.SetupViewTicket
import com.galvedex.printer.data.local.db.model.ShowPrint
import com.galvedex.printer.data.local.db.model.TicketPrinted
import com.galvedex.printer.data.local.prefs.PreferencesHelper
import com.galvedex.printer.data.remote.model.CustomField

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppDataManager @Inject constructor(private val mContext: Context, private val mDbHelper: DbHelper, private val mPrefs: PreferencesHelper) : DataManager {

    /**
     * The save methods use expression bodies, so each return type is inferred from the matching
     * DbHelper method, and whatever that method returns is passed back to the caller unchanged.
     */
    override suspend fun saveCustomerInfor(customerInfor: CustomerInfor)=  mDbHelper.saveCustomerInfor(customerInfor)

    override suspend fun saveBillInfor(billInfor: BillInfor)=   mDbHelper.saveBillInfor(billInfor)

    override suspend fun saveAddInfor(addInfor: AddInfor)= mDbHelper.saveAddInfor(addInfor)

    override suspend fun saveBillDetail(billDetail: BillDetail)= mDbHelper.saveBillDetail(billDetail)

    override suspend fun saveQrCodeInfo(qrCodeInfor: QrCodeInfor)=mDbHelper.saveQrCodeInfo(qrCodeInfor)

    override suspend fun saveTicketPrinted(ticketPrinted: TicketPrinted)= mDbHelper.saveTicketPrinted(ticketPrinted)
    override suspend fun saveShowPrint(showPrint: ShowPrint)= mDbHelper.saveShowPrint(showPrint)
    override suspend fun saveScanTicket(scanTicketInfor: ScanTicketInfor)=mDbHelper.saveScanTicket(scanTicketInfor)
    override suspend fun saveSetupViewTicket(setupViewTicket: SetupViewTicket)=mDbHelper.saveSetupViewTicket(setupViewTicket)

    /**
     * These updates take a whole record object, and DbHelper decides which stored row that object
     * matches.
     */
    override suspend fun updateSetUpViewTicket(setupViewTicket: SetupViewTicket) = mDbHelper.updateSetUpViewTicket(setupViewTicket)
    override suspend fun updateCustomerInfor(customerInfor: CustomerInfor) = mDbHelper.updateCustomerInfor(customerInfor)
    override suspend fun updateBillInfor(billInfor: BillInfor)= mDbHelper.updateBillInfor(billInfor)

    override suspend fun updateAddInfor(addInfor: AddInfor)= mDbHelper.updateAddInfor(addInfor)

    override suspend fun updateBillDetail(billDetail: BillDetail)= mDbHelper.updateBillDetail(billDetail)

    override suspend fun updateShowPrint(showPrint: ShowPrint)=  mDbHelper.updateShowPrint(showPrint)


    /**
     * The ById updates pass one id and one new value for a single field, and they return
     * DbHelper's result as it is.
     */
    override suspend fun updateNameById(id: Long, name: String)=  mDbHelper.updateNameById(id, name)

    override suspend fun updateLegalNameById(id: Long, legalName: String)= mDbHelper.updateLegalNameById(id, legalName)

    override suspend fun updateAddressById(id: Long, address: String)=mDbHelper.updateAddressById(id, address)
    /**
     * updateAddInfoById targets a record by id, while updateAddInfoByGroup is keyed by a group
     * value instead; DbHelper decides which rows that value matches.
     */
    override suspend fun updateAddInfoById(id: Long, customFields: ArrayList<CustomField>) =mDbHelper.updateAddInfoById(id, customFields)
    override suspend fun updateAddInfoByGroup(group: Long, customFields: ArrayList<CustomField>) = mDbHelper.updateAddInfoByGroup(group, customFields)
    override suspend fun updateQrCodeInfor(qrCodeInfor: QrCodeInfor)=mDbHelper.updateQrCodeInfor(qrCodeInfor)
    override suspend fun deleteAddInfor(addInfor: AddInfor)=mDbHelper.deleteAddInfor(addInfor)

    override suspend fun deleteCusInfor(customerInfor: CustomerInfor) = mDbHelper.deleteCusInfor(customerInfor)

    override suspend fun deleteBillInfor(billInfor: BillInfor) = mDbHelper.deleteBillInfor(billInfor)

    override suspend fun deleteBillDetail(billDetail: BillDetail) = mDbHelper.deleteBillDetail(billDetail)

    /**
     * This no-argument overload resolves to DbHelper's no-argument deleteBillDetail, not to the
     * one taking a BillDetail; Kotlin picks the overload by its parameter list.
     */
    override suspend fun deleteBillDetail() = mDbHelper.deleteBillDetail()

    override suspend fun deleteQrCodeInfor(qrCodeInfor: QrCodeInfor)= mDbHelper.deleteQrCodeInfor(qrCodeInfor)
    override suspend fun deleteShowPrint(showPrint: ShowPrint)= mDbHelper.deleteShowPrint(showPrint)
    override suspend fun deleteShowPrint()= mDbHelper.deleteShowPrint()
    override suspend fun deleteTicketPrinted(ticketPrinted: TicketPrinted)= mDbHelper.deleteTicketPrinted(ticketPrinted)
    /**
     * These bulk deletes declare Int explicitly, so their return type is fixed here rather than
     * inferred.
     */
    override suspend fun deleteAddInfo(): Int = mDbHelper.deleteAddInfo()
    override suspend fun deleteBillInfo(): Int = mDbHelper.deleteBillInfo()
    override suspend fun deleteCustomerInfo(): Int = mDbHelper.deleteCustomerInfo()
    override suspend fun deleteQrCode(): Int = mDbHelper.deleteQrCode()
    /**
     * The deleleSetupView spelling has to match the inherited DbHelper member, because this is an
     * override; renaming it in only this class would not compile.
     */
    override suspend fun deleleSetupView(): Int= mDbHelper.deleleSetupView()

    /**
     * The preference getters are typed String?, so callers must handle null, for example before
     * anything has been stored.
     */
    override fun getUsername(): String? = mPrefs.getUsername()
    override fun setUsername(username: String) = mPrefs.setUsername(username)

    override fun getPassword(): String? = mPrefs.getPassword()
    override fun setPassword(password: String) = mPrefs.setPassword(password)
    override fun getAccessToken(): String? = mPrefs.getAccessToken()
    override fun setAccessToken(accessToken: String) = mPrefs.setAccessToken(accessToken)

    override fun getVersionCode(): String? = mPrefs.getVersionCode()
    override fun setVersionCode(versionCode: String) = mPrefs.setVersionCode(versionCode)

    override fun getVersionName(): String? = mPrefs.getVersionName()
    override fun setVersionName(versionName: String) = mPrefs.setVersionName(versionName)
    /**
     * Writes versionCodeFirstInApp, which is a different preference from versionCode.
     */
    override fun getVersionCodeFirstInApp(): String? = mPrefs.getVersionCodeFirstInApp()
    /**
     * This forwards to PreferencesHelper's own versionCodeFirstInApp setter, which is a separate
     * call from setVersionCode.
     */
    override fun setVersionCodeFirstInApp(versionCodeFirstInApp: String) = mPrefs.setVersionCodeFirstInApp(versionCodeFirstInApp)

    override fun getSupportPrint(): Boolean = mPrefs.getSupportPrint()
    override fun setSupportPrint(isSupportPrint: Boolean) = mPrefs.setSupportPrint(isSupportPrint)

    /**
     * The setter for this flag is named deleteTicketPrintedAfter31days, but here it only forwards
     * the Boolean to preferences and deletes no rows itself.
     */
    override fun getDeleteTicketPrintedAfter31days(): Boolean=mPrefs.getDeleteTicketPrintedAfter31days()
    override fun deleteTicketPrintedAfter31days(delete: Boolean)=mPrefs.deleteTicketPrintedAfter31days(delete)

    override fun getUpdateDataOld(): String? = mPrefs.getUpdateDataOld()
    override fun setUpdateDataOld(version: String) = mPrefs.setUpdateDataOld(version)
    /**
     * The database reads from here on are not suspend functions, so each query runs on the calling
     * thread unless DbHelper switches threads itself.
     */
    override fun getAllCustomerInfos(): List<CustomerInfor> = mDbHelper.getAllCustomerInfos()

    override fun getAllBillDetail(): List<BillDetail> = mDbHelper.getAllBillDetail()

    override fun getAllSetupViewTicket(): List<SetupViewTicket> = mDbHelper.getAllSetupViewTicket()

    override fun getAllBillInfor():List<BillInfor> = mDbHelper.getAllBillInfor()

    override fun getAddInfor(): List<AddInfor> = mDbHelper.getAddInfor()


    override fun getQrCodeWithUser(): List<QrCodeInfor> = mDbHelper.getQrCodeWithUser()

    override fun getAllTicketPrinted(): List<TicketPrinted> = mDbHelper.getAllTicketPrinted()

    /**
     * The NotBitmapPrint variants are separate DbHelper queries, and the filter they apply is
     * defined there.
     */
    override fun getTicketPrintedNotBitmapPrint(): List<TicketPrinted> = mDbHelper.getTicketPrintedNotBitmapPrint()

    override fun getAllShowPrint(): List<ShowPrint> = mDbHelper.getAllShowPrint()
    /**
     * getSetupViewTicket and getBillDetailByPercentGroupUser return nullable lists, while
     * getTicketPrintedGroupUser does not, so callers must null-check only the first two.
     */
    override fun getSetupViewTicket(groupUser: String): List<SetupViewTicket>? =mDbHelper.getSetupViewTicket(groupUser)
    override fun getBillDetailByPercentGroupUser(groupUser: String): List<BillDetail>? =mDbHelper.getBillDetailByPercentGroupUser(groupUser)
    override fun getTicketPrintedGroupUser(groupUser: String): List<TicketPrinted> =mDbHelper.getTicketPrintedGroupUser(groupUser)
    override fun getTicketPrintedGroupUserNotBitmapPrint(groupUser: String): List<TicketPrinted> =mDbHelper.getTicketPrintedGroupUserNotBitmapPrint(groupUser)


    /**
     * getTicketPrintedId returns a list for the id, while getTicketPrintedById returns a single
     * non-null TicketPrinted. What happens when no row exists is decided by DbHelper.
     */
    override fun getTicketPrintedId(id: Long): List<TicketPrinted> = mDbHelper.getTicketPrintedId(id)

    override fun getTicketPrintedById(id: Long): TicketPrinted = mDbHelper.getTicketPrintedById(id)

    override fun getAddInfoById(id: Long): AddInfor? =  mDbHelper.getAddInfoById(id)

    override fun getBillDetailById(id: Long): BillDetail? =  mDbHelper.getBillDetailById(id)

    override fun getBillInfoById(id: Long): BillInfor? =  mDbHelper.getBillInfoById(id)

    /**
     * Despite its name, getShowPrintById looks up by a typeTicket string rather than a numeric id.
     */
    override fun getShowPrintById(typeTicket: String): ShowPrint =  mDbHelper.getShowPrintById(typeTicket)

    override fun getCustomerInfoById(id: Long): CustomerInfor =  mDbHelper.getCustomerInfoById(id)

    override fun getQrCodeInfoById(id: Long): QrCodeInfor =  mDbHelper.getQrCodeInfoById(id)
    override fun getTicketPrintedByInvoiceNo(invoiceNo: String): TicketPrinted=  mDbHelper.getTicketPrintedByInvoiceNo(invoiceNo)
    /**
     * This update is suspend, while the nearby ShowPrint and BillDetail field updates are plain
     * functions.
     */
    override suspend fun updateTicketPrintedGroupUser(ticketPrinted: TicketPrinted): Int=mDbHelper.updateTicketPrintedGroupUser(ticketPrinted)

    /**
     * Among the lookups, only this one is suspend; it needs both typeTicket and groupUser and may
     * return null.
     */
    override suspend fun getBillDetailByTypeTicket(typeTicket: String, groupUser: String): BillDetail?=mDbHelper.getBillDetailByTypeTicket(typeTicket, groupUser)
    override fun getBillDetailByTypeTicketUpper(groupUser: String): List<BillDetail>? =mDbHelper.getBillDetailByTypeTicketUpper(groupUser)
    override fun getScanTicketGroupUser(groupUser: String): List<ScanTicketInfor> = mDbHelper.getScanTicketGroupUser(groupUser)

    /**
     * The quantity, existTicket and buyedTicket updates pass a parameter named group, while the
     * price update passes id. DbHelper decides which column each value is matched against.
     */
    override fun updateQuantityShowPrintById(group: Long, quantity: String): Int = mDbHelper.updateQuantityShowPrintById(group, quantity)
    override fun updatePriceTicketShowPrintById(id: Long, priceTicket: String): Int = mDbHelper.updatePriceTicketShowPrintById(id, priceTicket)
    /**
     * Money amounts go in as Strings, so formatting and parsing them is left to callers and
     * DbHelper; nothing here converts them.
     */
    override fun updatetotalMoneyAfterTaxBillDetailIById(id: Long, totalMoneyAfterTax: String): Int = mDbHelper.updatetotalMoneyAfterTaxBillDetailIById(id, totalMoneyAfterTax)

    override fun updateExistTicketShowPrintById(group: Long, existTicket: Int): Int=mDbHelper.updateExistTicketShowPrintById(group, existTicket)
    override fun updateBuyedTicketShowPrintById(group: Long, buyedTicket: Int): Int = mDbHelper.updateBuyedTicketShowPrintById(group, buyedTicket)

    override fun updateTaxMoneyBillDetailIById(id: Long, taxMoney: String): Int = mDbHelper.updateTaxMoneyBillDetailIById(id, taxMoney)
    override fun updatePriceUnitBillDetailIById(id: Long, priceUnit: String): Int = mDbHelper.updatePriceUnitBillDetailIById(id, priceUnit)
    /**
     * ShowPrint rows can be deleted by group, by typeTicket, by id, by record, or all at once.
     * Each of these is a separate DbHelper call with its own matching rule.
     */
    override suspend fun deleteShowPrintByGroup(group: Long) = mDbHelper.deleteShowPrintByGroup(group)
    override suspend fun deleteShowPrintByTypeTicket(typeTicket: String) =  mDbHelper.deleteShowPrintByTypeTicket(typeTicket)
    override suspend fun deleteShowPrintById(id: Long) = mDbHelper.deleteShowPrintById(id)
    override suspend fun deleteBillDetailById(id: Long) = mDbHelper.deleteBillDetailById(id)
    override suspend fun deleteAddInfoById(id: Long) = mDbHelper.deleteAddInfoById(id)
    override suspend fun deleteBillInfoById(id: Long) = mDbHelper.deleteBillInfoById(id)
    override suspend fun deleteCustomerInfoById(id: Long) = mDbHelper.deleteCustomerInfoById(id)
    override suspend fun deleteQrCodeById(id: Long) = mDbHelper.deleteQrCodeById(id)
    override suspend fun deleteSetupViewById(id: Long) = mDbHelper.deleteSetupViewById(id)
}
