/*
 * Forwards every call to dataManager and keeps no state of its own. It covers three kinds of call:
 * setters and getters for stored login, version and cleanup settings; reads of saved customer and
 * bill rows; and suspend saves for the six row types a cached ticket is split into. Each save
 * returns the Long that the matching dataManager save returns, with no checks or changes in
 * between.
 */
package com.galvedex.printer.ui.login

import com.galvedex.printer.data.DataManager
import com.galvedex.printer.data.local.db.model.AddInfor
import com.galvedex.printer.data.local.db.model.BillDetail
import com.galvedex.printer.data.local.db.model.BillInfor
import com.galvedex.printer.data.local.db.model.CustomerInfor
import com.galvedex.printer.data.local.db.model.QrCodeInfor
import com.galvedex.printer.data.local.db.model.SetupViewTicket
import com.galvedex.printer.ui.base.BaseViewModel

/**
 * The constructor overrides dataManager from BaseViewModel and passes the same instance up, so
 * this class and the base work on one object.
 */
class LoginViewModel constructor(
    override var dataManager: DataManager
) : BaseViewModel(dataManager) {

    fun  getAllCustomerInfos()= dataManager.getAllCustomerInfos()

    fun getAllBillDetail() = dataManager.getAllBillDetail()

    fun getAllBillInfor()=dataManager.getAllBillInfor()
    /**
     * group_user goes to dataManager unchanged; no filtering or formatting happens here.
     */
    fun getBillDetailByPercentGroupUser(group_user: String) = dataManager.getBillDetailByPercentGroupUser(group_user)

    fun saveUsername(username: String) {
        dataManager.setUsername(username = username)
    }

    /**
     * The password is passed through as given; any storage format is decided by dataManager.
     */
    fun savePassword(password: String) {
        dataManager.setPassword(password = password)
    }

    fun saveAccessToken(accessToken: String) {
        dataManager.setAccessToken(accessToken = accessToken)
    }

    fun saveVersionCode(versionCode: String) {
        dataManager.setVersionCode(versionCode = versionCode)
    }

    fun getVersionCode() = dataManager.getVersionCode()
    fun saveVersionName(versionName: String) {
        dataManager.setVersionName(versionName = versionName)
    }

    fun getVersionName() = dataManager.getVersionName()

    fun getUserName() = dataManager.getUsername()

    fun getDeleteTicketPrintedAfter31days() = dataManager.getDeleteTicketPrintedAfter31days()

    /**
     * The flag is forwarded as given, and this class adds no scheduling or deletion logic of its
     * own.
     */
    fun deleteTicketPrintedAfter31days(delete: Boolean) {
        dataManager.deleteTicketPrintedAfter31days(delete = delete)
    }

    /**
     * Every save below is suspend, so it must run inside a coroutine such as the async tasks that
     * store a ticket.
     */
    suspend fun saveCustomerInfor(customerInfor: CustomerInfor) : Long{
        return  dataManager.saveCustomerInfor(customerInfor)
    }

    suspend fun saveBillInfor(billInfor: BillInfor): Long{
        return dataManager.saveBillInfor(billInfor)
    }

    suspend fun saveAddInfor(addInfor: AddInfor): Long {
        return dataManager.saveAddInfor(addInfor)
    }

    suspend fun saveBillDetail(billDetail: BillDetail):Long{
        return dataManager.saveBillDetail(billDetail)
    }

    suspend fun saveQrCodeInfo(qrCodeInfor: QrCodeInfor): Long {
        return dataManager.saveQrCodeInfo(qrCodeInfor)
    }
    suspend fun saveSetupViewTicket(setupViewTicket: SetupViewTicket):Long{
        return dataManager.saveSetupViewTicket(setupViewTicket)
    }

    /**
     * The value goes to the version-code-first-in-app setting, and getVersionCodeFirstInApp reads it
     * back.
     */
    fun saveVersionCodeFirstInApp(versionCodeFirstInApp: String) {
        dataManager.setVersionCodeFirstInApp(versionCodeFirstInApp)
    }

    fun getVersionCodeFirstInApp() = dataManager.getVersionCodeFirstInApp()


}
