/*
 * Fetches tenant branch info and all invoice templates for the user's validated tax code, then
 * saves each ticket in turn through saveDataItemFlow and reports results via SaveResultCollector.
 */
package com.galvedex.printer.ui.login

import android.content.Context
import com.google.gson.Gson
import com.galvedex.printer.data.remote.BaseApiHelper
import com.galvedex.printer.data.remote.model.GetInvoiceTemplatesRequest
import com.galvedex.printer.data.remote.model.Template
import com.galvedex.printer.data.remote.model.invoiceticketpos.DataInvoiceTicketPos
import com.galvedex.printer.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapConcat
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun CoroutineScope.collectDataToSaveDb(
    context: Context,
    activity: LoginActivity,
    data: List<DataInvoiceTicketPos>,
    callBack: (Boolean) -> Unit
) {
    // Blocking execute on the calling dispatcher; the user name must be non-null or the !! throws.
    val response = BaseApiHelper.getOnApiRequest(context)
        .getTenantBranchInfoV2(Utils.validateTaxCode(activity.mViewModel.getUserName()!!))
        .execute()

    val templates = ArrayList<Template>()
    val getInvoiceTemplatesRequest = GetInvoiceTemplatesRequest(
        "ALL",
        Utils.validateTaxCode(activity.mViewModel.getUserName()!!)
    )
    val json = Gson().toJson(getInvoiceTemplatesRequest)
    val body = json.toRequestBody("application/json".toMediaTypeOrNull())

    // Calling await right after async means this request runs to completion before the code goes
    // on.
    val getInvoiceTemplates = async {
        BaseApiHelper.getOnApiRequest(context).getInvoiceTemplates(body).execute()
    }.await()
    // A missing body or template list leaves templates empty rather than failing.
    getInvoiceTemplates.body()?.template?.apply {
        templates.addAll(this)
    }
    // flatMapConcat saves items one at a time, so each item's flow completes before the next
    // starts.
    data.asFlow().flatMapConcat {
        activity.saveDataItemFlow(it, response, templates, data)
    }.collect(SaveResultCollector(activity, callBack))

}
