/*
 * Connects the release screen to the app's local store by forwarding each call to the DataManager
 * passed into the base class. It reads and writes customer, bill, additional-info, QR code,
 * view-setup, printed-ticket and ShowPrint records, along with stored settings such as the version
 * code, version name, username and token. Plain functions return DataManager's result directly on
 * the calling thread, while suspend functions must be called from a coroutine. Most write methods
 * accept nullable models but assert them non-null before delegating. The one composite operation
 * rewrites the whole ShowPrint table from a given list in a single non-cancellable block.
 */
package com.galvedex.printer.ui.home.release

import androidx.lifecycle.viewModelScope
import com.galvedex.printer.data.DataManager
import com.galvedex.printer.data.local.db.model.AddInfor
import com.galvedex.printer.data.local.db.model.BillDetail
import com.galvedex.printer.data.local.db.model.BillInfor
import com.galvedex.printer.data.local.db.model.CustomerInfor
import com.galvedex.printer.data.local.db.model.QrCodeInfor
import com.galvedex.printer.data.local.db.model.SetupViewTicket
import com.galvedex.printer.data.local.db.model.ShowPrint
import com.galvedex.printer.data.local.db.model.TicketPrinted
import com.galvedex.printer.data.remote.model.CustomField
import com.galvedex.printer.ui.base.BaseViewModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * Thin wrapper over DataManager. Every call runs in the caller's context; updateAndSaveShowPrints
 * runs its work under NonCancellable.
 */
class ReleaseFragmentViewModel(dataManager: DataManager) : BaseViewModel(dataManager) {

    /**
     * Returns the DataManager list unchanged; no filtering by user happens here, unlike
     * getSetupViewTicket, which takes a user name.
     */
    fun getAllCustomerInfos(): List<CustomerInfor> {
        return dataManager.getAllCustomerInfos()
    }

    fun getAllBillDetail(): List<BillDetail> {
        return dataManager.getAllBillDetail()
    }

    fun getAllSetupViewTicket(): List<SetupViewTicket> {
        return dataManager.getAllSetupViewTicket()
    }

    fun getAllBillInfor(): List<BillInfor> {
        return dataManager.getAllBillInfor()
    }

    /**
     * Delegates to getAddInfor, whose name differs from this wrapper's.
     */
    fun getAllAddInfor(): List<AddInfor> {
        return dataManager.getAddInfor()
    }

    fun getQrCodeWithUser(): List<QrCodeInfor> {
        return dataManager.getQrCodeWithUser()
    }

    fun getAllShowPrint(): List<ShowPrint> {
        return dataManager.getAllShowPrint()
    }

    /**
     * Both the list and its elements may be null, so callers must check each level before use.
     */
    fun getSetupViewTicket(user: String): List<SetupViewTicket?>? {
        return dataManager.getSetupViewTicket(user)
    }

    fun getSupportPrint(): Boolean {
        return dataManager.getSupportPrint()
    }

    /**
     * Stores the flag through DataManager; getSupportPrint reads it back from the same source.
     */
    fun setSupportPrint(isSupportPrint: Boolean) {
        dataManager.setSupportPrint(isSupportPrint)
    }

    /**
     * Saved through setVersionCode and read back by getVersionCode.
     */
    fun saveVersionCode(versionCode: String) {
        dataManager.setVersionCode(versionCode)
    }

    fun getVersionCode(): String? {
        return dataManager.getVersionCode()
    }

    fun saveVersionName(versionName: String) {
        dataManager.setVersionName(versionName)
    }

    fun getVersionName(): String? {
        return dataManager.getVersionName()
    }

    /**
     * The !! throws NullPointerException when ticketPrinted is null, before DataManager is
     * reached; the returned Long is DataManager's insert result.
     */
    suspend fun saveSTicketPrinted(ticketPrinted: TicketPrinted?): Long {
        return dataManager.saveTicketPrinted(ticketPrinted!!)
    }

    suspend fun saveShowPrint(showPrint: ShowPrint?): Long {
        return dataManager.saveShowPrint(showPrint!!)
    }

    fun getUserName(): String? {
        return dataManager.getUsername()
    }

    fun getAccessToken(): String? {
        return dataManager.getAccessToken()
    }

    /**
     * Follows the same null rule as the saves, so a null argument throws before the delete runs;
     * the Int is DataManager's count result.
     */
    suspend fun deleteAddInfor(addInfor: AddInfor?): Int {
        return dataManager.deleteAddInfor(addInfor!!)
    }

    suspend fun deleteCusInfor(customerInfor: CustomerInfor?): Int {
        return dataManager.deleteCusInfor(customerInfor!!)
    }

    suspend fun deleteBillInfor(billInfor: BillInfor?): Int {
        return dataManager.deleteBillInfor(billInfor!!)
    }

    suspend fun deleteBillDetail(billDetail: BillDetail?): Int {
        return dataManager.deleteBillDetail(billDetail!!)
    }

    suspend fun deleteShowPrint(showPrint: ShowPrint?): Int {
        return dataManager.deleteShowPrint(showPrint!!)
    }

    /**
     * The key passed is a group value rather than a single id, so the returned Int is whatever
     * DataManager reports for that group.
     */
    fun updateQuantityShowPrintById(group: Long, quantity: String): Int {
        return dataManager.updateQuantityShowPrintById(group, quantity)
    }

    fun updateExistTicketShowPrintById(group: Long, existTicket: Int): Int {
        return dataManager.updateExistTicketShowPrintById(group, existTicket)
    }

    fun updateBuyedTicketShowPrintById(group: Long, buyedTicket: Int): Int {
        return dataManager.updateBuyedTicketShowPrintById(group, buyedTicket)
    }

    /**
     * Like the quantity, existTicket and buyedTicket updates above, the key is a group value.
     */
    fun updatePriceTicketShowPrintById(id: Long, priceTicket: String): Int {
        return dataManager.updatePriceTicketShowPrintById(id, priceTicket)
    }

    /**
     * Returns nothing, so callers cannot learn how many rows were removed, unlike deleteShowPrint.
     */
    suspend fun deleteShowPrintByGroup(group: Long) {
        dataManager.deleteShowPrintByGroup(group)
    }

    /**
     * Price, tax and total each update one field by id, so a caller changing all three makes three
     * separate calls.
     */
    fun updatePriceUnitBillDetailIById(id: Long, priceUnit: String): Int {
        return dataManager.updatePriceUnitBillDetailIById(id, priceUnit)
    }

    fun updateTaxMoneyBillDetailIById(id: Long, taxMoney: String): Int {
        return dataManager.updateTaxMoneyBillDetailIById(id, taxMoney)
    }

    fun updatetotalMoneyAfterTaxBillDetailIById(id: Long, totalMoneyAfterTax: String): Int {
        return dataManager.updatetotalMoneyAfterTaxBillDetailIById(id, totalMoneyAfterTax)
    }

    suspend fun deleteShowPrintById(id: Long) {
        dataManager.deleteShowPrintById(id)
    }

    /**
     * A null typeTicket throws before any row is deleted.
     */
    suspend fun deleteShowPrintByTypeTicket(typeTicket: String?) {
        dataManager.deleteShowPrintByTypeTicket(typeTicket!!)
    }

    suspend fun updateShowPrint(showPrint: ShowPrint?): Int {
        return dataManager.updateShowPrint(showPrint!!)
    }

    suspend fun updateNameById(id: Long, name: String?): Int {
        return dataManager.updateNameById(id, name!!)
    }

    suspend fun updateAdressById(id: Long, address: String?): Int {
        return dataManager.updateAddressById(id, address!!)
    }

    /**
     * The list itself must not be null; null entries are dropped and the rest are copied into a
     * new ArrayList in their original order, so [a, null, b] is sent as [a, b] and an all-null
     * list is sent as an empty one.
     */
    suspend fun updateAddInfoById(id: Long, customFields: ArrayList<CustomField?>?): Int {
        return dataManager.updateAddInfoById(id, ArrayList(customFields!!.filterNotNull()))
    }

    /**
     * Applies the same filtering as updateAddInfoById, but targets rows sharing the group value.
     */
    suspend fun updateAddInfoByGroup(group: Long, customFields: ArrayList<CustomField?>?): Int {
        return dataManager.updateAddInfoByGroup(group, ArrayList(customFields!!.filterNotNull()))
    }

    suspend fun updateQrCodeInfoById(qrCodeInfor: QrCodeInfor?): Int {
        return dataManager.updateQrCodeInfor(qrCodeInfor!!)
    }

    suspend fun updateLegalNameById(id: Long, legalName: String?): Int {
        return dataManager.updateLegalNameById(id, legalName!!)
    }

    suspend fun updateCustomerInfor(customerInfor: CustomerInfor?): Int {
        return dataManager.updateCustomerInfor(customerInfor!!)
    }

    suspend fun saveCustomerInfor(customerInfor: CustomerInfor?): Long {
        return dataManager.saveCustomerInfor(customerInfor!!)
    }

    suspend fun saveSetupViewTicket(setupViewTicket: SetupViewTicket?): Long {
        return dataManager.saveSetupViewTicket(setupViewTicket!!)
    }

    suspend fun saveBillInfor(billInfor: BillInfor?): Long {
        return dataManager.saveBillInfor(billInfor!!)
    }

    suspend fun saveAddInfor(addInfor: AddInfor?): Long {
        return dataManager.saveAddInfor(addInfor!!)
    }

    suspend fun saveBillDetail(billDetail: BillDetail?): Long {
        return dataManager.saveBillDetail(billDetail!!)
    }

    suspend fun saveQrCodeInfo(qrCodeInfor: QrCodeInfor?): Long {
        return dataManager.saveQrCodeInfo(qrCodeInfor!!)
    }

    /**
     * These no-argument deletes clear whole tables, unlike the single-record overloads above that
     * take a model.
     */
    suspend fun deleteAddInfo(): Int {
        return dataManager.deleteAddInfo()
    }

    suspend fun deleteBillDetail(): Int {
        return dataManager.deleteBillDetail()
    }

    suspend fun deleteBillInfo(): Int {
        return dataManager.deleteBillInfo()
    }

    suspend fun deleteCustomerInfo(): Int {
        return dataManager.deleteCustomerInfo()
    }

    suspend fun deleteQrCode(): Int {
        return dataManager.deleteQrCode()
    }

    /**
     * The no-argument overload clears all ShowPrint rows; deleteShowPrint(showPrint!!) removes a
     * single entry.
     */
    suspend fun deleteShowPrint(): Int {
        return dataManager.deleteShowPrint()
    }

    /**
     * Forwards to deleleSetupView, the name DataManager uses.
     */
    suspend fun deleteSetupView(): Int {
        return dataManager.deleleSetupView()
    }

    // Clears all stored show prints, then saves a fresh copy of each entry in order.
    suspend fun updateAndSaveShowPrints(sortedList: List<ShowPrint>?) {
        // The work runs under NonCancellable, so this suspend call returns only after the delete
        // and saves finish, and cancelling the caller does not stop the work partway.
        withContext(NonCancellable) {
            // The clear runs before sortedList is checked, so a null list throws
            // NullPointerException after the table has already been emptied.
            dataManager.deleteShowPrint()
            val insertIds: MutableList<Long> = ArrayList()
            for (showPrint in sortedList!!) {
                // Each async is awaited on the next line before the loop moves on, so saves run
                // one after another in list order; for entries [A, B, C], A is inserted first,
                // then B, then C.
                val newShowPrint: Deferred<Long> = async {
                    // The copy carries group, userName, time, existTicket, buyedTicket,
                    // typeTicket, quantity, priceTicket and position; no other field of the input
                    // entry is passed to the constructor.
                    val newShowPrint = ShowPrint(showPrint.group, showPrint.userName, showPrint.time,
                            showPrint.existTicket, showPrint.buyedTicket,
                            showPrint.typeTicket, showPrint.quantity,
                            showPrint.priceTicket, showPrint.position)
                    dataManager.saveShowPrint(newShowPrint)
                }
                // Collects each returned Long in list order; await rethrows a failed save, which
                // ends the whole block, and nothing here rolls back the clear or the saves already
                // made.
                insertIds.add(newShowPrint.await())
            }
        }
    }

    fun getAddInfoById(id: Long): AddInfor? {
        return dataManager.getAddInfoById(id)
    }

    fun getBillDetailById(id: Long): BillDetail? {
        return dataManager.getBillDetailById(id)
    }

    fun getBillInfoById(id: Long): BillInfor? {
        return dataManager.getBillInfoById(id)
    }

    /**
     * The lookup key is a typeTicket string, not a numeric id.
     */
    fun getShowPrintById(typeTicket: String): ShowPrint? {
        return dataManager.getShowPrintById(typeTicket)
    }

    fun getCustomerInfoById(id: Long): CustomerInfor? {
        return dataManager.getCustomerInfoById(id)
    }

    fun getQrCodeInfoById(id: Long): QrCodeInfor? {
        return dataManager.getQrCodeInfoById(id)
    }

    /**
     * Makes the same DataManager call as getUserName, so both return the same value.
     */
    fun getUsername(): String? {
        return dataManager.getUsername()
    }
    /**
     * Read and written through its own DataManager getter and setter, separate from getVersionCode
     * and saveVersionCode.
     */
    fun getVersionCodeFirstInApp(): String? {
        return dataManager.getVersionCodeFirstInApp()
    }

    fun saveVersionCodeFirstInApp(versionCodeFirstInApp: String) {
        dataManager.setVersionCodeFirstInApp(versionCodeFirstInApp)
    }
}
