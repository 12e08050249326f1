/*
 * Runs the database save for one invoice on the IO dispatcher and waits for it, then emits
 * isLastItem so the collector learns that this save has finished.
 */
package com.galvedex.printer.ui.home.bill_list

import com.galvedex.printer.data.remote.model.GetTenantBranchInfo
import com.galvedex.printer.data.remote.model.Template
import com.galvedex.printer.data.remote.model.invoiceticketpos.DataInvoiceTicketPos

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import retrofit2.Response

suspend fun FlowCollector<Boolean>.saveDataToDbFlow(isLastItem :Boolean,data : DataInvoiceTicketPos,activity : BillListActivity,
                                                    getTenantBranchInfo : Response<GetTenantBranchInfo>,listTemplate:ArrayList<Template>) {
    // The job lives in a new scope, not the collector's, so cancelling the flow ends the wait but
    // not the save.
    val job = CoroutineScope(Dispatchers.IO).launch {
        //saveDataToDb
        saveDataToDbJob(data,activity,getTenantBranchInfo, listTemplate)
    }
    job.join()
    emit(isLastItem)
}
