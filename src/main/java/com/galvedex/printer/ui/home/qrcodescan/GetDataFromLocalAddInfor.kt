/*
 * Suspends while the fragment's view model loads the AddInfor list, then returns it unchanged.
 */
package com.galvedex.printer.ui.home.qrcodescan

import com.galvedex.printer.data.local.db.model.AddInfor

internal class GetDataFromLocalAddInfor (private val fragment: ScanQrCodeFragment) {


    suspend fun run(): List<AddInfor> {
        return fragment.mViewModel.getAllAddInfor()
    }
}
