/*
 * A suspending wrapper that, when invoked, returns the view model's qrCodeWithUser list.
 */
package com.galvedex.printer.ui.home.bill_list

import com.galvedex.printer.data.local.db.model.QrCodeInfor

class DefQrCodeInforLoader(
    private val activity: BillListActivity
) {
    suspend operator fun invoke(): List<QrCodeInfor> {
        return activity.mViewModel.qrCodeWithUser
    }
}
