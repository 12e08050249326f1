/*
 * Wraps a single nullable text value.
 */
package com.galvedex.printer.data.remote.model.createInvoice

data class NewDetailsInfo(
    val value: String?
)
