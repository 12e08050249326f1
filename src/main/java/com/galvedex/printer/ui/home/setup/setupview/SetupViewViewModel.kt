/*
 * Gives the setup-view screen a view model that forwards every save, update, delete and read of
 * its ticket-setup, customer, bill, extra, bill-detail, QR-code and show-print records straight to
 * DataManager, adding no logic or state of its own. The write and delete methods are suspend
 * functions and must run in a coroutine, while getSetupViewTicket and getAllShowPrint are plain
 * calls.
 */
package com.galvedex.printer.ui.home.setup.setupview

import com.galvedex.printer.data.DataManager
import com.galvedex.printer.data.local.db.model.AddInfor
import com.galvedex.printer.data.local.db.model.BillDetail
import com.galvedex.printer.data.local.db.model.BillInfor
import com.galvedex.printer.data.local.db.model.CustomerInfor
import com.galvedex.printer.data.local.db.model.QrCodeInfor
import com.galvedex.printer.data.local.db.model.SetupViewTicket
import com.galvedex.printer.data.local.db.model.ShowPrint
import com.galvedex.printer.ui.base.BaseViewModel

class SetupViewViewModel(dataManager: DataManager): BaseViewModel(dataManager) {

    suspend fun saveSetupViewTicket(setupViewTicket: SetupViewTicket) = dataManager.saveSetupViewTicket(setupViewTicket)
    fun getSetupViewTicket(groupUser: String) = dataManager.getSetupViewTicket(groupUser)

    /**
     * The non-null assertion throws NullPointerException when DataManager has no stored username;
     * use userName when it may be null.
     */
    val username: String get() = dataManager.getUsername()!!

    suspend fun saveCustomerInfor(customerInfor: CustomerInfor) = dataManager.saveCustomerInfor(customerInfor)

    suspend fun saveBillInfor(billInfor: BillInfor) = dataManager.saveBillInfor(billInfor)

    suspend fun saveAddInfor(addInfor: AddInfor) = dataManager.saveAddInfor(addInfor)

    suspend fun saveBillDetail(billDetail: BillDetail) = dataManager.saveBillDetail(billDetail)

    suspend fun saveQrCodeInfo(qrCodeInfor: QrCodeInfor) = dataManager.saveQrCodeInfo(qrCodeInfor)

    /**
     * Calls the same DataManager method as saveSetupViewTicket.
     */
    suspend fun saveSetupView(setupViewTicket: SetupViewTicket) = dataManager.saveSetupViewTicket(setupViewTicket)

    suspend fun updateSetUpView(setupViewTicket: SetupViewTicket) = dataManager.updateSetUpViewTicket(setupViewTicket)

    suspend fun updateCustomerInfor(customerInfor: CustomerInfor) = dataManager.updateCustomerInfor(customerInfor)

    suspend fun updateBillInfor(billInfor: BillInfor) = dataManager.updateBillInfor(billInfor)

    suspend fun updateAddInfor(addInfor: AddInfor) = dataManager.updateAddInfor(addInfor)

    suspend fun updateBillDetail(billDetail: BillDetail) = dataManager.updateBillDetail(billDetail)

    suspend fun updateQrCodeInfor(qrCodeInfor: QrCodeInfor) = dataManager.updateQrCodeInfor(qrCodeInfor)

    /**
     * Returns the stored username as-is, possibly null; SetupViewFragment.updateShowPrint matches
     * show-print entries against this value.
     */
    val userName get() = dataManager.getUsername()

    suspend fun deleteAddInfo() = dataManager.deleteAddInfo()

    suspend fun deleteBillDetail() = dataManager.deleteBillDetail()

    suspend fun deleteBillInfo() = dataManager.deleteBillInfo()

    suspend fun deleteCustomerInfo() = dataManager.deleteCustomerInfo()

    suspend fun deleteQrCode() = dataManager.deleteQrCode()

    suspend fun deleteShowPrint() = dataManager.deleteShowPrint()

    suspend fun deleteSetupView() = dataManager.deleleSetupView()

    fun getAllShowPrint() = dataManager.getAllShowPrint()

    /**
     * The fragment's updateShowPrint returns this result as Int?, and it skips this call and
     * returns null when no entry matches the user and ticket type.
     */
    suspend fun updateShowPrint(showPrint: ShowPrint) = dataManager.updateShowPrint(showPrint)


}
