/*
 * Gives the report screen the stored username and the printed-ticket lists for a group user, with
 * each call passed straight to DataManager.
 */
package com.galvedex.printer.ui.home.report

import com.galvedex.printer.data.DataManager
import com.galvedex.printer.data.local.db.model.TicketPrinted
import com.galvedex.printer.ui.base.BaseViewModel

class ReportFragmentViewModel(dataManager: DataManager) : BaseViewModel(dataManager) {

    fun getUserName(): String? {
        return dataManager.getUsername()
    }

    fun getTicketPrintedGroupUser(groupUser: String): List<TicketPrinted?>? {
        return dataManager.getTicketPrintedGroupUser(groupUser)
    }

    /**
     * Same group-user lookup, but through DataManager's NotBitmapPrint query; a null result is
     * returned as is.
     */
    fun getTicketPrintedGroupUserNotBitmapPrint(groupUser: String): List<TicketPrinted?>? {
        return dataManager.getTicketPrintedGroupUserNotBitmapPrint(groupUser)
    }
}
