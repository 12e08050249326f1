/*
 * Thin view model that forwards ticket, invoice, customer and settings reads and writes straight
 * to DataManager, keeping no state of its own apart from one LiveData field. Suspend members must
 * be called from a coroutine; the others return whatever DataManager returns, unchanged.
 */
package com.galvedex.printer.ui.home.qrcodescan

import androidx.lifecycle.MutableLiveData
import com.galvedex.printer.data.DataManager
import com.galvedex.printer.data.local.db.model.ScanTicketInfor
import com.galvedex.printer.data.local.db.model.TicketPrinted
import com.galvedex.printer.ui.base.BaseViewModel

class ScanQrCodeFragmentViewModel(
   dataManager: DataManager
) : BaseViewModel(
    dataManager,
) {
     /**
      * Declared var, so the LiveData object itself can be swapped.
      */
     var addItemLiveData = MutableLiveData<String>()

    /**
     * Read on every access rather than cached; may be null, which QRScanInfoDialogHandler
     * dereferences with !!.
     */
    val userName: String?
        get() {
            return dataManager.getUsername()
        }

    suspend fun saveScanTicket(scanTicketInfor: ScanTicketInfor) =
        dataManager.saveScanTicket(scanTicketInfor)

    fun getTicketByInvoiceNo(invoiceNo: String) =
        dataManager.getTicketPrintedByInvoiceNo(invoiceNo)

    suspend fun updateTicket(ticket: TicketPrinted) =
        dataManager.updateTicketPrintedGroupUser(ticket)


    fun getAllCustomerInfos() = dataManager.getAllCustomerInfos()

    fun getAllBillInfor() = dataManager.getAllBillInfor()
    fun getAllAddInfor() = dataManager.getAddInfor()
    fun getQrCodeWithUser() = dataManager.getQrCodeWithUser()

    fun getAllBillDetail() = dataManager.getAllBillDetail()

    fun getAllShowPrint() = dataManager.getAllShowPrint()

    fun getSetupViewTicket(user: String) = dataManager.getSetupViewTicket(user)

    suspend fun saveSTicketPrinted(ticketPrinted: TicketPrinted) =
        dataManager.saveTicketPrinted(ticketPrinted)

    fun setSupportPrint(isSupportPrint: Boolean) = dataManager.setSupportPrint(isSupportPrint)
}
