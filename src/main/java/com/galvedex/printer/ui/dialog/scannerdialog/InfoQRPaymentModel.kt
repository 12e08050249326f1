/*
 * Holds display values for a QR payment result. Every field is nullable with a default, so callers
 * can pass any subset; paymentStatus defaults to 2 and invoiceModel to null.
 */
package com.galvedex.printer.ui.dialog.scannerdialog

import com.galvedex.printer.ui.home.qrcodescan.InvoiceModel

class InfoQRPaymentModel(
    val paymentStatus: Int? = 2,
    val paymentStatusName: String? = "",
    val numberplate: String? = "",
    val itemName: String? = "",
    val total: String? = "",
    val dateValue: String? = "",
    val typeInvoice: String? = "",
    val priceInvoice: String? = "",
    val invoiceModel: InvoiceModel? = null
)
