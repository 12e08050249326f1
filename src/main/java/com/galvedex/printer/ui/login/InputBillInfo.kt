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
    val paramsInputBillInfo = BillInfor(
        userName = mViewModel.userName,
        customerId = inputCustomerInfo.await(),
        idPayment = data.id!!,
        hasCode = data.hasCode == 0,
        tenantName = responseTenantBranchInfo.body()?.tenantBranchInfo?.tenantBranchName,
        address = responseTenantBranchInfo.body()?.tenantBranchInfo?.address,
        paymentMethodName = data.ticketInfo.paymentMethodName,
        currencyCode = data.ticketInfo.currencyCode,
        templateCode = data.ticketInfo.templateCode,
        originTemplateCode = this.getOriginalTemplateCode(data.ticketInfo.templateCode, listTemplate),
        invoiceSeries = data.ticketInfo.invoiceSeries,
        issuedDate = this.convertDate(data.ticketInfo.issuedDate!!),
        sellerPhoneNumber = responseTenantBranchInfo.body()?.tenantBranchInfo?.sellerPhoneNumber,
        valueTaxPolicy = Utils.getConfigValue(_keyConfig = "Price", _key = "taxPolicy", _listConfigs = data.invoiceTicketDynamicDTOS),
        valueAdjustAmount20 = Utils.getConfigValue(_keyConfig = "Price", _key = "adjustAmount20", _listConfigs = data.invoiceTicketDynamicDTOS)
    )

    return mViewModel.saveBillInfor(paramsInputBillInfo)
}
