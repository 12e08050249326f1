/*
 * Response carrying file content as a string in fileToBytes, plus the file name, a payment flag
 * and a numeric errorCode.
 */
package com.galvedex.printer.data.remote.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor and keys that are not set
 * keep null.
 */
data class GetInvoiceRepresentationFile(
    @Expose
    @SerializedName("errorCode")
    var errorCode: Int? = null,
    @Expose
    @SerializedName("description")
    var description: Any? = null,
    @Expose
    @SerializedName("fileToBytes")
    var fileToBytes: String? = null,
    @Expose
    @SerializedName("paymentStatus")
    var paymentStatus: Boolean? = null,
    @Expose
    @SerializedName("fileName")
    var fileName: String? = null
)
