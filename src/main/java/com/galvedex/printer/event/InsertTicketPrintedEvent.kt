package com.galvedex.printer.event

import com.galvedex.printer.data.local.db.model.TicketPrinted

class InsertTicketPrintedEvent(val ticketPrinted: TicketPrinted,val action: Int) {
    /**
     * Values for action: a new ticket was inserted, or a stored ticket was updated.
     */
    companion object{
        const val ACTION_INSERTED = 0
        const val ACTION_UPDATED = 1
    }
}
