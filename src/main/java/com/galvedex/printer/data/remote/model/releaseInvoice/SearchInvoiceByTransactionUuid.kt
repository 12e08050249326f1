/*
 * Response wrapper for an invoice search: untyped description and errorCode, plus a mutable list
 * of Result.
 */
package com.galvedex.printer.data.remote.model.releaseInvoice

data class SearchInvoiceByTransactionUuid(
    val description: Any,
    val errorCode: Any,
    val result: ArrayList<Result>
)
