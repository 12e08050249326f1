/*
 * Saves one invoice ticket through the activity and returns the resulting flow, telling the save
 * whether this is the list's final item.
 */
package com.galvedex.printer.ui.splash

import com.galvedex.printer.data.remote.model.GetTenantBranchInfo
import com.galvedex.printer.data.remote.model.Template
import com.galvedex.printer.data.remote.model.invoiceticketpos.DataInvoiceTicketPos
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

context(activity: SplashActivity)
private suspend fun collectDataSaveItem(
    item: DataInvoiceTicketPos,
    tenantBranchInfo: Response<GetTenantBranchInfo>,
    listTemplate: ArrayList<Template>,
    data: List<DataInvoiceTicketPos>
): Flow<Boolean> {
    // For 3 items, the item at index 2 gives true; if an earlier element equals the last one,
    // indexOf returns that earlier index and none is flagged.
    return activity.saveDataToDb(
        item,
        tenantBranchInfo,
        listTemplate,
        isLastItem = data.indexOf(item) == data.size - 1
    )
}
