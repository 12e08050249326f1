/*
 * Turns the payload's dynamic ticket-layout entries into InvoiceTicketDynamicObj items and saves
 * them as one SetupViewTicket for the user, linked to the customer row through the awaited
 * inputCustomerInfo id. Each entry's configValue JSON is parsed three times, once per model type,
 * so one string feeds all three parts of the item. An entry that fails to parse is skipped. If the
 * input list was non-empty, a default CompanyPhoneNumber entry is added when none survived, so
 * that list always holds a phone entry.
 */
package com.galvedex.printer.ui.login

import com.galvedex.printer.data.local.db.model.SetupViewTicket
import com.galvedex.printer.data.remote.model.InvoiceTicketDynamicObj
import com.galvedex.printer.data.remote.model.SetupViewConfig
import com.galvedex.printer.data.remote.model.createInvoice.NewDetailsInfo
import com.galvedex.printer.data.remote.model.createInvoice.ReducePercentageRevenue
import com.galvedex.printer.data.remote.model.invoiceticketpos.DataInvoiceTicketPos
import com.galvedex.printer.utils.GsonUtils

import kotlinx.coroutines.Deferred

suspend fun inputSaveSetupView(
    data: DataInvoiceTicketPos,
    activity: LoginActivity,
    inputCustomerInfo: Deferred<Long>
): Long {
    // A null or empty list saves an empty layout list, and the phone fallback below is not applied
    // to it.
    if (data.invoiceTicketDynamicDTOS == null || data.invoiceTicketDynamicDTOS.size <= 0) {
        val setupView = SetupViewTicket(
            activity.mViewModel.getUserName(),
            inputCustomerInfo.await(),
            ArrayList()
        )
        return activity.mViewModel.saveSetupViewTicket(setupView)
    } else {
        val ticketInfoDTOLists: ArrayList<InvoiceTicketDynamicObj> = ArrayList()
        for (i in data.invoiceTicketDynamicDTOS.indices) {
            try {
                // The same configValue string is read as each of the three types in turn.
                val configValue: SetupViewConfig =
                    GsonUtils.getFromJson(
                        data.invoiceTicketDynamicDTOS[i].configValue,
                        SetupViewConfig::class.java
                    )

                val percentRevenue: ReducePercentageRevenue =
                    GsonUtils.getFromJson(
                        data.invoiceTicketDynamicDTOS[i].configValue,
                        ReducePercentageRevenue::class.java
                    )

                val newDetailsInfo: NewDetailsInfo =
                    GsonUtils.getFromJson(
                        data.invoiceTicketDynamicDTOS[i].configValue,
                        NewDetailsInfo::class.java
                    )
                ticketInfoDTOLists.add(
                    InvoiceTicketDynamicObj(
                        data.invoiceTicketDynamicDTOS[i].name,
                        data.invoiceTicketDynamicDTOS[i].configName,
                        configValue,
                        percentRevenue,
                        newDetailsInfo
                    )
                )
            } catch (e: java.lang.Exception) {
                // A failure on any of the three parses drops that whole entry while the loop moves
                // on. For example, five entries with one bad entry give a four-item list.
                e.printStackTrace()
            }
        }

        // Make sure a company phone entry exists, falling back to a default style
        var localPhone = false
        for (i in ticketInfoDTOLists.indices) {
            // Only an exact, case-sensitive configName match counts, and the loop runs to the end
            // even after a hit.
            if (ticketInfoDTOLists[i].configName == "CompanyPhoneNumber") {
                localPhone = true
            }
        }
        if (!localPhone) {
            // The fallback entry carries only this style, and its revenue and detail parts are
            // null.
            val srcPhone = SetupViewConfig(
                11f,
                "SERIF_BOLD",
                1, 1
            )
            ticketInfoDTOLists.add(
                InvoiceTicketDynamicObj(
                    "ticketInfo", "CompanyPhoneNumber",
                    srcPhone, null, null
                )
            )
        }
        // The customer id is awaited only after all parsing is done, so the JSON work can overlap
        // the customer save.
        val setupView = SetupViewTicket(
            activity.mViewModel.getUserName(),
            inputCustomerInfo.await(),
            ticketInfoDTOLists
        )
        return activity.mViewModel.saveSetupViewTicket(setupView)
    }
}
