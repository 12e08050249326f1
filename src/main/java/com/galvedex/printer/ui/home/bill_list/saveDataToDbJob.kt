/*
 * Saves one invoice by starting parallel async tasks for customer info, setup view, bill info,
 * extra fields, bill details, QR code and the show-print row, then passing all their deferreds to
 * saveDataToDbJobSaveDb on the main thread. Each task after the first receives the customer-info
 * deferred and can await its result, and all tasks are children of the receiver scope.
 */
package com.galvedex.printer.ui.home.bill_list

import com.galvedex.printer.data.remote.model.CustomField
import com.galvedex.printer.data.remote.model.GetTenantBranchInfo
import com.galvedex.printer.data.remote.model.Template
import com.galvedex.printer.data.remote.model.invoiceticketpos.DataInvoiceTicketPos

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import retrofit2.Response

suspend fun CoroutineScope.saveDataToDbJob(data : DataInvoiceTicketPos,activity : BillListActivity,
                                           getTenantBranchInfo : Response<GetTenantBranchInfo>,listTemplate:ArrayList<Template>)
{
    //save infor
    val inputCustomerInfo = async { inputCustomerInfo(data,activity) }
    val inputSaveSetupView = async { inputSaveSetupView(data,activity,inputCustomerInfo) }
    val inputBillInfo = async { inputBillInfo(activity,inputCustomerInfo, data,getTenantBranchInfo,listTemplate = listTemplate) }
    val lstCustomField : java.util.ArrayList<CustomField> = arrayListOf()
    data.metadata?.apply {
        if(size > 0){
            for (item in this){
                // Each metadata entry becomes a non-required field with prototype id 2900; a null
                // valueType becomes "text", and a null keyTag becomes the text "null" through
                // string concatenation.
                lstCustomField.add(CustomField(null,invoiceTemplatePrototypeId = 2900,
                    keyTag = ""+item.keyTag, valueType = item.valueType?:"text", keyLabel = item.name, isRequired = false, false,
                    stringValue = item.value, printType = item.printType))
            }
        }
    }

    // lstCustomField is fully built before this task starts.
    val inputAddInfo = async { activity.saveDataToDbInputAddInfo(inputCustomerInfo,lstCustomField) }
    val inputBillDetail = async { inputBillDetail(data,activity,inputCustomerInfo) }
    val inputQrCode = async { inputQrCode(data,activity,inputCustomerInfo)  }
    val inputShowPrint = async { inputShowPrint(data,activity,inputCustomerInfo) }
    // The results are combined on the main thread, and this returns only after saveDataToDbJobSaveDb
    // completes.
    withContext(Dispatchers.Main){
        activity.saveDataToDbJobSaveDb(inputCustomerInfo,inputBillInfo,inputAddInfo,inputBillDetail,inputQrCode,inputSaveSetupView, inputShowPrint)
    }
}
