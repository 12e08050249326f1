/*
 * Gson maps these branch details from the JSON keys named in each annotation; every property is
 * nullable and starts as null.
 */
package com.galvedex.printer.data.remote.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TenantBranchInfo {
    @SerializedName("tenantBranchName")
    @Expose
    var tenantBranchName: String? = null

    @SerializedName("sellerPhoneNumber")
    @Expose
    var sellerPhoneNumber: String? = null

    @SerializedName("address")
    @Expose
    var address: String? = null

    /**
     * Deserialized as its own nested object.
     */
    @SerializedName("decimalPointConfig")
    @Expose
    var decimalPointConfig: DecimalPointConfig? = null
}
