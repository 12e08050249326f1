/*
 * Wraps a list of CustomField items. The description and errorCode fields are typed Any, so Gson
 * keeps whatever JSON type arrives.
 */
package com.galvedex.printer.data.remote.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetCustomField {


    @Expose
    @SerializedName("customFields")
    var customFields: List<CustomField>? = null

    @Expose
    @SerializedName("description")
    var description: Any? = null

    @Expose
    @SerializedName("errorCode")
    var errorCode: Any? = null
}
