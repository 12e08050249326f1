/*
 * Fetches tenant branch info with a blocking Retrofit call keyed on the user name passed through
 * Utils.validateTaxCode.
 */
package com.galvedex.printer.ui.home.release

import android.content.Context
import com.galvedex.printer.data.remote.BaseApiHelper
import com.galvedex.printer.data.remote.model.GetTenantBranchInfo
import com.galvedex.printer.utils.Utils
import retrofit2.Response

class TenantBranchInfoRequest(
    private val context: Context,
    private val fragment: ReleaseFragment,
) {
    /**
     * Throws NullPointerException when getUserName returns null, before any request is sent.
     */
    fun execute(): Response<GetTenantBranchInfo> =
        BaseApiHelper.getOnApiRequest(context).getTenantBranchInfoV2(
            Utils.validateTaxCode(fragment.mViewModel.getUserName()!!)
        ).execute()

}
