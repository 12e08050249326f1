/*
 * Serves the buy-ticket screen's ticket records, customer infos and stored user values by passing
 * each call straight to DataManager, with no caching or change to the results. The update and
 * delete methods are suspend functions that return the Int the data layer gives back. The read
 * methods are plain synchronous calls, so the caller chooses the thread they run on.
 */
package com.galvedex.printer.ui.home.buyticket

import com.galvedex.printer.data.DataManager
import com.galvedex.printer.data.local.db.model.CustomerInfor
import com.galvedex.printer.data.local.db.model.TicketPrinted
import com.galvedex.printer.ui.base.BaseViewModel

class BuyTicketFragmentViewModel(
    dataManager: DataManager
) : BaseViewModel(dataManager) {
    fun getAllTicketPrinted(): List<TicketPrinted>{
        return  dataManager.getAllTicketPrinted()
    }
    fun getTicketPrintedGroupUser(groupUser: String ): List<TicketPrinted> {
        return dataManager.getTicketPrintedGroupUser(groupUser)
    }

    fun getTicketPrintedGroupUserNotBitmapPrint(groupUser: String): List<TicketPrinted>{
        return dataManager.getTicketPrintedGroupUserNotBitmapPrint(groupUser)
    }

    /**
     * Returns a list for the id, whereas getTicketPrintedById below is declared to return exactly
     * one non-null TicketPrinted.
     */
    fun getTicketPrintedId(id: Long): List<TicketPrinted> =
        dataManager.getTicketPrintedId(id)


    fun getTicketPrintedById(id: Long): TicketPrinted =  dataManager.getTicketPrintedById(id)

    val allCustomerInfos: List<CustomerInfor> get() = dataManager.getAllCustomerInfos()
    suspend fun updateTicketPrintedGroupUser(ticketPrinted: TicketPrinted): Int{
        return dataManager.updateTicketPrintedGroupUser(ticketPrinted)
    }

    suspend fun deleteTicketPrinted(ticketPrinted: TicketPrinted): Int{
        return dataManager.deleteTicketPrinted(ticketPrinted)
    }

    /**
     * Type is inferred from getUsername, so it stays nullable here.
     */
    val username get() = dataManager.getUsername()

    /**
     * Throws NullPointerException when the username is null; username returns the nullable
     * value instead.
     */
    val usernameNew get() = dataManager.getUsername()!!

    val timeUpdateVersion get() = dataManager.getUpdateDataOld()

    fun getTicketByInvoiceNo(invoiceNo: String) = dataManager.getTicketPrintedByInvoiceNo(invoiceNo)

    /**
     * Calls the same DataManager method as updateTicketPrintedGroupUser, so the two have identical
     * effect.
     */
    suspend fun updateTicket(ticket: TicketPrinted) = dataManager.updateTicketPrintedGroupUser(ticket)

}
