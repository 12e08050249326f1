/*
 * Requests tenant branch info for the stored user name after Utils.validateTaxCode and returns the
 * raw Retrofit response.
 */
package com.galvedex.printer.ui.splash

import android.content.Context
import com.galvedex.printer.data.remote.BaseApiHelper
import com.galvedex.printer.data.remote.model.GetTenantBranchInfo
import com.galvedex.printer.utils.Utils
import retrofit2.Response

/**
 * execute() blocks the calling thread, so call this off the main thread; the !! throws if no user
 * name is stored.
 */
fun fetchTenantBranchInfo(
    context: Context,
    activity: SplashActivity
): Response<GetTenantBranchInfo> = BaseApiHelper.getOnApiRequest(context)
    .getTenantBranchInfoV2(Utils.validateTaxCode(activity.mViewModel.getUserName()!!))
    .execute()
