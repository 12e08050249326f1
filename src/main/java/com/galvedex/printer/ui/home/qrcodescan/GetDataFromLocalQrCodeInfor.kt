/*
 * Returns the QrCodeInfor list from the view model's getQrCodeWithUser call, suspending until it
 * finishes.
 */
package com.galvedex.printer.ui.home.qrcodescan

import com.galvedex.printer.data.local.db.model.QrCodeInfor

internal class GetDataFromLocalQrCodeInfor (private val fragment: ScanQrCodeFragment) {

    suspend fun run(): List<QrCodeInfor> = fragment.mViewModel.getQrCodeWithUser()
}
