/*
 * Updates a ticket through the view model in one suspend call, so it must run in a coroutine; the
 * passed TicketPrinted object itself is modified before it is saved.
 */
package com.galvedex.printer.ui.home.buyticket

import com.galvedex.printer.data.local.db.model.TicketPrinted

internal class BuyTicketUpdateDataToLocal(
    private val ticketPrinted: TicketPrinted,
    private val fragment: BuyTicketFragment
) {

    suspend operator fun invoke() {

        // Keep the stored print bitmap when updating the ticket
        val lTicket = ticketPrinted.id?.let {
            fragment.mViewModel.getTicketPrintedById(
                it
            )
        }
        // With a null id or no stored row, the ticket keeps its own bitmapPrint.
        if (lTicket != null) ticketPrinted.bitmapPrint = lTicket.bitmapPrint

        fragment.mViewModel.updateTicketPrintedGroupUser(ticketPrinted)

    }
}
