/*
 * Fetches printed tickets for the current username through the view model; a null username throws
 * NullPointerException.
 */
package com.galvedex.printer.ui.home.buyticket

import com.galvedex.printer.data.local.db.model.TicketPrinted

suspend fun BuyTicketFragment.getDataFromLocalTicketPrintedGroupUser():List<TicketPrinted> = mViewModel.getTicketPrintedGroupUserNotBitmapPrint(mViewModel.username!!)
