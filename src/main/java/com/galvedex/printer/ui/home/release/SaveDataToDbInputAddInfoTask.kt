/*
 * Builds an additional-info record from the user name, the customer insert's result and the custom
 * fields, then saves it and returns the save result.
 */
package com.galvedex.printer.ui.home.release

import com.galvedex.printer.data.local.db.model.AddInfor
import com.galvedex.printer.data.remote.model.CustomField
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

internal class SaveDataToDbInputAddInfoTask(
    private val fragment: ReleaseFragment,
    private val inputCustomerInfo: Deferred<Long>,
    private val customFields: ArrayList<CustomField>
) {
    suspend operator fun invoke(scope: CoroutineScope): Long {
        val addInfor = AddInfor(
            fragment.mViewModel.getUserName(),
            inputCustomerInfo.await(),
            customFields
        )

        return fragment.mViewModel.saveAddInfor(addInfor)
    }
}
