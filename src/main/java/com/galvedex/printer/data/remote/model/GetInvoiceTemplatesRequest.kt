/*
 * Request body with two required strings: invoiceType and taxCode.
 */
package com.galvedex.printer.data.remote.model

data class GetInvoiceTemplatesRequest(
    val invoiceType: String,
    val taxCode: String
)
