/*
 * Looks up a printed ticket by id and, on the main thread, shows its stored base64 print image, or
 * a toast if no image is stored.
 */
package com.galvedex.printer.ui.home.buyticket

import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadTicketBitmap(fragment: BuyTicketFragment, id: Long, view: RecyclerView) {
    val details = fragment.mViewModel.getTicketPrintedId(id)

    // Only the first match is used, and an empty result throws.
    val base64 = details[0].bitmapPrint

    if (base64.isNullOrEmpty()) {
        withContext(Dispatchers.Main) {
            fragment.initRvToast(view)
        }
    } else {
        withContext(Dispatchers.Main) {
            fragment.initRvShowBill(base64)
        }
    }


}
