/*
 * Saves the buyer of a downloaded ticket as a CustomerInfor row and returns the Long from
 * saveCustomerInfor. Only the buyerNotGetTicket flag decides whether buyer details are copied or
 * left empty.
 */
package com.galvedex.printer.ui.splash

import com.galvedex.printer.data.local.db.model.CustomerInfor
import com.galvedex.printer.data.remote.model.invoiceticketpos.DataInvoiceTicketPos

/**
 * A flag of 0 copies every buyer field and sets type_print to false. Any other value, 1 included,
 * saves a row whose buyer fields are all null, with type_print set to true.
 */
suspend fun SplashActivity.inputCustomerInfo(data: DataInvoiceTicketPos): Long{
    // saveCustomerInfor is called once in either case, and both rows carry getUserName(). In the
    // first branch the birth date passes through convertDate before storage.
    return mViewModel.saveCustomerInfor(
        if (data.buyerNotGetTicket == 0){
            // Only the first address of a ";"-separated email list is kept. The ID type keeps its
            // whole part, so "1.0" becomes "1". buyerInfo must be non-null in this branch.
            CustomerInfor(
                userName = mViewModel.getUserName(),
                type_print = false,
                custormerName = data.buyerInfo!!.buyerName,
                custormerBirth = convertDate(data.buyerInfo.buyerBirthDay),
                customercode = data.buyerInfo.buyerCode,
                custormerAddress = data.buyerInfo.buyerAddressLine,
                custormerLegalName = data.buyerInfo.buyerLegalName,
                custormerCode = data.buyerInfo.buyerTaxCode,
                custormerContractNo = data.buyerInfo.buyerContractNo,
                custormerPhoneNumber = data.buyerInfo.buyerPhoneNumber,
                custormerEmail = data.buyerInfo.buyerEmail?.split(";")?.get(0),
                custormerIDPersion = data.buyerInfo.buyerIdType?.split(".")?.get(0),
                custormerIDNumber = data.buyerInfo.buyerIdNo,
                custormerBankName = data.buyerInfo.buyerBankName,
                custormerBankAccount = data.buyerInfo.buyerBankAccount
            )
        } else
            CustomerInfor(
                userName = mViewModel.getUserName(),
                type_print = true,
                custormerName = null,
                custormerBirth = null,
                customercode = null,
                custormerAddress = null,
                custormerLegalName = null,
                custormerCode = null,
                custormerContractNo = null,
                custormerPhoneNumber = null,
                custormerEmail = null,
                custormerIDPersion = null,
                custormerIDNumber = null,
                custormerBankName = null,
                custormerBankAccount = null
            )
    )
}
