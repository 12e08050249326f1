/*
 * Immutable pairing of a supplier tax code and transaction UUID with a list of buyer emails.
 */
package com.galvedex.printer.data.remote.model

data class TransmitInformationModel(
        val supplierTaxCode: String,
        val transactionUuid: String,
        val buyerEmail: List<String>
)
