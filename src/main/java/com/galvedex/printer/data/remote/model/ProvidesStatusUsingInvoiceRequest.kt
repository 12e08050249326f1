/*
 * Carries serial, supplier tax code and template code for a status query. Every field may be null.
 */
package com.galvedex.printer.data.remote.model

data class ProvidesStatusUsingInvoiceRequest(
    val serial: String?,
    val supplierTaxCode: String?,
    val templateCode: String?
)
