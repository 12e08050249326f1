/*
 * Passes every call straight to the DataManager held by BaseViewModel and keeps no state of its
 * own. Reads return customer, bill and bill detail lists or the stored username. The delete
 * methods are suspend functions that must run in a coroutine, and each returns DataManager's Int
 * unchanged.
 */
package com.galvedex.printer.ui.home.setup.setupinfo

import com.galvedex.printer.data.DataManager
import com.galvedex.printer.data.local.db.model.AddInfor
import com.galvedex.printer.data.local.db.model.BillDetail
import com.galvedex.printer.data.local.db.model.BillInfor
import com.galvedex.printer.data.local.db.model.CustomerInfor
import com.galvedex.printer.ui.base.BaseViewModel

class SetupInfoViewModel(dataManager: DataManager) : BaseViewModel(dataManager){

    /**
     * Both the list and its elements may be null, as DataManager returns them.
     */
    fun getAllCustomerInfos(): List<CustomerInfor?>? {
        return dataManager.getAllCustomerInfos()
    }

    fun getAllBillDetail(): List<BillDetail?>? {
        return dataManager.getAllBillDetail()
    }

    fun getAllBillInfor(): List<BillInfor?>? {
        return dataManager.getAllBillInfor()
    }

    // Throws if no username is stored
    val username: String
        get() = dataManager.getUsername()!!

    /**
     * Removes only the given record, unlike the argument-free deletes below.
     */
    suspend fun deleteAddInfor(addInfor: AddInfor): Int {
      return dataManager.deleteAddInfor(addInfor)
    }


    /**
     * groupUser goes to DataManager unchanged as the filter value.
     */
    fun getBillDetailByTypeTicketUpper(groupUser: String): List<BillDetail?>? {
        return dataManager.getBillDetailByTypeTicketUpper(groupUser)
    }


    /**
     * Reads the same stored value as username but yields null instead of throwing when none is
     * stored.
     */
    val userName: String?
        get() = dataManager.getUsername()

    fun setAccessToken(accessToken: String) {
        dataManager.setAccessToken(accessToken)
    }


    suspend fun deleteAddInfo():Int {
        return dataManager.deleteAddInfo();
    }
    suspend fun deleteBillDetail(): Int {

        return dataManager.deleteBillDetail();
    }
    suspend fun deleteBillInfo(): Int {
      return dataManager.deleteBillInfo();
    }
    suspend fun deleteCustomerInfo(): Int {

        return dataManager.deleteCustomerInfo();
    }


    suspend fun deleteQrCode(): Int {
        return dataManager.deleteQrCode();
    }

    suspend fun deleteShowPrint(): Int {

       return dataManager.deleteShowPrint();
    }
    suspend fun deleteSetupView(): Int {

       return dataManager.deleleSetupView();
    }
}
