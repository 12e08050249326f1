/*
 * Saves one release row as a new ShowPrint record with the current user name, and stores the id it
 * gets back in the row's idShowPrint. Later updates by position use that id.
 */
package com.galvedex.printer.ui.home.release

import com.galvedex.printer.data.local.db.model.ShowPrint

suspend fun ReleaseFragment.saveShowPrintAfterResponse(releaseModelV1: ReleaseModelV1) {
    // Must run in a coroutine. The last field is the list's current size, not a position.
    releaseModelV1.idShowPrint = mViewModel.saveShowPrint(
        ShowPrint(
            releaseModelV1.billDetails?.group,
            mViewModel.getUserName(),
            releaseModelV1.time,
            releaseModelV1.existTicket,
            releaseModelV1.buyedTicket,
            releaseModelV1.typeTicket,
            releaseModelV1.quantity,
            releaseModelV1.priceTicket,
            releaseModelV1s.size,
        )
    )
}
