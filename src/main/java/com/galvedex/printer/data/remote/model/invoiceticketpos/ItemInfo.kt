/*
 * Holds one item's details, with prices, tax percentage and tax amount kept as nullable strings
 * that must be parsed before any arithmetic.
 */
package com.galvedex.printer.data.remote.model.invoiceticketpos

data class ItemInfo(
    val selection: String?,
    val itemName: String?,
    val itemCode: String?,
    val itemType: String?,
    val unitCode: String?,
    val unitName: String?,
    val priceWithTax: String?,
    val taxPercentage: String?,
    val printNumber: String?,
    val priceWithoutTax : String?,
    val taxAmount : String?
)
