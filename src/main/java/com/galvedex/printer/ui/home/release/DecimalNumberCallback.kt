/*
 * Turns a Retrofit callback for GetTenantBranchInfo into a plain function that receives only the
 * nested DecimalPointConfig, or null when the request fails.
 */
package com.galvedex.printer.ui.home.release

import android.util.Log
import com.galvedex.printer.data.remote.model.DecimalPointConfig
import com.galvedex.printer.data.remote.model.GetTenantBranchInfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DecimalNumberCallback(private val callback: (DecimalPointConfig?) -> Unit) : Callback<GetTenantBranchInfo> {
    override fun onResponse(
        call: Call<GetTenantBranchInfo>,
        response: Response<GetTenantBranchInfo>
    ) {
        // When the body is null, as Retrofit gives for non-success responses, the callback is not
        // invoked at all.
        response.body()
            ?.let { data -> callback.invoke(data.tenantBranchInfo?.decimalPointConfig) }
        Log.d("decimalNumber5", response.body()?.tenantBranchInfo?.decimalPointConfig.toString())
    }

    override fun onFailure(call: Call<GetTenantBranchInfo>, t: Throwable) {
        callback.invoke(null)
        Log.e("decimalNumber6", "Error: ${t.message}", t)
    }
}
