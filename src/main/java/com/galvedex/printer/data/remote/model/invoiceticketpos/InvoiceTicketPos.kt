/*
 * Wraps a result code and message around a possibly null list of invoice ticket records.
 */
package com.galvedex.printer.data.remote.model.invoiceticketpos

data class InvoiceTicketPos(
    val code: Int?,
    val message: String?,
    val data: List<DataInvoiceTicketPos>?,
)
