/*
 * Fetches tenant branch info for the user's validated tax code with a blocking Retrofit execute,
 * so it must run off the main thread.
 */
package com.galvedex.printer.ui.home.bill_list

import android.content.Context
import com.galvedex.printer.data.remote.BaseApiHelper
import com.galvedex.printer.data.remote.model.GetTenantBranchInfo
import com.galvedex.printer.utils.Utils
import retrofit2.Response

class FetchTenantBranchInfo(private val context: Context, private val activity: BillListActivity) {
  suspend operator fun invoke(): Response<GetTenantBranchInfo> {
    return BaseApiHelper.getOnApiRequest(context)
      .getTenantBranchInfoV2(Utils.validateTaxCode(activity.mViewModel.userName!!))
      .execute()
  }
}
