/*
 * Detected plate number with an optional start time as a Long.
 */
package com.galvedex.printer.data.remote.model.releaseInvoice

data class ResponseDetectPlate(
    val number: String?,
    val start_time: Long?
)
