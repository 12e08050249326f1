/*
 * Reads the bill records through the splash activity's view model and returns them as a list.
 */
package com.galvedex.printer.ui.splash

import com.galvedex.printer.data.local.db.model.BillInfor

fun billInfoDeferredTask(
    activity: SplashActivity
): List<BillInfor> {
    return activity.mViewModel.getAllBillInfor()
}
