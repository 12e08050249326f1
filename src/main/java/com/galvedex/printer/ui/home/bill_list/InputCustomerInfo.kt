/*
 * Saves a CustomerInfor row for a ticket's buyer through the view model and returns its id. The
 * bill detail and bill info builders await that id as their group link.
 */
package com.galvedex.printer.ui.home.bill_list

import com.galvedex.printer.data.local.db.model.CustomerInfor
import com.galvedex.printer.data.remote.model.invoiceticketpos.DataInvoiceTicketPos

suspend fun inputCustomerInfo(
    data: DataInvoiceTicketPos,
    activity: BillListActivity
): Long {
    val customerInformation: CustomerInfor
    // Only 0 means the buyer takes the ticket, and then buyerInfo must be present. Only the first
    // address of a semicolon-separated email list is kept, and "1.0" id types become "1".
    if (data.buyerNotGetTicket == 0) {
        // The arguments are positional: the user name, a false flag, then the buyer fields in
        // constructor order. The birthday goes through convertDate, and a null buyerInfo throws.
        customerInformation = CustomerInfor(
            activity.mViewModel.userName,
            false,
            data.buyerInfo!!.buyerName,
            activity.convertDate(data.buyerInfo!!.buyerBirthDay),
            data.buyerInfo!!.buyerCode,
            data.buyerInfo!!.buyerAddressLine,
            data.buyerInfo!!.buyerLegalName,
            data.buyerInfo!!.buyerTaxCode,
            data.buyerInfo!!.buyerContractNo,
            data.buyerInfo!!.buyerPhoneNumber,
            data.buyerInfo!!.buyerEmail?.split(";")?.get(0),
            data.buyerInfo!!.buyerIdType?.split(".")?.get(0),
            data.buyerInfo!!.buyerIdNo,
            data.buyerInfo!!.buyerBankName,
            data.buyerInfo!!.buyerBankAccount
        )
    } else {
        // Any other value, null included, stores only the user name and a true flag and leaves
        // every buyer field null.
        customerInformation = CustomerInfor(
            activity.mViewModel.userName,
            true,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
    }
    return activity.mViewModel.saveCustomerInfor(customerInformation)
}
