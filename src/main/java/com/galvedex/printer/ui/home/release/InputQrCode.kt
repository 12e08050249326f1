/*
 * Builds a QR-code record for the group id produced by the awaited customer-info job, then saves
 * it through the view model and returns the saved id.
 */
package com.galvedex.printer.ui.home.release

import com.galvedex.printer.data.local.db.model.QrCodeInfor
import com.galvedex.printer.data.remote.model.invoiceticketpos.DataInvoiceTicketPos
import kotlinx.coroutines.Deferred

suspend fun ReleaseFragment.inputQrCode(
    data: DataInvoiceTicketPos, inputCustomerInfo: Deferred<Long>
) : Long? {

    // Any hasQRCode other than 1, null included, saves a record with isCreate false and no count
    // or dates.
    val qrInfo = if (data.hasQRCode != 1) {
        QrCodeInfor(
            groupUser = mViewModel.getUserName(),
            group = inputCustomerInfo.await(),
            isCreate = false,
            totalQrcode = null,
            startDateQrcode = null,
            endDateQrcode = null
        )
    } else {
        // qrCode, its scan number and both dates must be non-null, or !! throws. A scan number
        // such as "150.0" is cut at the first dot to "150".
        QrCodeInfor(
            groupUser = mViewModel.getUserName(),
            group = inputCustomerInfo.await(),
            isCreate = true,
            totalQrcode = data.qrCode!!.qrCodeScanNumber!!.split(".")[0],
            startDateQrcode = convertDate(data.qrCode!!.qrCodeStartDate!!),
            endDateQrcode = convertDate(data.qrCode!!.qrCodeEndDate!!)
        )
    }

    return mViewModel.saveQrCodeInfo(qrCodeInfor = qrInfo)
}
