/*
 * Receives the ticket id from getInvoiceTicketPos and starts the local write. It passes the id as
 * text, along with a handler that goes home on success.
 */
package com.galvedex.printer.ui.home.setup.setupview

import android.widget.Toast
import com.galvedex.printer.R

class SetupTicketIdHandler(private val fragment: SetupViewFragment) : Function1<Long, Unit> {
    override fun invoke(ticketId: Long) {
        // A ticket id of -1 gets the system error toast, and nothing is written.
        if (ticketId != -1L) {
            // An isUpdate of null counts as not an update, so the ticket is saved as new.
            if (fragment.mBillModel.isUpdate == true) {
                fragment.updateDBLocal(idRemote = ticketId.toString(), SetupTicketUpdateHandler(fragment))
            } else {
                fragment.saveDBLocal(idRemote = ticketId.toString(), SetupTicketSaveHandler(fragment))
            }
        } else {
            Toast.makeText(fragment.context, fragment.getString(R.string.system_error), Toast.LENGTH_SHORT).show()
        }
    }
}
