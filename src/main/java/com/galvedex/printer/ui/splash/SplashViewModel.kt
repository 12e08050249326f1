/*
 * Exposes the data manager's stored preferences and database records to the splash flow, each
 * method forwarding one call. The user name, token and version getters return nullable strings,
 * while the group-user bill lookup turns a null result into an empty list so callers can test
 * emptiness directly. The suspend save methods return the data manager's Long, the argument-free
 * and entity deletes return its Int, and the by-id deletes return Unit. Suspend methods need a
 * coroutine; the plain list getters run synchronously on the caller's thread.
 */
package com.galvedex.printer.ui.splash

import com.galvedex.printer.data.DataManager
import com.galvedex.printer.data.local.db.model.AddInfor
import com.galvedex.printer.data.local.db.model.BillDetail
import com.galvedex.printer.data.local.db.model.BillInfor
import com.galvedex.printer.data.local.db.model.CustomerInfor
import com.galvedex.printer.data.local.db.model.QrCodeInfor
import com.galvedex.printer.data.local.db.model.SetupViewTicket
import com.galvedex.printer.data.local.db.model.ShowPrint
import com.galvedex.printer.data.local.db.model.TicketPrinted
import com.galvedex.printer.ui.base.BaseViewModel

class SplashViewModel(dataManager: DataManager) : BaseViewModel(dataManager) {

    /**
     * Overrides the base class property with the constructor argument, so every method below calls
     * this same instance.
     */
    override var dataManager: DataManager = dataManager

    /**
     * Never returns null: startAppAfterBillDetails treats the empty list from a null result as a
     * first run and opens setup.
     */
    fun getBillDetailByPercentGroupUser(group_user: String): List<BillDetail> {
        return dataManager.getBillDetailByPercentGroupUser(group_user) ?: emptyList()
    }

    fun getUserName(): String? {
        return dataManager.getUsername()
    }

    fun getAccessToken(): String? {
        return dataManager.getAccessToken()
    }

    fun saveVersionCode(versionCode: String){
        dataManager.setVersionCode(versionCode)
    }

    fun getVersionCode() : String ?{
        return dataManager.getVersionCode()
    }

    fun saveVersionName(versionName: String) {
        dataManager.setVersionName(versionName)
    }

    fun getVersionName() : String ?{
        return dataManager.getVersionName()
    }

    /**
     * startAppAfterBillDetails writes "34" here on first run or when no value is stored yet.
     */
    fun saveVersionCodeFirstInApp(versionCodeFirstInApp : String){
        dataManager.setVersionCodeFirstInApp(versionCodeFirstInApp)
    }

    fun getVersionCodeFirstInApp():String?{
        return dataManager.getVersionCodeFirstInApp()
    }

    /**
     * Despite the name, this pair reads and writes the data manager's update-data-old value.
     */
    fun setUpdateVersion(version: String) {
        dataManager.setUpdateDataOld(version)
    }

    fun getUpdateVersion(): String? {
        return dataManager.getUpdateDataOld()
    }

    /**
     * Not suspend, so the read blocks the calling thread until the data manager returns.
     */
    fun getAllTicketPrinted(): List<TicketPrinted> {
        return dataManager.getAllTicketPrinted()
    }

    suspend fun updateTicketPrintedGroupUser(ticketPrinted: TicketPrinted) : Int{
        return dataManager.updateTicketPrintedGroupUser(ticketPrinted)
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

    suspend fun saveQrCodeInfo(qrCodeInfor: QrCodeInfor): Long {
        return dataManager.saveQrCodeInfo(qrCodeInfor)
    }

    /**
     * The argument-free deletes pass through the data manager's Int result unchanged.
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

    /**
     * Forwards to the data manager's deleleSetupView, spelled as it stands there.
     */
    suspend fun deleteSetupView(): Int {
        return dataManager.deleleSetupView()
    }

    fun getAllBillDetail(): List<BillDetail> {
        return dataManager.getAllBillDetail()
    }


    /**
     * No return type is declared, so this returns Unit, and the returned data manager call must
     * also return Unit for this to compile; the same holds for every by-id delete below.
     */
    suspend fun deleteBillDetailById(id: Long) {
        return dataManager.deleteBillDetailById(id)
    }

    suspend fun deleteAddInfoById(id: Long) {
        return dataManager.deleteAddInfoById(id)
    }

    suspend fun deleteBillInfoById(id: Long) {
        return dataManager.deleteBillInfoById(id)
    }

    suspend fun deleteCustomerInfoById(id: Long) {
        return dataManager.deleteCustomerInfoById(id)
    }

    suspend fun deleteQrCodeById(id: Long) {
        return dataManager.deleteQrCodeById(id)
    }

    suspend fun deleteShowPrintById(id: Long) {
        return dataManager.deleteShowPrintById(id)
    }

    suspend fun deleteSetupViewById(id: Long) {
        return dataManager.deleteSetupViewById(id)
    }

    /**
     * Takes the entity itself rather than an id and returns the data manager's Int result.
     */
    suspend fun deleteCusInfor(customerInfor: CustomerInfor): Int {
        return dataManager.deleteCusInfor(customerInfor)
    }

    /**
     * Overloads the argument-free deleteBillDetail; Kotlin picks this one when an entity is
     * passed.
     */
    suspend fun deleteBillDetail(billDetail: BillDetail): Int {
        return dataManager.deleteBillDetail(billDetail)
    }

    /**
     * Like the other list getters, runs synchronously on the caller's thread.
     */
    fun getAllShowPrint(): List<ShowPrint> {
        return dataManager.getAllShowPrint()
    }

    suspend fun saveShowPrint(showPrint: ShowPrint): Long {
        return dataManager.saveShowPrint(showPrint)
    }

    fun getAllBillInfor(): List<BillInfor> {
        return dataManager.getAllBillInfor()
    }
}
