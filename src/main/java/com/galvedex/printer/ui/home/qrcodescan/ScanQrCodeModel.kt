package com.galvedex.printer.ui.home.qrcodescan

/**
 * Answer of updateInvoiceScanQrcode: data is set when the scanned ticket is valid and holds the
 * scans it has left.
 */
data class ScanQrCodeModel(
    val data: String?
)
