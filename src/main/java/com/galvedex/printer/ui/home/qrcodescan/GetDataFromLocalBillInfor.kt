/*
 * Returns the BillInfor list loaded by the fragment's view model, and must run inside a coroutine.
 */
package com.galvedex.printer.ui.home.qrcodescan

import com.galvedex.printer.data.local.db.model.BillInfor

internal class GetDataFromLocalBillInfor (private val fragment: ScanQrCodeFragment) {

    suspend fun run(): List<BillInfor> {
        return fragment.mViewModel.getAllBillInfor()
    }
}
