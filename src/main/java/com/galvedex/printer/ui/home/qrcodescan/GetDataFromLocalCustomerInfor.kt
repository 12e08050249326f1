/*
 * Suspends until the fragment's view model yields its CustomerInfor list, then returns it as is.
 */
package com.galvedex.printer.ui.home.qrcodescan

import com.galvedex.printer.data.local.db.model.CustomerInfor

internal class GetDataFromLocalCustomerInfor (private val fragment: ScanQrCodeFragment) {

    suspend fun run(): List<CustomerInfor> {
        return fragment.mViewModel.getAllCustomerInfos()

    }
}
