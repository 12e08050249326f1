/*
 * Saves every part of one invoice ticket to the local database in parallel, then hands all pending
 * results to a final task on the main thread. The customer save starts first, because its Deferred
 * is passed to each of the six other steps so they can await its id. Every async block runs in the
 * receiver scope, so a caller that joins that scope's job waits for all of them.
 */
package com.galvedex.printer.ui.home.release

import com.galvedex.printer.data.remote.model.CustomField
import com.galvedex.printer.data.remote.model.GetTenantBranchInfo
import com.galvedex.printer.data.remote.model.Template
import com.galvedex.printer.data.remote.model.invoiceticketpos.DataInvoiceTicketPos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import retrofit2.Response

internal suspend fun CoroutineScope.jobSaveDb(data: DataInvoiceTicketPos, fragment: ReleaseFragment, getTenantBranchInfo: Response<GetTenantBranchInfo>, listTemplate: ArrayList<Template>) {
    val customerDefer = async {
        fragment.inputCustomerInfo(data)
    }
    val saveSetupDef = async {
        fragment.inputSaveSetupView(data, customerDefer)
    }
    val billInfoDef = async {
        fragment.inputBillInfo(data, customerDefer, getTenantBranchInfo, listTemplate)
    }
    val listField = ArrayList<CustomField>()
    // Each metadata entry becomes one CustomField with the fixed value 2900, its key tag as text
    // and valueType defaulting to "text"; a null or empty list leaves listField empty.
    if (data.metadata != null && data.metadata!!.isNotEmpty()) {
        for (l in 0..data.metadata!!.size - 1) {
            listField.add(
                CustomField(
                    null, 2900, "" + data.metadata!![l].keyTag, data.metadata!![l].valueType
                        ?: "text", data.metadata!![l].name, false, false,
                    stringValue = data.metadata!![l].value, printType = data.metadata!![l].printType
                )
            )
        }
    }
    val addInfoDef = async { SaveDataToDbInputAddInfoTask(fragment, customerDefer, listField)(this) }
    val billDetailDef = async {
        fragment.inputBillDetail(data, customerDefer)
    }
    val qrCodeDef = async {
        fragment.inputQrCode(data, customerDefer)
    }
    val showPrintDef = async {
        inputShowPrint(data, fragment, customerDefer)
    }
    // The final task gets every Deferred, including customerDefer, and runs on the main
    // dispatcher; jobSaveDb returns only after it finishes.
    withContext(Dispatchers.Main) {
        SaveDataToDbJobSaveDbTask(
            customerDefer,
            billInfoDef,
            addInfoDef,
            billDetailDef,
            qrCodeDef,
            saveSetupDef,
            showPrintDef,
            fragment
        )(this)
    }

}
