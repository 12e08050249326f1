/*
 * Exposes the local bill, customer, QR code, ticket setup and print-layout tables to the bill list
 * screen by passing each read, save and delete straight through to the DataManager supplied at
 * construction. The view model keeps no state of its own, so each property read or suspend call
 * goes back to the data layer. The one method with logic of its own, updateAndSaveShowPrints,
 * clears the ShowPrint table and then inserts a rebuilt copy of each given row, one at a time in
 * list order.
 */
package com.galvedex.printer.ui.home.bill_list

import androidx.lifecycle.viewModelScope

import com.galvedex.printer.data.DataManager
import com.galvedex.printer.data.local.db.model.AddInfor
import com.galvedex.printer.data.local.db.model.BillDetail
import com.galvedex.printer.data.local.db.model.BillInfor
import com.galvedex.printer.data.local.db.model.CustomerInfor
import com.galvedex.printer.data.local.db.model.QrCodeInfor
import com.galvedex.printer.data.local.db.model.SetupViewTicket
import com.galvedex.printer.data.local.db.model.ShowPrint
import com.galvedex.printer.ui.base.BaseViewModel

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BillListActivityViewModel(dataManager: DataManager) : BaseViewModel(dataManager) {

    /**
     * Custom getters with no backing field re-query the data layer on every access, so two reads
     * can return different lists if the tables changed in between.
     */
    val allCustomerInfos: List<CustomerInfor>
        get() {
            return dataManager.getAllCustomerInfos()
        }

    val allBillDetail: List<BillDetail>
        get() {
            return dataManager.getAllBillDetail()
        }

    val allSetupViewTicket: List<SetupViewTicket>
        get() {
            return dataManager.getAllSetupViewTicket()
        }

    /**
     * orEmpty turns a null result from the data layer into an empty list, so callers never have to
     * handle null here.
     */
    fun getSetupViewTicket(user: String): List<SetupViewTicket> {
        return dataManager.getSetupViewTicket(user).orEmpty()
    }

    val allBillInfor: List<BillInfor>
        get() {
            return dataManager.getAllBillInfor()
        }

    val allAddInfor: List<AddInfor>
        get() {
            return dataManager.getAddInfor()
        }

    val qrCodeWithUser: List<QrCodeInfor>
        get() {
            return dataManager.getQrCodeWithUser()
        }

    val userName: String?
        get() {
            return dataManager.getUsername()
        }

    val accessToken: String?
        get() {
            return dataManager.getAccessToken()
        }

    suspend fun deleteCusInfor(customerInfor: CustomerInfor): Int {
        return dataManager.deleteCusInfor(customerInfor)
    }

    suspend fun deleteBillInfor(billInfor: BillInfor): Int {
        return dataManager.deleteBillInfor(billInfor)
    }

    suspend fun deleteAddInfor(addInfor: AddInfor): Int {
        return dataManager.deleteAddInfor(addInfor)
    }

    suspend fun deleteBillDetail(billDetail: BillDetail): Int {
        return dataManager.deleteBillDetail(billDetail)
    }

    suspend fun deleteQrCodeInfor(qrCodeInfor: QrCodeInfor): Int {
        return dataManager.deleteQrCodeInfor(qrCodeInfor)
    }

    suspend fun deleteShowPrint(showPrint: ShowPrint): Int {
        return dataManager.deleteShowPrint(showPrint)
    }

    /**
     * Unlike the other deletes, this one returns nothing, so callers cannot see a result from the
     * data layer.
     */
    suspend fun deleteShowPrintByGroup(group: Long) {
        dataManager.deleteShowPrintByGroup(group)
    }

    /**
     * The no-argument delete methods from here on clear a whole table rather than removing a
     * single given entity.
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

    suspend fun deleteShowPrint(): Int {
        return dataManager.deleteShowPrint()
    }

    suspend fun deleteSetupView(): Int {
        return dataManager.deleleSetupView()
    }

    suspend fun saveCustomerInfor(customerInfor: CustomerInfor): Long {
        return dataManager.saveCustomerInfor(customerInfor)
    }

    suspend fun saveSetupViewTicket(setupViewTicket: SetupViewTicket): Long {
        return dataManager.saveSetupViewTicket(setupViewTicket)
    }

    suspend fun saveBillInfor(billInfor: BillInfor): Long {
        return dataManager.saveBillInfor(billInfor)
    }

    suspend fun saveAddInfor(addInfor: AddInfor): Long {
        return dataManager.saveAddInfor(addInfor)
    }

    suspend fun saveBillDetail(billDetail: BillDetail): Long {
        return dataManager.saveBillDetail(billDetail)
    }

    /**
     * The return type is nullable here, unlike the other save methods, so callers must handle a
     * null id.
     */
    suspend fun saveQrCodeInfo(qrCodeInfor: QrCodeInfor): Long? {
        return dataManager.saveQrCodeInfo(qrCodeInfor)
    }

    suspend fun saveShowPrint(showPrint: ShowPrint): Long {
        return dataManager.saveShowPrint(showPrint)
    }

    fun getAllShowPrint(): List<ShowPrint> {
        return dataManager.getAllShowPrint()
    }

    /**
     * Returns only once the rewrite has finished, so callers can read the table afterwards. The
     * work runs to completion even if the caller is cancelled.
     */
    suspend fun updateAndSaveShowPrints(sortedList: List<ShowPrint>) {
        // NonCancellable keeps the clear-then-insert sequence together: if it could stop between
        // the delete and the last insert, the table would be left empty or holding only part of
        // the list.
        withContext(NonCancellable) {
            dataManager.deleteShowPrint()
            // Each async block is awaited at once, so inserts run one after another in sortedList
            // order rather than in parallel. The list that map builds from the save results is
            // discarded. An empty list just leaves the table empty.
            sortedList.map { showPrint ->
                val inputShowPrint = async {
                    // The copy passes only these nine fields by name, so any other ShowPrint
                    // constructor parameter takes its default value instead of the source row's
                    // value.
                    val updatedShowPrint = ShowPrint(
                        group = showPrint.group,
                        userName = showPrint.userName,
                        time = showPrint.time,
                        existTicket = showPrint.existTicket,
                        buyedTicket = showPrint.buyedTicket,
                        typeTicket = showPrint.typeTicket,
                        quantity = showPrint.quantity,
                        priceTicket = showPrint.priceTicket,
                        position = showPrint.position
                    )
                    dataManager.saveShowPrint(updatedShowPrint)
                }
                inputShowPrint.await()
            }
        }
    }
}
