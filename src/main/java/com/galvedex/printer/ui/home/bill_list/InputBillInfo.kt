package com.galvedex.printer.ui.home.bill_list

import com.galvedex.printer.data.local.db.model.BillInfor
import com.galvedex.printer.data.remote.model.GetTenantBranchInfo
import com.galvedex.printer.data.remote.model.Template
import com.galvedex.printer.data.remote.model.invoiceticketpos.DataInvoiceTicketPos
import com.galvedex.printer.utils.Utils
import kotlinx.coroutines.Deferred
import retrofit2.Response

/**
 * Saves the ticket header and returns the value from saveBillInfor. It waits for the customer
 * record first.
 */
suspend fun inputBillInfo(
    activity: BillListActivity,
    inputCustomerInfo: Deferred<Long>,
    data: DataInvoiceTicketPos,
    getTenantBranchInfo: Response<GetTenantBranchInfo>,
    listTemplate: ArrayList<Template>
): Long {
    // body() is null for an unsuccessful response, so the branch name, address and phone are then
    // stored as null. issuedDate is required; a missing date throws.
    val billInfor: BillInfor = BillInfor(
        userName = activity.mViewModel.getUserName(),
        idCustomerInfo = inputCustomerInfo.await(),
        ticketId = data.id!!,
        hasCode = data.hasCode == 0,
        tenantBranchName = getTenantBranchInfo.body()?.tenantBranchInfo?.tenantBranchName,
        userAddress = getTenantBranchInfo.body()?.tenantBranchInfo?.address,
        paymentMethodName = data.ticketInfo?.paymentMethodName,
        currencyCode = data.ticketInfo?.currencyCode,
        templateCode = data.ticketInfo?.templateCode,
        originalTemplateCode = activity.getOriginalTemplateCode(
            originalTemplateCode = data.ticketInfo?.templateCode,
            listTemplate = listTemplate
        ),
        invoiceSeries = data.ticketInfo?.invoiceSeries,
        issuedDate = activity.convertDate(data.ticketInfo?.issuedDate!!),
        sellerPhoneNumber = getTenantBranchInfo.body()?.tenantBranchInfo?.sellerPhoneNumber,
        taxPolicy = Utils.getConfigValue(
            config = "Price",
            codeName = "taxPolicy",
            dataInvoiceTicketDynamic = data.invoiceTicketDynamicDTOS
        ),
        adjustAmount20 = Utils.getConfigValue(
            config = "Price",
            codeName = "adjustAmount20",
            dataInvoiceTicketDynamic = data.invoiceTicketDynamicDTOS
        )
    )

    // hasCode is stored as true only when the source value is 0.
    return activity.mViewModel.saveBillInfor(billInfor)
}
