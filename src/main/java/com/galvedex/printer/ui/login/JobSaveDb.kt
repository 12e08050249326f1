/*
 * Saves one invoice ticket into the local database by starting parallel async tasks in the
 * receiver scope, then handing all of them to awaitSaveResults on the main thread. The
 * customer-info task is created first, and its Deferred goes to every other task. Metadata entries
 * are first turned into CustomField rows for the add-info task.
 */
package com.galvedex.printer.ui.login

import com.galvedex.printer.data.remote.model.CustomField
import com.galvedex.printer.data.remote.model.GetTenantBranchInfo
import com.galvedex.printer.data.remote.model.Template
import com.galvedex.printer.data.remote.model.invoiceticketpos.DataInvoiceTicketPos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Each save runs as an async child of the receiver scope, so that scope's job stays active until
 * every insert and awaitSaveResults have finished.
 */
suspend fun CoroutineScope.jobSaveDb(
    dataInvoiceTicketPos: DataInvoiceTicketPos,
    activity: LoginActivity,
    getTenantBranchInfo: Response<GetTenantBranchInfo>,
    listTemplate: ArrayList<Template>
) {
    //lưu vào database

    val jobCustomerInfor = async {
        inputCustomerInfo(data = dataInvoiceTicketPos, activity)
    }

    val jobSetupShowView = async {
        // This task gets the customer-info Deferred itself, not its result, so starting it does
        // not wait on the customer save here.
        inputSaveSetupView(data = dataInvoiceTicketPos, activity, inputCustomerInfo = jobCustomerInfor)
    }

    val jobBillInfo = async {
        activity.inputBillInfo(
            jobCustomerInfor,
            dataInvoiceTicketPos,
            getTenantBranchInfo,
            listTemplate = listTemplate
        )
    }

    val listAddInfor: ArrayList<CustomField> = ArrayList()
    val listMetaData = dataInvoiceTicketPos.metadata
    // Null or empty metadata leaves listAddInfor empty, and jobAddInfor still runs with that empty
    // list.
    if (!listMetaData.isNullOrEmpty()) {
        // add is the last index: three entries give 2, so 0..2 visits each entry once.
        val add = listMetaData.size - 1
        for (i in 0..add) {
            val metaData = listMetaData[i]
            // keyTag goes through a string template, so a null keyTag is stored as the text
            // "null". A null valueType falls back to "text".
            val addInfor = CustomField(
                null,
                2900,
                "${metaData.keyTag}",
                metaData.valueType ?: "text",
                metaData.name,
                false,
                false,
                metaData.value,
                printType = metaData.printType
            )
            listAddInfor.add(addInfor)
        }
    }
    // listAddInfor is complete before this task starts, so the task never sees a half-built list.
    val jobAddInfor = async {
        activity.inputAddInfo(
            jobCustomerInfor,
            listAddInfor
        )
    }
    val jobBillDetail = async {
        dataInvoiceTicketPos.inputBillDetail(activity, jobCustomerInfor)
    }
    val jobQrCode = async {
        inputQrCode(dataInvoiceTicketPos, activity, jobCustomerInfor)
    }

    // awaitSaveResults runs on Main and takes all six Deferreds. Work that touches the activity stays on
    // the UI thread.
    withContext(Dispatchers.Main) {
        activity.awaitSaveResults(
            jobCustomerInfor,
            jobBillInfo,
            jobAddInfor,
            jobBillDetail,
            jobQrCode,
            jobSetupShowView
        )
    }
}
