/*
 * Builds a QR scan query body through mutable properties. Each property is bound by
 * @SerializedName to the JSON key of the same name.
 */
package com.galvedex.printer.data.remote.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class QRScanInfoRequest {
    @Expose
    @SerializedName("endDate")
    var endDate: String? = null

    @Expose
    @SerializedName("qrcode")
    var qrcode: String? = null

    /**
     * tenantTaxCode and startDate start as empty strings, while endDate and qrcode start as null.
     */
    @Expose
    @SerializedName("tenantTaxCode")
    var tenantTaxCode: String? = ""

    @Expose
    @SerializedName("startDate")
    var startDate: String? = ""
}
