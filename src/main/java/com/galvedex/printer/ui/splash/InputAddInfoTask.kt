/*
 * Builds an add-info record from the user name, the stored customer-info id and the custom fields,
 * then saves it and returns the save result.
 */
package com.galvedex.printer.ui.splash

import com.galvedex.printer.data.local.db.model.AddInfor
import com.galvedex.printer.data.remote.model.CustomField
import kotlinx.coroutines.Deferred

suspend fun inputAddInfoTask(
    activity: SplashActivity,
    inputCustomerInfo: Deferred<Long>,
    customFields: ArrayList<CustomField>
): Long {
    val userName = activity.mViewModel.getUserName()
    // This suspends until the customer-info save finishes, because its returned id is stored
    // inside the add-info record.
    val customerInfoId = inputCustomerInfo.await()
    val addInfo = AddInfor(userName, customerInfoId, customFields)
    return activity.mViewModel.saveAddInfor(addInfo)
}
