/*
 * Bus message that carries a scanned ticket and an action code; insert is the only code defined.
 */
package com.galvedex.printer.ui.home.scanticket

import com.galvedex.printer.data.local.db.model.ScanTicketInfor

class ScanTicketEvent(val action: Int, val scanTicketInfor: ScanTicketInfor) {
    companion object {
        const val ACTION_INSERT_DB = 1
    }

}
