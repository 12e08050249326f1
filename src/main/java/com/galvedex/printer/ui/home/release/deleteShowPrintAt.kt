/*
 * Deletes the show print that matches the ticket type of the row at position.
 */
package com.galvedex.printer.ui.home.release

suspend fun ReleaseFragment.deleteShowPrintAt(position: Int) {
    mViewModel.deleteShowPrintByTypeTicket(releaseModelV1s[position].typeTicket)
}
