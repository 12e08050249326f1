/*
 * Confirms payment for the ticket in the row at this position: it reloads the ticket by invoice
 * number, marks it as confirmed, saves it, then refreshes the list.
 */
package com.galvedex.printer.ui.home.buyticket

import androidx.recyclerview.widget.RecyclerView

import com.galvedex.printer.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun confirmPayment(fragment:BuyTicketFragment, position:Int, view: RecyclerView) {
    val ticketPrinted = fragment.mViewModel.getTicketByInvoiceNo(fragment.listShowTicket?.get(position)?.ticketPrinted?.invoiceNo?:"")
    // Statuses 2 and 4 are kept, every other status becomes 6
    ticketPrinted.status = if (ticketPrinted.status == 2) 2 else if (ticketPrinted.status == 4) 4 else 6
    ticketPrinted.paymentStatus = view.resources.getString(R.string.Payment_confirmed)
    fragment.mViewModel.updateTicket(ticketPrinted)
    // The caller runs this function on an IO dispatcher, but the list and its adapter must only be
    // changed on the main thread.
    withContext(Dispatchers.Main) {
        updateTicketList(fragment, position, ticketPrinted)
    }

}
