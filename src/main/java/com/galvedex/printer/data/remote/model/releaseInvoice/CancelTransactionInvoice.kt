/*
 * Pairs a nullable error code with a nullable description.
 */
package com.galvedex.printer.data.remote.model.releaseInvoice

data class CancelTransactionInvoice(
    val errorCode: String?,
    val description: String?,
)
