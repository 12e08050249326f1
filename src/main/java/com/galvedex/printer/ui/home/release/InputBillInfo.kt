/*
 * Builds the BillInfor header for a ticket and saves it through the view model once the customer
 * id Deferred completes. Seller name, address and phone are read from the branch response body and
 * stay null when the body or its branch info is absent. The template code is stored both as sent
 * and as resolved by getOriginalTemplateCode against listTemplate.
 */
package com.galvedex.printer.ui.home.release

import com.galvedex.printer.data.local.db.model.BillInfor
import com.galvedex.printer.data.remote.model.GetTenantBranchInfo
import com.galvedex.printer.data.remote.model.Template
import com.galvedex.printer.data.remote.model.invoiceticketpos.DataInvoiceTicketPos
import com.galvedex.printer.utils.Utils
import kotlinx.coroutines.Deferred
import retrofit2.Response

/**
 * data.id and issuedDate must be non-null, the issued date passes through convertDate, and the
 * boolean flag is true only when hasCode is 0.
 */
suspend fun ReleaseFragment.inputBillInfo(
    data: DataInvoiceTicketPos,
    inputCustomerInfo: Deferred<Long>,
    getTenantBranchInfo: Response<GetTenantBranchInfo>,
    listTemplate: ArrayList<Template>?,
) = mViewModel.saveBillInfor(
    BillInfor(
        mViewModel.getUserName(),
        inputCustomerInfo.await(),
        data.id!!,
        data.hasCode == 0,
        getTenantBranchInfo.body()?.tenantBranchInfo?.tenantBranchName,
        getTenantBranchInfo.body()?.tenantBranchInfo?.address,
        data.ticketInfo.paymentMethodName,
        data.ticketInfo.currencyCode,
        data.ticketInfo.templateCode,
        getOriginalTemplateCode(data.ticketInfo.templateCode, listTemplate),
        data.ticketInfo.invoiceSeries,
        convertDate(data.ticketInfo.issuedDate!!),
        getTenantBranchInfo.body()?.tenantBranchInfo?.sellerPhoneNumber,
        Utils.getConfigValue("Price", "taxPolicy", data.invoiceTicketDynamicDTOS),
        Utils.getConfigValue("Price", "adjustAmount20", data.invoiceTicketDynamicDTOS)
    )
)
