/*
 * Runs the database save for one ticket on the IO dispatcher, waits for it, then emits isLastItem
 * to the flow's collector.
 */
package com.galvedex.printer.ui.home.release

import com.galvedex.printer.data.remote.model.GetTenantBranchInfo
import com.galvedex.printer.data.remote.model.Template
import com.galvedex.printer.data.remote.model.invoiceticketpos.DataInvoiceTicketPos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal suspend fun FlowCollector<Boolean>.saveData(isLastItem: Boolean,
    data: DataInvoiceTicketPos,
    fragment: ReleaseFragment,
    getTenantBranchInfo: Response<GetTenantBranchInfo>,
    listTemplate: ArrayList<Template>) {
    val job = CoroutineScope(Dispatchers.IO).launch {
        jobSaveDb(data, fragment, getTenantBranchInfo, listTemplate)
    }
    // join waits for the launched job and every async child started in jobSaveDb, so the emit
    // follows the save's completion.
    job.join()
    emit(isLastItem)
}
