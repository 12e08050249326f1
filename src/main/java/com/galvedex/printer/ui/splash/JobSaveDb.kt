/*
 * Saves one invoice ticket's data by starting several tasks at once in the receiver scope. Each
 * task gets the deferred customer id, so it can start right away and wait for the id only where it
 * needs it. The resulting deferred values are then passed together to saveDataToDbTask on the main
 * thread.
 */
package com.galvedex.printer.ui.splash

import com.galvedex.printer.data.remote.model.CustomField
import com.galvedex.printer.data.remote.model.GetTenantBranchInfo
import com.galvedex.printer.data.remote.model.Template
import com.galvedex.printer.data.remote.model.invoiceticketpos.DataInvoiceTicketPos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun CoroutineScope.jobSaveDb(
    data: DataInvoiceTicketPos,
    mActivity: SplashActivity,
    getTenantBranchInfo: Response<GetTenantBranchInfo>,
    listTemplate: ArrayList<Template>
) {
    // Every other task below receives this deferred, which carries the id they link their rows to.
    val idCustomerAsync = async {
        mActivity.inputCustomerInfo(data)
    }
    val idBillDatabaseAsync = async {
        mActivity.inputSaveSetupView(data, idCustomerAsync)
    }

    val asyncBillInfo = async {
        mActivity.inputBillInfo(
            data,
            idCustomerAsync,
            getTenantBranchInfo,
            listTemplate
        )
    }
    val newGenericList: ArrayList<CustomField> = ArrayList()
    // Each metadata entry becomes a CustomField with the fixed value 2900, and its value type
    // defaults to "text" when absent; keyTag is formatted into a string, so a null entry yields
    // "null".
    val asyncAddInfo = if (data.metadata?.isNotEmpty() == true) {
        data.metadata.forEachIndexed { index, metadata ->
            newGenericList.add(
                CustomField(
                    null,
                    2900,
                    "${metadata?.keyTag}",
                    metadata?.valueType ?: "text",
                    metadata?.name,
                    false,
                    false,
                    stringValue = metadata?.value,
                    printType = metadata?.printType,
                )
            )
        }

        async {
            inputAddInfoTask(mActivity, idCustomerAsync, newGenericList)
        }
    } else {
        // With null or empty metadata the same task starts with an empty list.
        async {
            inputAddInfoTask(mActivity, idCustomerAsync, newGenericList)
        }
    }

    val asyncBillDetail = async {
        mActivity.inputBillDetail(data, idCustomerAsync)
    }
    val asyncQrCode = async {
        mActivity.inputQrCode(data, idCustomerAsync)
    }
    // The status requests inside inputShowPrint become children of this async block, so it
    // completes only after they do.
    val asyncShowPrint = async {
        inputShowPrint(data, mActivity, idCustomerAsync)
    }
    // Hands all deferred results to saveDataToDbTask on the main thread. This function returns only
    // after that block completes.
    withContext(Dispatchers.Main) {
        saveDataToDbTask(
            idCustomerAsync,
            asyncBillInfo,
            asyncAddInfo,
            asyncBillDetail,
            asyncQrCode,
            idBillDatabaseAsync,
            asyncShowPrint,
            mActivity
        )
    }


}
