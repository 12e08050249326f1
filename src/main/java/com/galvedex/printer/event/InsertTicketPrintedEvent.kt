package com.galvedex.printer.event

import com.galvedex.printer.data.local.db.model.TicketPrinted

class InsertTicketPrintedEvent(val ticketPrinted: TicketPrinted,val action: Int) {
    /**
     * Values for action, naming which fragment raised the event.
     */
    companion object{
        const val FROM_RELEASE_FRAGMENT = 0
        const val FROM_SCAN_TICKET_FRAGMENT = 1
    }
}
