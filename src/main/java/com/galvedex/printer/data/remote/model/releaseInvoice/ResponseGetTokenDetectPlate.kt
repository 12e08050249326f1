/*
 * Holds one optional string returned under the name tk.
 */
package com.galvedex.printer.data.remote.model.releaseInvoice

data class ResponseGetTokenDetectPlate(
    val tk: String?
)
