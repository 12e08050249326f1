/*
 * Swaps the updated ticket into both the fragment's full ticket list and its shown list, then
 * redraws only that row through the adapter.
 */
package com.galvedex.printer.ui.home.buyticket

import com.galvedex.printer.data.local.db.model.TicketPrinted

fun updateTicketList(fragment:BuyTicketFragment, position:Int, ticketPrinted: TicketPrinted) {
    fragment.ticketPrinteds?.let { list ->
        list.set(
            list.indexOf(
                fragment.listShowTicket?.get(position)?.ticketPrinted
            ), ticketPrinted)
    }
    fragment.listShowTicket?.get(position)?.ticketPrinted=ticketPrinted
    fragment.adapterBuyTicket?.notifyItemChanged(position)
}
