/*
 * Pairs a TicketPrinted with a list position and an action code taken from the four constants
 * below. Only ticketPrinted can be reassigned after construction.
 */
package com.galvedex.printer.event

import com.galvedex.printer.data.local.db.model.TicketPrinted

class ShowTicketModel(
        val position: Int,
        var ticketPrinted: TicketPrinted,
    //add_data,change_data,delete_data,no_action
        val action: Int
) {
        companion object {
                const val NO_ACTION =0
                const val ACTION_ADD_DATA =1
                const val ACTION_CHANGE_DATA =2
                const val ACTION_DELETE_DATA =3
        }
}
