/*
 * Saves a QrCodeInfor row for the user that is linked to the customer row. It can be started next
 * to inputCustomerInfo, but it suspends on that Deferred until the customer save has returned its
 * id.
 */
package com.galvedex.printer.ui.login

import com.galvedex.printer.data.local.db.model.QrCodeInfor
import com.galvedex.printer.data.remote.model.invoiceticketpos.DataInvoiceTicketPos

import kotlinx.coroutines.Deferred

suspend fun inputQrCode(
    data: DataInvoiceTicketPos,
    activity: LoginActivity,
    inputCustomerInfo: Deferred<Long>
): Long {
    // Any hasQRCode other than 1 stores a row flagged false with no QR data.
    val qrCodeInfor = if (data.hasQRCode != 1) {
        QrCodeInfor(
            activity.mViewModel.getUserName(),
            inputCustomerInfo.await(),
            false,
            null,
            null,
            null,
        )
    } else {
        // The qrCode, its scan number and both dates must be non-null here or this throws. A scan
        // number such as "12.0" is stored as "12".
        QrCodeInfor(
            activity.mViewModel.getUserName(),
            inputCustomerInfo.await(),
            true,
            data.qrCode!!.qrCodeScanNumber!!.split(".")[0],
            activity.convertDate(data.qrCode.qrCodeStartDate!!),
            activity.convertDate(data.qrCode.qrCodeEndDate!!),
        )
    }
    return activity.mViewModel.saveQrCodeInfo(qrCodeInfor)

}
