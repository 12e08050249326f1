/*
 * Builds a QR-code record for the user, linked to the awaited customer-info id, and saves it via
 * the view model.
 */
package com.galvedex.printer.ui.home.bill_list

import com.galvedex.printer.data.local.db.model.QrCodeInfor
import com.galvedex.printer.data.remote.model.invoiceticketpos.DataInvoiceTicketPos
import kotlinx.coroutines.Deferred

suspend fun inputQrCode(data: DataInvoiceTicketPos, activity: BillListActivity, inputCustomerInfo: Deferred<Long>): Long?{
    val qrCodeInfor = if(data.hasQRCode == 1){
        // Keeps only the text before the first dot, so "12.0" becomes "12"; a missing QR field
        // throws.
        QrCodeInfor(activity.mViewModel.userName, inputCustomerInfo.await(), true, data.qrCode!!.qrCodeScanNumber!!.split(".")[0], activity.convertDate(data.qrCode!!.qrCodeStartDate!!), activity.convertDate(data.qrCode!!.qrCodeEndDate!!))
    } else QrCodeInfor(activity.mViewModel.userName, inputCustomerInfo.await(), false, null, null, null)
    return activity.mViewModel.saveQrCodeInfo(qrCodeInfor)
}
