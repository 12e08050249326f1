/*
 * Saves one ticket on the IO dispatcher, suspends until that save finishes, then emits whether it
 * was the last item.
 */
package com.galvedex.printer.ui.splash

import com.galvedex.printer.data.remote.model.GetTenantBranchInfo
import com.galvedex.printer.data.remote.model.Template
import com.galvedex.printer.data.remote.model.invoiceticketpos.DataInvoiceTicketPos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

suspend fun FlowCollector<Boolean>.saveDataToDbFlow(
    isLastItem: Boolean, data: DataInvoiceTicketPos, it: SplashActivity,
    getTenantBranchInfo: Response<GetTenantBranchInfo>, listTemplate: ArrayList<Template>
) {
    // The job runs in a new scope rather than the collector's, so cancelling the collector ends
    // the join but not this job.
    val jobSaveDb = CoroutineScope(Dispatchers.IO).launch {
        jobSaveDb(data, it, getTenantBranchInfo, listTemplate)
    }
    // Wait until the database save has finished

    jobSaveDb.join()


    emit(isLastItem)
}
