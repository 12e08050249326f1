/*
 * Builds a SeeBillDialog from the base64 string, keeps it on the fragment, and shows it as a child
 * dialog.
 */
package com.galvedex.printer.ui.home.buyticket

import com.galvedex.printer.ui.dialog.SeeBillDialog

suspend fun BuyTicketFragment.initRvShowBill(base64: String) {
    dialogSeeBill = SeeBillDialog(base64)
    dialogSeeBill?.show(childFragmentManager, "0")
}
