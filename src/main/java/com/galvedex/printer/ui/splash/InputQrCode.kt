/*
 * Builds a QR-code record for the current user and the awaited customer id from the ticket data,
 * then saves it through the view model.
 */
package com.galvedex.printer.ui.splash

import com.galvedex.printer.data.local.db.model.QrCodeInfor
import com.galvedex.printer.data.remote.model.invoiceticketpos.DataInvoiceTicketPos
import kotlinx.coroutines.Deferred

suspend fun SplashActivity.inputQrCode(
    data: DataInvoiceTicketPos,
    inputCustomerInfo: Deferred<Long>
) = (if (data.hasQRCode != 1) {
    // Any hasQRCode value other than 1 stores a record flagged false, with no scan number or
    // dates.
    QrCodeInfor(
        mViewModel.getUserName(),
        inputCustomerInfo.await(),
        false,
        null,
        null,
        null
    )
} else {
    QrCodeInfor(
        mViewModel.getUserName(),
        inputCustomerInfo.await(),
        true,
        data.qrCode!!.qrCodeScanNumber!!.split(".")[0],
        convertDate(data.qrCode!!.qrCodeStartDate!!),
        convertDate(data.qrCode!!.qrCodeEndDate!!)
    )
}).let {
    mViewModel.saveQrCodeInfo(it)
}
