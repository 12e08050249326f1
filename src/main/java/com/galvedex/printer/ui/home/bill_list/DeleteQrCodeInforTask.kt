/*
 * Deletes the qrCodeInfor of the BillModel at pos through the view model, or returns null without
 * a call when it is null.
 */
package com.galvedex.printer.ui.home.bill_list

class DeleteQrCodeInforTask(
    private val activity: BillListActivity,
    private val pos: Int
) {
    suspend operator fun invoke(): Int? {
        val qrCode = (activity.billModels[pos] as BillModel).qrCodeInfor ?: return null
        return activity.mViewModel.deleteQrCodeInfor(qrCode)
    }
}
