package com.galvedex.printer.ui.home.bill_list

import com.galvedex.printer.data.local.db.model.CustomerInfor
import com.galvedex.printer.data.remote.model.invoiceticketpos.DataInvoiceTicketPos

/**
 * Saves the buyer record. The shared Deferred from this call gives its value to both the bill info
 * and the bill detail.
 */
suspend fun inputCustomerInfo(
    data: DataInvoiceTicketPos,
    activity: BillListActivity
): Long {
    val customerInformation: CustomerInfor
    // Only 0 means the buyer takes the ticket, and then buyerInfo, buyerEmail and buyerIdType must
    // be present. Only the first address of a semicolon-separated email list is kept, and "1.0" id
    // types become "1".
    if (data.buyerNotGetTicket == 0) {
        customerInformation = CustomerInfor(
            userName = activity.mViewModel.getUserName(),
            buyerNotGetTicket = false,
            buyerName = data.buyerInfo!!.buyerName,
            buyerBirthDay = activity.convertDate(data.buyerInfo!!.buyerBirthDay),
            buyerCode = data.buyerInfo!!.buyerCode,
            buyerAddressLine = data.buyerInfo!!.buyerAddressLine,
            buyerLegalName = data.buyerInfo!!.buyerLegalName,
            buyerTaxCode = data.buyerInfo!!.buyerTaxCode,
            buyerContractNo = data.buyerInfo!!.buyerContractNo,
            buyerPhoneNumber = data.buyerInfo!!.buyerPhoneNumber,
            buyerEmail = data.buyerInfo!!.buyerEmail!!.split(";")[0],
            buyerIdType = data.buyerInfo!!.buyerIdType!!.split(".")[0],
            buyerIdNo = data.buyerInfo!!.buyerIdNo,
            buyerBankName = data.buyerInfo!!.buyerBankName,
            buyerBankAccount = data.buyerInfo!!.buyerBankAccount
        )
    } else {
        // Any other value, null included, saves a record with no buyer data.
        customerInformation = CustomerInfor(
            userName = activity.mViewModel.getUserName(),
            buyerNotGetTicket = true,
            buyerName = null,
            buyerBirthDay = null,
            buyerCode = null,
            buyerAddressLine = null,
            buyerLegalName = null,
            buyerTaxCode = null,
            buyerContractNo = null,
            buyerPhoneNumber = null,
            buyerEmail = null,
            buyerIdType = null,
            buyerIdNo = null,
            buyerBankName = null,
            buyerBankAccount = null
        )
    }
    return activity.mViewModel.saveCustomerInfor(customerInformation)
}
