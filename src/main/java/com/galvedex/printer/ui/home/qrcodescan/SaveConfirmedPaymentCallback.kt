package com.galvedex.printer.ui.home.qrcodescan

import com.galvedex.printer.data.remote.model.InvoicesItem

internal class SaveConfirmedPaymentCallback(
    private val fragment: ScanQrCodeFragment,
    val item: InvoicesItem
): Function1<Int, Unit> {
    /**
     * Saves item at this position, passing the confirm-payment button tag.
     */
    override fun invoke(position: Int) {
        fragment.saveDataToTicketPrinted(position, item, "clickBtnConfirmPayment")
    }
}
