/*
 * Gives the setup screen the stored username and that user's SetupViewTicket list, with a null
 * list returned as empty.
 */
package com.galvedex.printer.ui.home.setup

import com.galvedex.printer.data.DataManager
import com.galvedex.printer.data.local.db.model.SetupViewTicket
import com.galvedex.printer.ui.base.BaseViewModel

class SetupTicketActivityViewModel(dataManager: DataManager) : BaseViewModel(dataManager){

    fun getUserName():String{
        // The !! throws if no username is stored.
        return dataManager.getUsername()!!
    }
    fun getSetupViewTicket(user: String):List<SetupViewTicket>{
        return dataManager.getSetupViewTicket(user).orEmpty()
    }
}
