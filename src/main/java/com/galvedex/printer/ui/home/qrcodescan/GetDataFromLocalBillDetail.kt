/*
 * Suspends while the fragment's view model loads BillDetail records and returns that list
 * unchanged.
 */
package com.galvedex.printer.ui.home.qrcodescan

import com.galvedex.printer.data.local.db.model.BillDetail

internal class GetDataFromLocalBillDetail (private val fragment: ScanQrCodeFragment) {

    suspend fun run(): List<BillDetail> {
        return fragment.mViewModel.getAllBillDetail()
    }
}
