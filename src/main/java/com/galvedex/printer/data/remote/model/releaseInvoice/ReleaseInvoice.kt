/*
 * Release-invoice response with untyped description and error code, plus an optional Result.
 */
package com.galvedex.printer.data.remote.model.releaseInvoice

data class ReleaseInvoice(
    val description: Any,
    val errorCode: Any,
    val result: Result?
)
