package com.galvedex.printer.ui.splash

import com.galvedex.printer.data.local.db.model.BillInfor
import com.galvedex.printer.data.remote.model.GetTenantBranchInfo
import com.galvedex.printer.data.remote.model.Template
import com.galvedex.printer.data.remote.model.invoiceticketpos.DataInvoiceTicketPos
import com.galvedex.printer.utils.Utils
import kotlinx.coroutines.Deferred
import retrofit2.Response

suspend fun SplashActivity.inputBillInfo(data: DataInvoiceTicketPos, customerInfo: Deferred<Long>, tenantBranchInfo: Response<GetTenantBranchInfo>, listTemplate: ArrayList<Template>): Long{
    // type_print is true only when hasCode is 0. Company, address and hotline stay null when the
    // branch response has no body. id and issuedDate must be non-null here.
    return mViewModel.saveBillInfor(
        BillInfor(
            userName = mViewModel.getUserName(),
            customerId = customerInfo.await(),
            invoiceId = data.id!!,
            type_print = data.hasCode == 0,
            company = tenantBranchInfo.body()?.tenantBranchInfo?.tenantBranchName,
            addressCompany = tenantBranchInfo.body()?.tenantBranchInfo?.address,
            paymentMethodName = data.ticketInfo.paymentMethodName,
            currencyCode = data.ticketInfo.currencyCode,
            templateCode = data.ticketInfo.templateCode,
            orignalTemplateCode = getOriginalTemplateCode(data.ticketInfo.templateCode, listTemplate),
            invoiceSeries = data.ticketInfo.invoiceSeries,
            dateInvoice = convertDate(data.ticketInfo.issuedDate!!),
            hotLineInfo = tenantBranchInfo.body()?.tenantBranchInfo?.sellerPhoneNumber,
            taxPrice = Utils.getConfigValue("Price", "taxPolicy", data.invoiceTicketDynamicDTOS),
            valueAfterAdjustAmount20 = Utils.getConfigValue("Price", "adjustAmount20", data.invoiceTicketDynamicDTOS)
        )
    )

}
