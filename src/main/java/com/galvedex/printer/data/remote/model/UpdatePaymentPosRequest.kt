/*
 * Gson request body whose three nullable string fields start as empty strings rather than null.
 */
package com.galvedex.printer.data.remote.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdatePaymentPosRequest {

    @SerializedName("supplierTaxCode")
    @Expose
    var supplierTaxCode: String? = ""

    @SerializedName("transactionUuid")
    @Expose
    var transactionUuid: String? = ""

    /**
     * Held as a plain String, not a date type.
     */
    @SerializedName("createdDate")
    @Expose
    var createdDate: String? = ""
}
