package com.galvedex.printer.ui.home.qrcodescan

import com.galvedex.printer.data.remote.model.InvoicesItem

internal class SaveConfirmedPaymentCallback(
    private val fragment: ScanQrCodeFragment,
    val item: InvoicesItem
): Function1<Int, Unit> {
    /**
     * Saves item only when the server confirmed (code 1), passing the confirm-payment button tag.
     */
    override fun invoke(position: Int) {
        if (position == 1) fragment.saveDataToTicketPrinted(position, item, "clickBtnConfirmPayment")
    }
}
