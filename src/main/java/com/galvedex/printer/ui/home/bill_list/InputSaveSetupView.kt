/*
 * Converts the ticket's dynamic config entries into print layout items and saves them as the
 * user's ticket setup, linked to the awaited customer-info id, via the view model, returning its
 * Long result. Each entry's configValue JSON is read as three config types.
 */
package com.galvedex.printer.ui.home.bill_list

import com.galvedex.printer.data.local.db.model.SetupViewTicket
import com.galvedex.printer.data.remote.model.InvoiceTicketDynamicObj
import com.galvedex.printer.data.remote.model.SetupViewConfig
import com.galvedex.printer.data.remote.model.createInvoice.NewDetailsInfo
import com.galvedex.printer.data.remote.model.createInvoice.ReducePercentageRevenue
import com.galvedex.printer.data.remote.model.invoiceticketpos.DataInvoiceTicketPos
import com.galvedex.printer.utils.GsonUtils
import kotlinx.coroutines.Deferred

suspend fun inputSaveSetupView(data: DataInvoiceTicketPos, activity: BillListActivity, inputCustomerInfo: Deferred<Long>): Long {
    // A null or empty list skips parsing and saves an empty setup instead.
    val setupViewTicket = data.invoiceTicketDynamicDTOS?.takeIf { it.size > 0 }?.map {data ->
        return@map try {
            val setupViewConfig = GsonUtils.getFromJson(data.configValue, SetupViewConfig::class.java)
            val reduceRevenue = GsonUtils.getFromJson(data.configValue, ReducePercentageRevenue::class.java)
            val newDetailInfo = GsonUtils.getFromJson(data.configValue, NewDetailsInfo::class.java)
            InvoiceTicketDynamicObj(data.name, data.configName, setupViewConfig, reduceRevenue, newDetailInfo)
        }catch (e: Exception){
            e.printStackTrace()
            // A failed entry becomes null and filterNotNull drops it, so one bad entry does not
            // stop the rest.
            null
        }

    }?.filterNotNull()?.toMutableList() ?: return activity.mViewModel.saveSetupViewTicket(
        SetupViewTicket(
            activity.mViewModel.userName,
            inputCustomerInfo.await(),
            ArrayList()
        )
    )
    /**
     * Đảm bảo luôn có dòng số điện thoại doanh nghiệp khi in
     */
    if(setupViewTicket.none { it.configName == "CompanyPhoneNumber" }) setupViewTicket.add(InvoiceTicketDynamicObj("ticketInfo", "CompanyPhoneNumber", SetupViewConfig(11f, "SERIF_BOLD", 1, 0), null, null))
    // By here the list holds a CompanyPhoneNumber row, appended above when absent, and is copied
    // into a new ArrayList for the record.
    return  activity.mViewModel.saveSetupViewTicket(
        SetupViewTicket(
            activity.mViewModel.userName,
            inputCustomerInfo.await(),
            ArrayList(setupViewTicket)
        )
    )

}
