/*
 * Mutable invoice totals held as nullable strings, so any amount can be left unset and none is
 * parsed or checked here.
 */
package com.galvedex.printer.data.remote.model.releaseInvoice

data class SummarizeInfo(

    var totalAmountWithoutTax: String? = null,
    var totalAmountAfterDiscount: String? = null,
    var totalTaxAmount: String? = null,
    var totalAmountWithTax: String? = null,
    var discountAmount: String? = null,
    var taxPercentage: String? = null,

    )
