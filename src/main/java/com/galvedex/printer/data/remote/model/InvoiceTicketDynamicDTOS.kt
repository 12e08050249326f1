/*
 * Holds a name with a configName/configValue string pair. All three are nullable, and none has a
 * default value.
 */
package com.galvedex.printer.data.remote.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InvoiceTicketDynamicDTOS(
    @Expose
    @SerializedName("name")
    var name: String?,
    @Expose
    @SerializedName("configName")
    var configName: String?,
    @Expose
    @SerializedName("configValue")
    var configValue: String?
)
