/*
 * Wraps one nullable TenantBranchInfo. The description and errorCode fields are untyped Any, and
 * absent keys stay null through the no-arg constructor.
 */
package com.galvedex.printer.data.remote.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetTenantBranchInfo {
    @Expose
    @SerializedName("description")
    var description: Any? = null

    @Expose
    @SerializedName("errorCode")
    var errorCode: Any? = null

    @Expose
    @SerializedName("tenantBranchInfo")
    var tenantBranchInfo: TenantBranchInfo? = null

}
