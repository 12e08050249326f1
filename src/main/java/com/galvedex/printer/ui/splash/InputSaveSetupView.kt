/*
 * Turns the ticket's dynamic configuration entries into setup-view rows and saves them through the
 * view model with the current user and the awaited customer id. Each entry's JSON configValue is
 * parsed into three separate models. A default CompanyPhoneNumber row is appended when no parsed
 * row has that config name. A null or empty entry list saves an empty row list.
 */
package com.galvedex.printer.ui.splash

import com.galvedex.printer.data.local.db.model.SetupViewTicket
import com.galvedex.printer.data.remote.model.InvoiceTicketDynamicObj
import com.galvedex.printer.data.remote.model.SetupViewConfig
import com.galvedex.printer.data.remote.model.createInvoice.NewDetailsInfo
import com.galvedex.printer.data.remote.model.createInvoice.ReducePercentageRevenue
import com.galvedex.printer.data.remote.model.invoiceticketpos.DataInvoiceTicketPos
import com.galvedex.printer.utils.GsonUtils
import kotlinx.coroutines.Deferred

suspend fun SplashActivity.inputSaveSetupView(
    data: DataInvoiceTicketPos,
    inputCustomerInfo: Deferred<Long>
) = if (data.invoiceTicketDynamicDTOS.isNullOrEmpty() || data.invoiceTicketDynamicDTOS!!.size <= 0) {
    mViewModel.saveSetupViewTicket(
        SetupViewTicket(
            mViewModel.getUserName(),
            inputCustomerInfo.await(),
            ArrayList()
        )
    )
} else {
    val listInvoiceTicketDynamicObj: ArrayList<InvoiceTicketDynamicObj> = ArrayList()
    data.invoiceTicketDynamicDTOS!!.forEach { dto ->
        try {
            // The same JSON string is parsed into each of the three config models, so one row
            // carries all three readings of it.
            listInvoiceTicketDynamicObj.add(InvoiceTicketDynamicObj(
                name = dto.name,
                configName = dto.configName,
                configValue = GsonUtils.getFromJson(dto.configValue, SetupViewConfig::class.java),
                configValueAfterAdjustAmount20 = GsonUtils.getFromJson(dto.configValue, ReducePercentageRevenue::class.java),
                newDetailsInfo = GsonUtils.getFromJson(dto.configValue, NewDetailsInfo::class.java)
            ))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    // Always keep a "CompanyPhoneNumber" setup view row, adding a default one when missing.
    if (!listInvoiceTicketDynamicObj.any { it.configName == "CompanyPhoneNumber" }) {
        // The default row has only a layout config, and its other two models are null.
        listInvoiceTicketDynamicObj.add(
            InvoiceTicketDynamicObj(
                name = "ticketInfo",
                configName = "CompanyPhoneNumber",
                configValue = SetupViewConfig(
                    11f,
                    "SERIF_BOLD",
                    1,
                    1
                ),
                configValueAfterAdjustAmount20 = null,
                newDetailsInfo = null
            )
        )
    }
    // The customer id is awaited only after parsing, so the parsing can run while that deferred
    // work is still pending.
    mViewModel.saveSetupViewTicket(
        SetupViewTicket(
            mViewModel.getUserName(),
            inputCustomerInfo.await(),
            listInvoiceTicketDynamicObj
        )
    )
}
