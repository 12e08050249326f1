/*
 * Runs the full ticket save in a new IO scope and waits for it with join, then emits finished. A
 * collector therefore gets the value only after awaitSaveResults has returned.
 */
package com.galvedex.printer.ui.login

import com.galvedex.printer.data.remote.model.GetTenantBranchInfo
import com.galvedex.printer.data.remote.model.Template
import com.galvedex.printer.data.remote.model.invoiceticketpos.DataInvoiceTicketPos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import retrofit2.Response

suspend fun FlowCollector<Boolean>.saveDataToDbFlow(
    finished: Boolean,
    dataInvoiceTicketPos: DataInvoiceTicketPos,
    activity: LoginActivity,
    getTenantBranchInfo: Response<GetTenantBranchInfo>,
    listTemplate: ArrayList<Template>
) {
    // join suspends until this job and all async children started by jobSaveDb have completed.
    CoroutineScope(Dispatchers.IO).launch {

        jobSaveDb(dataInvoiceTicketPos, activity, getTenantBranchInfo, listTemplate = listTemplate)

    }.join()

    // The caller's finished value is emitted unchanged; it does not report whether the saves
    // succeeded.
    emit(finished)
}
