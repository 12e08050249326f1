/*
 * Gson-mapped invoice row whose fields are all optional strings, except the integer payment
 * status.
 */
package com.galvedex.printer.data.remote.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InvoicesItem {
    @SerializedName("paymentStatus")
    @Expose
    var paymentStatus: Int? = null

    /**
     * The class has a no-arg constructor, so Gson keeps these empty-string defaults when a key is
     * absent. An explicit JSON null still sets the field to null.
     */
    @SerializedName("paymentStatusName")
    @Expose
    var paymentStatusName: String? = ""

    @SerializedName("listInfoUpdate")
    @Expose
    var listInfoUpdate: String? = ""

    @SerializedName("listProduct")
    @Expose
    var listProduct: String? = ""

    @SerializedName("supplierTaxCode")
    @Expose
    var supplierTaxCode: String? = ""

    @SerializedName("issueDateStr")
    @Expose
    var issueDateStr: String? = ""

    @SerializedName("transactionUuid")
    @Expose
    var transactionUuid: String? = ""

    @SerializedName("total")
    var total: String? = ""

    @SerializedName("invoiceSeri")
    var invoiceSeri: String? = ""

    @SerializedName("invoiceNo")
    var invoiceNo: String? = ""

    @SerializedName("createTime")
    var createTime: String? = ""

    @SerializedName("invoiceType")
    var invoiceType: String? = ""
}
