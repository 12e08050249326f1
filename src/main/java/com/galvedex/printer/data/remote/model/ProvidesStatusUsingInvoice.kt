/*
 * Carries published and total invoice counts with a status. description and errorCode take any
 * parsed value.
 */
package com.galvedex.printer.data.remote.model

data class ProvidesStatusUsingInvoice(
    val description: Any,
    val errorCode: Any,
    val numOfpublishInv: Int,
    val status: Int,
    val totalInv: Int
)
