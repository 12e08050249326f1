/*
 * Runs loadTicketBitmap on the IO dispatcher, so the database lookup stays off the caller's
 * thread.
 */
package com.galvedex.printer.ui.home.buyticket

import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadTicketOnIo(fragment: BuyTicketFragment, id: Long, view: RecyclerView) {
    withContext(Dispatchers.IO) { loadTicketBitmap(fragment, id, view) }
}
