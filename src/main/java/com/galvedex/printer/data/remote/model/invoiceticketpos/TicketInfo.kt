/*
 * Carries five nullable strings for a ticket: payment method, currency, template, invoice series
 * and issued date.
 */
package com.galvedex.printer.data.remote.model.invoiceticketpos

data class TicketInfo(
    val paymentMethodName: String?,
    val currencyCode: String?,
    val templateCode: String?,
    val invoiceSeries: String?,
    val issuedDate: String?,
)
