/*
 * Builds the BillInfor header row for a ticket from the branch response, the ticket fields, a
 * template lookup and price config values, then saves it and returns the stored id. The
 * customer-info deferred is awaited so the header links to that customer row through group.
 */
package com.galvedex.printer.ui.home.bill_list

import com.galvedex.printer.data.local.db.model.BillInfor
import com.galvedex.printer.data.remote.model.GetTenantBranchInfo
import com.galvedex.printer.data.remote.model.Template
import com.galvedex.printer.data.remote.model.invoiceticketpos.DataInvoiceTicketPos
import com.galvedex.printer.utils.Utils
import kotlinx.coroutines.Deferred
import retrofit2.Response

suspend fun inputBillInfo(
    activity: BillListActivity,
    inputCustomerInfo: Deferred<Long>,
    data: DataInvoiceTicketPos,
    getTenantBranchInfo: Response<GetTenantBranchInfo>,
    listTemplate: ArrayList<Template>
): Long {
    // printCode is true only when hasCode is 0. Branch fields become null when the response has no
    // body, while a null id or issuedDate throws. taxPolicy and adjustRatio are read under the
    // "Price" group with their own keys from the ticket's dynamic config list.
    val billInfor: BillInfor = BillInfor(
        groupUser = activity.mViewModel.userName,
        group = inputCustomerInfo.await(),
        idRemote = data.id!!,
        printCode = data.hasCode == 0,
        nameCompany = getTenantBranchInfo.body()?.tenantBranchInfo?.tenantBranchName,
        address = getTenantBranchInfo.body()?.tenantBranchInfo?.address,
        paymentType = data.ticketInfo?.paymentMethodName,
        moneyType = data.ticketInfo?.currencyCode,
        billForm = data.ticketInfo?.templateCode,
        originalTemplateCode = activity.getOriginalTemplateCode(
            templateCode = data.ticketInfo?.templateCode,
            listTemplate = listTemplate
        ),
        billSymbol = data.ticketInfo?.invoiceSeries,
        date = activity.convertDate(data.ticketInfo?.issuedDate!!),
        companyPhoneNumber = getTenantBranchInfo.body()?.tenantBranchInfo?.sellerPhoneNumber,
        taxPolicy = Utils.getConfigValue(
            "Price",
            "taxPolicy",
            data.invoiceTicketDynamicDTOS
        ),
        adjustRatio = Utils.getConfigValue(
            "Price",
            "adjustAmount20",
            data.invoiceTicketDynamicDTOS
        )
    )

    return activity.mViewModel.saveBillInfor(billInfor)
}
