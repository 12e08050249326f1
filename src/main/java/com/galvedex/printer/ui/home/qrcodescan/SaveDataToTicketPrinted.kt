/*
 * Suspend helpers for the ticket flow: one posts an InsertTicketPrintedEvent carrying the given
 * ticket to the default EventBus for its subscribers, the other logs a missing ticket and returns
 * Log.d's int result.
 */
package com.galvedex.printer.ui.home.qrcodescan

import android.util.Log
import com.galvedex.printer.data.local.db.model.TicketPrinted
import com.galvedex.printer.event.InsertTicketPrintedEvent
import org.greenrobot.eventbus.EventBus

/**
 * Posts to the default EventBus with action fixed at 1.
 */
internal suspend fun postInsertTicketPrintedEvent(ticketPrinted: TicketPrinted) {
    EventBus.getDefault()
        .post(
            InsertTicketPrintedEvent(
                ticketPrinted = ticketPrinted,
                action = InsertTicketPrintedEvent.ACTION_UPDATED,
            )
        )
}

internal suspend fun logTicketNotFound(): Int {
    return Log.d("SaveTicketFragment", "Ticket not found")
}
