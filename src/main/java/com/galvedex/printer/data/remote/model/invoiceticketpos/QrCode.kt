/*
 * Holds a QR code's scan number and its start and end dates, all as nullable strings.
 */
package com.galvedex.printer.data.remote.model.invoiceticketpos

data class QrCode(
    val qrCodeScanNumber: String?,
    val qrCodeStartDate: String?,
    val qrCodeEndDate: String?,
)
