/*
 * Runs after the delete dialog closes and acts only on confirm. It deletes the filtered row's
 * ticket from the database, posts ACTION_DELETE_DATA with its backing-list position, drops it from
 * both lists and reapplies the current filter and search text.
 */
package com.galvedex.printer.ui.home.buyticket

import com.galvedex.printer.event.ShowTicketModel
import org.greenrobot.eventbus.EventBus

internal class DeleteTicketCallback(
    private val fragment: BuyTicketFragment,
    private val position: Int
) : (Boolean, String?) -> Unit {

    override fun invoke(deleted: Boolean, messageDeleteTicketDialog: String?) {
        if (deleted) {
            try {
                fragment.deleteDB(fragment.listShowTicket!![position].ticketPrinted)

                EventBus.getDefault().post(ShowTicketModel(
                    fragment.listShowTicket!![position].position,
                    fragment.listShowTicket!![position].ticketPrinted,
                    ShowTicketModel.ACTION_DELETE_DATA
                ))

                // This must run before the next line, because it reads listShowTicket[position],
                // which that line removes.
                fragment.ticketPrinteds!!.removeAt(fragment.listShowTicket!![position].position)
                fragment.listShowTicket!!.removeAt(position)

                fragment.filterListTicket(fragment.mPositionFilter, fragment.textSearch, false)
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }
    }
}
