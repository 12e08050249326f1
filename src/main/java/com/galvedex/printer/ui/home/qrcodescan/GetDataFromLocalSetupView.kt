package com.galvedex.printer.ui.home.qrcodescan

import com.galvedex.printer.data.local.db.model.SetupViewTicket

internal class GetDataFromLocalSetupView(private val fragment: ScanQrCodeFragment) {

    suspend fun run(): List<SetupViewTicket> {
        // userName must be non-null here, or the !! throws NullPointerException.
        return fragment.mViewModel.getSetupViewTicket(fragment.mViewModel.userName!!) ?: emptyList()
    }
}
