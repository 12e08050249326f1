/*
 * Builds the bill header record from a fetched invoice ticket, the tenant branch response and the
 * template list, then saves it through the view model and returns the Long result. It suspends
 * until the customer-info save yields its id, so the header is linked to that row.
 */
package com.galvedex.printer.ui.login

import com.galvedex.printer.data.local.db.model.BillInfor
import com.galvedex.printer.data.remote.model.GetTenantBranchInfo
import com.galvedex.printer.data.remote.model.Template
import com.galvedex.printer.data.remote.model.invoiceticketpos.DataInvoiceTicketPos
import com.galvedex.printer.utils.Utils
import kotlinx.coroutines.Deferred
import retrofit2.Response

suspend fun LoginActivity.inputBillInfo(
    inputCustomerInfo: Deferred<Long>,
    data : DataInvoiceTicketPos,
    responseTenantBranchInfo: Response<GetTenantBranchInfo>,
    listTemplate:ArrayList<Template>
) : Long{
    // Branch name, address and phone are read from the response body through safe calls, so a
    // missing body stores nulls. The hasCode flag is stored as true only when it equals 0.
    val paramsInputBillInfo = BillInfor(
        mViewModel.getUserName(),
        inputCustomerInfo.await(),
        data.id!!,
        data.hasCode == 0,
        responseTenantBranchInfo.body()?.tenantBranchInfo?.tenantBranchName,
        responseTenantBranchInfo.body()?.tenantBranchInfo?.address,
        data.ticketInfo.paymentMethodName,
        data.ticketInfo.currencyCode,
        data.ticketInfo.templateCode,
        this.getOriginalTemplateCode(data.ticketInfo.templateCode, listTemplate),
        data.ticketInfo.invoiceSeries,
        this.convertDate(data.ticketInfo.issuedDate!!),
        responseTenantBranchInfo.body()?.tenantBranchInfo?.sellerPhoneNumber,
        Utils.getConfigValue(_keyConfig = "Price", _key = "taxPolicy", _listConfigs = data.invoiceTicketDynamicDTOS),
        Utils.getConfigValue(_keyConfig = "Price", _key = "adjustAmount20", _listConfigs = data.invoiceTicketDynamicDTOS)
    )

    return mViewModel.saveBillInfor(paramsInputBillInfo)
}
