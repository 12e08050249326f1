/*
 * Holds three nullable text values: a block, its unit price per block, and a period.
 */
package com.galvedex.printer.data.remote.model.createInvoice

data class BlockConfiguration(
    val block: String?,
    val unitPricePerBlock: String?,
    val period: String?
)
