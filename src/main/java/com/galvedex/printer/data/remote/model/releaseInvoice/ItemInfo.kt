/*
 * Carries one invoice line as a data class with eighteen nullable fields and no defaults, so each
 * must be passed. Amounts and percentages are strings, while quantity is a Double.
 */
package com.galvedex.printer.data.remote.model.releaseInvoice

data class ItemInfo(
    val batchNo: String?,
    val discount: String?,
    val discount2: String?,
    val expDate: String?,
    val itemCode: String?,
    val itemDiscount: Int?,
    val itemName: String?,
    val itemNote: String?,
    val itemTotalAmountWithoutTax: String?,
    val lineNumber: Int?,
    val quantity: Double?,
    val selection: Int?,
    val taxAmount: String?,
    val taxPercentage: String?,
    val unitName: String?,
    val unitPrice: String?,

    val itemTotalAmountAfterDiscount: String?,
    val itemTotalAmountWithTax: String?,
)
