/*
 * One tax line: tax amount, percentage and taxable amount, each nullable text.
 */
package com.galvedex.printer.data.remote.model.releaseInvoice

data class TaxBreakdown(
    val taxAmount: String?,
    val taxPercentage: String?,
    val taxableAmount: String?
)
