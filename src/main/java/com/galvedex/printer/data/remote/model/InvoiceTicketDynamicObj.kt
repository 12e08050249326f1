/*
 * Gson-mapped record that pairs a named config entry with its view setup, a
 * ReducePercentageRevenue value and NewDetailsInfo. Every field is nullable, so a missing JSON key
 * leaves that field null.
 */
package com.galvedex.printer.data.remote.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.galvedex.printer.data.remote.model.createInvoice.NewDetailsInfo
import com.galvedex.printer.data.remote.model.createInvoice.ReducePercentageRevenue

data class InvoiceTicketDynamicObj(
    @SerializedName("name")
    @Expose
    var name: String?,
    @SerializedName("configName")
    @Expose
    var configName: String?,
    @SerializedName("configValue")
    @Expose
    var configValue: SetupViewConfig?,
    @SerializedName("configValueAfterAdjustAmount20")
    @Expose
    var configValueAfterAdjustAmount20: ReducePercentageRevenue?,
    @SerializedName("newDetailsInfo")
    @Expose
    var newDetailsInfo: NewDetailsInfo?
)
