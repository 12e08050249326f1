package com.galvedex.printer.ui.home.bill_list

import com.galvedex.printer.data.local.db.model.AddInfor
import com.galvedex.printer.data.remote.model.CustomField
import kotlinx.coroutines.Deferred

/**
 * This function is responsible for saving additional information to the database.
 *
 * @param inputCustomerInfo A Deferred object representing the result of saving customer information.
 * @param customFields An ArrayList of CustomField objects containing additional information.
 * @return The result of saving the additional information.
 */
internal suspend fun BillListActivity.saveDataToDbInputAddInfo(
    inputCustomerInfo: Deferred<Long>,
    customFields: ArrayList<CustomField>
): Long {
    // Suspends until the customer save finishes, because its Long result goes into AddInfor. A -1
    // from that save is passed in unchanged.
    val addInfo = AddInfor(mViewModel.userName, inputCustomerInfo.await(), customFields)
    return mViewModel.saveAddInfor(addInfo)
}
