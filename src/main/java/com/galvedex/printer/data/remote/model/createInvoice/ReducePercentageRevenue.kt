package com.galvedex.printer.data.remote.model.createInvoice

/**
 * Amounts are held as strings and every field may be null, so parse and null-check them before
 * doing arithmetic.
 */
data class ReducePercentageRevenue (
    val taxPolicy: Int?,
    val adjustAmount20: String?, // số tiền giảm
    val valueAfterAdjustAmount20: String? ,  // số tiền sau khi đã giảm
)
