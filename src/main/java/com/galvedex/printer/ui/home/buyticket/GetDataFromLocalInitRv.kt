/*
 * Suspending fragment extension that only delegates to the fragment's initRv setup.
 */
package com.galvedex.printer.ui.home.buyticket

suspend fun BuyTicketFragment.getDataFromLocalInitRv(){
    initRv()
}
