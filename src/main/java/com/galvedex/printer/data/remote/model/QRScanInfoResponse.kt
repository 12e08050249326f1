/*
 * Receives a QR scan result: an error code, a description, a row count and a list of InvoicesItem
 * entries.
 */
package com.galvedex.printer.data.remote.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class QRScanInfoResponse {
    @Expose
    @SerializedName("errorCode")
    var errorCode: String? = ""

    @Expose
    @SerializedName("description")
    var description: String? = ""

    @Expose
    @SerializedName("totalRows")
    var totalRows: Int? = 0

    /**
     * Starts as an empty list, so a missing key leaves it empty when Gson builds through the
     * no-argument constructor. An explicit JSON null still sets it to null.
     */
    @Expose
    @SerializedName("invoices")
    var invoices: ArrayList<InvoicesItem>? = ArrayList()
}
