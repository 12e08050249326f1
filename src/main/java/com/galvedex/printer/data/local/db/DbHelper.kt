/*
 * Declares the local storage operations the app calls for ticket printing data: show print rows,
 * setup view tickets, printed tickets, scanned tickets, bill headers and details, QR codes,
 * customers and additional custom fields. Save methods return a Long, and update and delete
 * methods return an Int, which is the same shape the Room DAOs in the dao package use for inserted
 * row ids and affected row counts. Suspend methods must be called from a coroutine, while the
 * plain ones hand their result straight back to the caller.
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

interface DbHelper {
    suspend fun saveShowPrint(showPrint: ShowPrint): Long

    suspend fun deleteShowPrint(showPrint: ShowPrint): Int

    /**
     * The by-key deletes return Unit, unlike the overloads that take an entity, so a caller cannot
     * learn whether any row matched.
     */
    suspend fun deleteShowPrintById(id : Long)

    suspend fun deleteShowPrintByGroup(group : Long)

    suspend fun deleteShowPrintByTypeTicket(typeTicket : String)

    fun getAllShowPrint(): List<ShowPrint>

    /**
     * This no-argument overload stands for clearing the whole ShowPrint set and reports how many
     * rows were removed.
     */
    suspend fun deleteShowPrint(): Int

    suspend fun updateShowPrint(showPrint: ShowPrint): Int

    /**
     * Looks a row up by typeTicket, not by id, like the ShowPrintDao query of the same name, and
     * its return type is non-null.
     */
    fun getShowPrintById(typeTicket : String):ShowPrint

    /**
     * Takes a group key: the ShowPrintDao updates in this family filter on the group column, so
     * every row in that group gets the new value.
     */
    fun updateQuantityShowPrintById(group : Long, quantity: String) : Int

    fun updatePriceTicketShowPrintById(id : Long, priceTicket: String) : Int

    fun updateExistTicketShowPrintById(group : Long, existTicket : Int) : Int

    fun updateBuyedTicketShowPrintById(group : Long, buyedTicket: Int) : Int

    suspend fun saveSetupViewTicket(setupViewTicket: SetupViewTicket): Long

    suspend fun deleleSetupView(): Int

    suspend fun updateSetUpViewTicket(setupViewTicket: SetupViewTicket): Int

    fun getAllSetupViewTicket(): List<SetupViewTicket>

    fun getSetupViewTicket(groupUser: String): List<SetupViewTicket>?

    suspend fun deleteSetupViewById(id : Long)

    suspend fun saveTicketPrinted(ticketPrinted: TicketPrinted): Long

    fun getAllTicketPrinted():List<TicketPrinted>

    suspend fun deleteTicketPrinted(ticketPrinted: TicketPrinted):Int

    suspend fun updateTicketPrintedGroupUser(ticketPrinted: TicketPrinted):Int

    fun getTicketPrintedByInvoiceNo(invoiceNo : String) : TicketPrinted

    fun getTicketPrintedGroupUser(groupUser : String) :List<TicketPrinted>

    fun getTicketPrintedById(id : Long): TicketPrinted

    /**
     * Same id lookup as getTicketPrintedById but returned as a list; the TicketPrintedDao version
     * runs an identical query, so a missing id gives an empty list.
     */
    fun getTicketPrintedId(id : Long): List<TicketPrinted>

    suspend fun saveScanTicket(scanTicketInfor: ScanTicketInfor) : Long

    /**
     * ScanTicketInfoDao serves this kind of lookup through its getQrCodeWithUser query, which
     * filters scan tickets on groupUser.
     */
    fun getScanTicketGroupUser(groupUser : String) :List<ScanTicketInfor>

    /**
     * These three each update one BillDetail money column by id, with the amount passed as a
     * string.
     */
    fun updatePriceUnitBillDetailIById(id : Long, priceUnit: String): Int

    fun updatetotalMoneyAfterTaxBillDetailIById(id: Long, totalMoneyAfterTax: String): Int

    fun updateTaxMoneyBillDetailIById(id: Long, taxMoney: String): Int

    suspend fun saveBillInfor(billInfor: BillInfor): Long        // Lưu thông tin đơn hàng

    suspend fun updateBillInfor(billInfor: BillInfor): Int      // Sửa thông tin đơn hàng

    suspend fun deleteBillInfor(billInfor: BillInfor): Int      // Xoá thông tin đơn hàng

    suspend fun deleteBillInfo(): Int                           // Xoá toàn bộ thông tin đơn hàng

    fun getAllBillInfor(): List<BillInfor>                      // Lấy toàn bộ thông tin đơn

    suspend fun saveBillDetail(billDetail: BillDetail): Long     // Lưu thông tin chi tiết đơn hàng

    suspend fun updateBillDetail(billDetail: BillDetail): Int   // Cập nhật thông tin chi tiết đơn hàng

    suspend fun deleteBillDetail(billDetail: BillDetail): Int   // Xoá thông tin chi tiết đơn hàng

    fun getAllBillDetail(): List<BillDetail>

    fun getBillDetailByTypeTicketUpper(groupUser: String): List<BillDetail>?

    fun getBillDetailByPercentGroupUser(group_user: String): List<BillDetail>?

    suspend fun deleteBillDetail() : Int

    suspend fun getBillDetailByTypeTicket(typeTicket : String, groupUser: String): BillDetail?

    fun getBillDetailById(id : Long):BillDetail?

    fun getBillInfoById(id : Long) : BillInfor?

    suspend fun deleteBillDetailById(id: Long)

    suspend fun deleteBillInfoById(id: Long)

    /**
     * The TicketPrintedDao query of this name selects rows whose bitmapPrint is not null, smallest
     * buyDay first, at most three.
     */
    fun getTicketPrintedNotBitmapPrint(): List<TicketPrinted>

    fun getTicketPrintedGroupUserNotBitmapPrint(groupUser: String): List<TicketPrinted>

    suspend fun deleteQrCode():Int

    suspend fun deleteQrCodeById(id : Long)

    /**
     * The QrCodeInfoDao query of this name applies no user filter and returns the three rows with
     * the highest id.
     */
    fun getQrCodeWithUser(): List<QrCodeInfor>

    suspend fun saveQrCodeInfo(qrCodeInfor: QrCodeInfor): Long

    suspend fun updateQrCodeInfor(qrCodeInfor: QrCodeInfor) : Int

    suspend fun deleteQrCodeInfor(qrCodeInfor: QrCodeInfor) : Int

    fun getQrCodeInfoById(id : Long) : QrCodeInfor

    suspend fun saveCustomerInfor(customerInfor: CustomerInfor) : Long

    /**
     * These single-column customer updates are suspend here, while the CustomerInforDao queries
     * they resemble are plain functions.
     */
    suspend fun updateNameById(id : Long, name : String) : Int

    suspend fun updateAddressById(id : Long, address : String) : Int

    suspend fun updateLegalNameById(id : Long, legalName : String) : Int

    suspend fun updateCustomerInfor(customerInfor: CustomerInfor) : Int

    suspend fun deleteCusInfor(customerInfor: CustomerInfor) : Int

    fun getAllCustomerInfos(): List<CustomerInfor>

    suspend fun deleteCustomerInfo():Int

    fun getCustomerInfoById(id : Long): CustomerInfor

    suspend fun deleteCustomerInfoById(id : Long)

    suspend fun saveAddInfor(addInfor: AddInfor) : Long

    /**
     * The custom field list replaces the stored list as a whole in one column; ConvertCustomField
     * turns such a list into Gson JSON.
     */
    suspend fun updateAddInfoById(id : Long, customFields: ArrayList<CustomField>): Int

    suspend fun updateAddInfoByGroup(group : Long, customFields: ArrayList<CustomField>): Int

    suspend fun deleteAddInfor(addInfor: AddInfor) : Int

    suspend fun deleteAddInfo() : Int

    suspend fun updateAddInfor(addInfor: AddInfor): Int

    fun getAddInfor(): List<AddInfor>

    fun getAddInfoById(id: Long): AddInfor?

    suspend fun deleteAddInfoById(id: Long)
}
