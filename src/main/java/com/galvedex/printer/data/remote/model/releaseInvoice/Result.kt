/*
 * Invoice number, reservation code, supplier tax code and transaction ID are required; the other
 * fields may be null.
 */
package com.galvedex.printer.data.remote.model.releaseInvoice

data class Result (
    val invoiceNo: String,
    val reservationCode: String,
    val supplierTaxCode: String,
    val transactionID: String,
    val status: String?,
    val exchangeStatus: String?,
    val exchangeDes: String?,
    val codeOfTax: String?,
    val qrCode: String?,
)
