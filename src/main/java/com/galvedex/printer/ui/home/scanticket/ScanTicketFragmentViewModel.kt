/*
 * Gives the scan-ticket screen the stored username and that user's scanned tickets by delegating
 * to DataManager; either value may be null.
 */
package com.galvedex.printer.ui.home.scanticket

import com.galvedex.printer.data.DataManager
import com.galvedex.printer.data.local.db.model.ScanTicketInfor
import com.galvedex.printer.ui.base.BaseViewModel

class ScanTicketFragmentViewModel(dataManager: DataManager) :
    BaseViewModel(dataManager) {

    fun getScanTicketGroupUser(groupUser: String): List<ScanTicketInfor>?{
        return dataManager.getScanTicketGroupUser(groupUser)
    }

    fun getUsername(): String?{
        return dataManager.getUsername()
    }
}
