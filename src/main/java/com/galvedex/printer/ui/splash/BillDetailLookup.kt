/*
 * Fetches bill details for the stored user name, throwing if that name is null.
 */
package com.galvedex.printer.ui.splash

import com.galvedex.printer.data.local.db.model.BillDetail

suspend fun fetchBillDetailByPercentGroupUser(activity: SplashActivity): List<BillDetail> {
    return activity.mViewModel.getBillDetailByPercentGroupUser(activity.mViewModel.getUserName()!!)
}
