/*
 * Mirrors one custom-field JSON object; stringValue and printType lack @Expose, so a Gson built
 * with excludeFieldsWithoutExposeAnnotation skips them both ways.
 */
package com.galvedex.printer.data.remote.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * There is no no-arg constructor, so Gson allocates instances without running it and absent keys
 * leave properties null.
 */
class CustomField(
    @Expose
    @SerializedName("id")
    var id: Long?,
    @Expose
    @SerializedName("invoiceTemplatePrototypeId")
    var invoiceTemplatePrototypeId: Int?,
    @Expose
    @SerializedName("keyTag")
    var keyTag: String?,
    @Expose
    @SerializedName("valueType")
    var valueType: String?,
    @Expose
    @SerializedName("keyLabel")
    var keyLabel: String?,
    @Expose
    @SerializedName("isRequired")
    var isRequired: Boolean?,
    @Expose
    @SerializedName("isSeller")
    var isSeller: Boolean?,
    var stringValue:String?,
    var printType:String?,
)
