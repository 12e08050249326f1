/*
 * Saves one CustomerInfor per ticket through the view model, choosing between a full buyer record
 * and an empty placeholder by buyerNotGetTicket.
 */
package com.galvedex.printer.ui.home.release

import com.galvedex.printer.data.local.db.model.CustomerInfor
import com.galvedex.printer.data.remote.model.invoiceticketpos.DataInvoiceTicketPos

/**
 * When buyerNotGetTicket is 0, buyerInfo must be non-null, only the first semicolon-separated
 * email is kept ("a@x;b@y" becomes "a@x"), and the ID type loses its decimal part. Any other value
 * stores the user name, true, and null for every buyer field.
 */
suspend fun ReleaseFragment.inputCustomerInfo(data: DataInvoiceTicketPos) =
    mViewModel.saveCustomerInfor(if (data.buyerNotGetTicket == 0) CustomerInfor(
        mViewModel.getUserName(),
        false,
        data.buyerInfo!!.buyerName,
        convertDate(data.buyerInfo.buyerBirthDay),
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
        data.buyerInfo.buyerBankAccount
    ) else CustomerInfor(
        mViewModel.getUserName(),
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
    ))
