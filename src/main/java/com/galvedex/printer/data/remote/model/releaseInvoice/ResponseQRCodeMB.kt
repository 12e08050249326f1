/*
 * Response with an optional numeric code, message, data and error code.
 */
package com.galvedex.printer.data.remote.model.releaseInvoice

data class ResponseQRCodeMB(
    val code: Int?,
    val message: String?,
    val data: String?,
    val errorCode: String?
)
