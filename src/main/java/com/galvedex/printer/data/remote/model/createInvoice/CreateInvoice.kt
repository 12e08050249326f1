/*
 * Holds a nullable integer code, a message and a text payload.
 */
package com.galvedex.printer.data.remote.model.createInvoice

data class CreateInvoice(
    val code: Int?,
    val message: String?,
    val data: String?
)
