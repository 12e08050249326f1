/*
 * Receives each emitted search string, stores it in fragment.textSearch, then refilters the ticket
 * list on the main dispatcher with the current filter position.
 */
package com.galvedex.printer.ui.home.buyticket

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class BuyTicketFilterCollector(private val fragment: BuyTicketFragment)
    : FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.textSearch = value
        withContext(Dispatchers.Main) {
            fragment.filterListTicket(fragment.mPositionFilter, value, true)
        }
    }
}
