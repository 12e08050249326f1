/*
 * Nullable tax code, template code and invoice number of a scan request.
 */
package com.galvedex.printer.ui.home.qrcodescan

class ScanQrCodeRequest (
    val taxCode: String?,
    val templateCode: String?,
    val invoiceNo: String?
)
