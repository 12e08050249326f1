/*
 * Callback taking one status flag, ignoring it, and restarting the scanner camera if present.
 */
package com.galvedex.printer.ui.home.qrcodescan

internal class UpdateInvoiceDialogHandler(
    private val fragment: ScanQrCodeFragment
) : Function1<Boolean, Unit> {
    override fun invoke(status: Boolean) {
        fragment.mScannerView?.startCamera()
    }
}
