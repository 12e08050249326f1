/*
 * Builds a CustomerInfor row for the signed-in user from a fetched invoice-ticket payload and
 * saves it through the activity's view model. It returns the Long that saveCustomerInfor gives
 * back, which inputQrCode and inputSaveSetupView await as their customer link.
 */
package com.galvedex.printer.ui.login

import com.galvedex.printer.data.local.db.model.CustomerInfor
import com.galvedex.printer.data.remote.model.invoiceticketpos.DataInvoiceTicketPos

suspend fun inputCustomerInfo(
    data: DataInvoiceTicketPos,
    activity: LoginActivity
): Long {
    // A buyerNotGetTicket of exactly 0 copies the buyer's details. Any other value saves a row
    // flagged true with every buyer field null.
    val customerInfor = if (data.buyerNotGetTicket == 0) {
        // buyerInfo must be non-null here or this throws. Only the first address
        // before ";" and the buyerIdType text before the first "." are kept.
        CustomerInfor(
            activity.mViewModel.getUserName(),
            false,
            data.buyerInfo!!.buyerName,
            activity.convertDate(data.buyerInfo.buyerBirthDay),
            data.buyerInfo.buyerCode,
            data.buyerInfo.buyerAddressLine,
            data.buyerInfo.buyerLegalName,
            data.buyerInfo.buyerTaxCode,
            data.buyerInfo.buyerContractNo,
            data.buyerInfo.buyerPhoneNumber,
            data.buyerInfo.buyerEmail?.split(";")?.get(0),
            data.buyerInfo.buyerIdType?.split(".")?.get(0),
            data.buyerInfo.buyerIdNo,
            data.buyerInfo.buyerBankName,
            data.buyerInfo.buyerBankAccount,
        )
    } else {
        CustomerInfor(
            activity.mViewModel.getUserName(),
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
            null,
        )
    }
    // The callers await this value, so their rows are only built after this save finishes.
    return activity.mViewModel.saveCustomerInfor(customerInfor)

}
