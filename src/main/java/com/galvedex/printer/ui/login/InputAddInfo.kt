/*
 * Waits for the customer-info row id, then stores the custom fields under the current user name
 * and returns the save call's Long result.
 */
package com.galvedex.printer.ui.login

import com.galvedex.printer.data.local.db.model.AddInfor
import com.galvedex.printer.data.remote.model.CustomField
import kotlinx.coroutines.Deferred

suspend fun LoginActivity.inputAddInfo(inputCustomerInfo: Deferred<Long>, customFields : ArrayList<CustomField>) : Long{
    val addInfor = AddInfor(mViewModel.getUserName(), inputCustomerInfo.await(), customFields)
    return mViewModel.saveAddInfor(addInfor)
}
