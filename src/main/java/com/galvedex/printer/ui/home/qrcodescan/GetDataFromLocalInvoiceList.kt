package com.galvedex.printer.ui.home.qrcodescan

internal class GetDataFromLocalInvoiceList (private val fragment: ScanQrCodeFragment) {

    fun run() {
        // allCustomerInfo sets the count; allBillInfo must be at least as long or indexing throws,
        // shorter others give null.
        fragment.listInvoice = fragment.allCustomerInfo.mapIndexed { index, item ->
            InvoiceModel(
                customerInfors = item,
                billInfors = fragment.allBillInfo[index],
                addInfor = fragment.allAddInfo.getOrNull(index),
                qrCode = fragment.allQrCodeInfo.getOrNull(index),
                billDetailList = fragment.allBillDetails.getOrNull(index),
                setupViewItem = fragment.allSetupView.getOrNull(index)
            )
        }
    }
}
