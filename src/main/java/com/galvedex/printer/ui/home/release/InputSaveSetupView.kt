/*
 * Turns the ticket's dynamic display configs into a SetupViewTicket for the group id from the
 * awaited customer-info job. It saves the ticket and returns the stored id. Each config's JSON is
 * parsed into display, revenue-reduction and detail models. A CompanyPhoneNumber entry is added
 * when none was parsed.
 */
package com.galvedex.printer.ui.home.release

import com.galvedex.printer.data.local.db.model.SetupViewTicket
import com.galvedex.printer.data.remote.model.InvoiceTicketDynamicObj
import com.galvedex.printer.data.remote.model.SetupViewConfig
import com.galvedex.printer.data.remote.model.createInvoice.NewDetailsInfo
import com.galvedex.printer.data.remote.model.createInvoice.ReducePercentageRevenue
import com.galvedex.printer.data.remote.model.invoiceticketpos.DataInvoiceTicketPos
import com.galvedex.printer.utils.GsonUtils
import kotlinx.coroutines.Deferred

suspend fun ReleaseFragment.inputSaveSetupView(
    data: DataInvoiceTicketPos, inputCustomerInfo: Deferred<Long>
) : Long {

    // With a null or empty list, an empty config list is saved and no default phone entry is
    // added.
    if (data.invoiceTicketDynamicDTOS == null  || data.invoiceTicketDynamicDTOS!!.size  <= 0) {
        val setupViewTicket = SetupViewTicket(
            groupUser = mViewModel.getUserName(),
            group = inputCustomerInfo.await(),
            invoiceTicketDynamic = arrayListOf<InvoiceTicketDynamicObj>()
        )
        return mViewModel.saveSetupViewTicket(setupViewTicket)
    }

    // Parsed entries keep the DTO order. The default entry, if needed, goes last.
    val listSetupViewConfig = arrayListOf<InvoiceTicketDynamicObj>()
    data.invoiceTicketDynamicDTOS?.let { listObj ->
        listObj.forEach {
            try {
                // The same configValue JSON is read into three different classes, so each object
                // takes only the fields that match its own shape.
                val configSetupView = GsonUtils.getFromJson(it.configValue, SetupViewConfig::class.java)
                val configReducePercentageRevenue = GsonUtils.getFromJson(it.configValue, ReducePercentageRevenue::class.java)
                val configBillList = GsonUtils.getFromJson(it.configValue, NewDetailsInfo::class.java)

                listSetupViewConfig.add(InvoiceTicketDynamicObj(
                    name = it.name,
                    configName = it.configName,
                    configValue = configSetupView,
                    configValueAfterAdjustAmount20 = configReducePercentageRevenue,
                    newDetailsInfo = configBillList
                ))
            } catch (e: Exception) {
                // A parse failure drops only that entry and logs it. The loop goes on with the
                // rest.
                e.printStackTrace()
            }

        }
    }

    // Thêm cấu hình mặc định cho "CompanyPhoneNumber" nếu chưa có
    if (!listSetupViewConfig.any { it.configName == "CompanyPhoneNumber" }) {
        // This default entry is added only when no parsed entry has configName CompanyPhoneNumber.
        // That includes the case where its own entry failed to parse.
        listSetupViewConfig.add(InvoiceTicketDynamicObj(
            name =  "ticketInfo",
            configName = "CompanyPhoneNumber",
            configValue = SetupViewConfig(11.0f, "SERIF_BOLD", 1, 0),
            null,
            null
        ))
    }

    // The customer-info job is awaited only after parsing, so both can make progress before this
    // suspends.
    val setupViewTicket = SetupViewTicket(
        groupUser = mViewModel.getUserName(),
        group = inputCustomerInfo.await(),
        invoiceTicketDynamic = listSetupViewConfig
    )

    return mViewModel.saveSetupViewTicket(setupViewTicket)
}
