/*
 * Joins the fragment's record lists into one InvoiceModel per customer and stores the result in
 * listInvoice.
 */
package com.galvedex.printer.ui.home.qrcodescan

internal class GetDataFromLocalInvoiceList (private val fragment: ScanQrCodeFragment) {

    /**
     * Reads the fragment's lists as they are when called, so they must be filled first. find takes
     * the first match, so with two bill records in group 5 only the first is used. Missing
     * optional records stay null.
     */
    fun run() {
        // Records are paired by group, the customer id; a customer without bill info is skipped.
        fragment.listInvoice = fragment.allCustomerInfo.mapNotNull { item ->
            InvoiceModel(
                customerInfos = item,
                billInfors = fragment.allBillInfo.find { it.group == item.id } ?: return@mapNotNull null,
                addInfors = fragment.allAddInfo.find { it.group == item.id },
                qrCodeInfor = fragment.allQrCodeInfo.find { it.group == item.id },
                billDetails = fragment.allBillDetails.find { it.group == item.id },
                setupViewTicket = fragment.allSetupView.find { it.group == item.id }
            )
        }
    }
}
