/*
 * Builds the invoice header row (BillInfor) from a downloaded ticket, the tenant branch response
 * and the template list. It saves the row through the view model and returns the saved Long.
 */
package com.galvedex.printer.ui.splash

import com.galvedex.printer.data.local.db.model.BillInfor
import com.galvedex.printer.data.remote.model.GetTenantBranchInfo
import com.galvedex.printer.data.remote.model.Template
import com.galvedex.printer.data.remote.model.invoiceticketpos.DataInvoiceTicketPos
import com.galvedex.printer.utils.Utils
import kotlinx.coroutines.Deferred
import retrofit2.Response

suspend fun SplashActivity.inputBillInfo(data: DataInvoiceTicketPos, customerInfo: Deferred<Long>, tenantBranchInfo: Response<GetTenantBranchInfo>, listTemplate: ArrayList<Template>): Long{
    // Waits for the customer id first. Branch name, address and phone become null when the
    // response has no body, while id and issuedDate must be non-null. hasCode 0 is stored as true.
    return mViewModel.saveBillInfor(
        BillInfor(
            mViewModel.getUserName(),
            customerInfo.await(),
            data.id!!,
            data.hasCode == 0,
            tenantBranchInfo.body()?.tenantBranchInfo?.tenantBranchName,
            tenantBranchInfo.body()?.tenantBranchInfo?.address,
            data.ticketInfo.paymentMethodName,
            data.ticketInfo.currencyCode,
            data.ticketInfo.templateCode,
            getOriginalTemplateCode(data.ticketInfo.templateCode, listTemplate),
            data.ticketInfo.invoiceSeries,
            convertDate(data.ticketInfo.issuedDate!!),
            tenantBranchInfo.body()?.tenantBranchInfo?.sellerPhoneNumber,
            Utils.getConfigValue("Price", "taxPolicy", data.invoiceTicketDynamicDTOS),
            Utils.getConfigValue("Price", "adjustAmount20", data.invoiceTicketDynamicDTOS)
        )
    )

}
