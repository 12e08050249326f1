/*
 * Holds read-only nullable values describing a scan result, with no defaults.
 */
package com.galvedex.printer.ui.dialog.scannerdialog

class InfoScannerModel(val title: String?, val status: Boolean?, val remain: String?, val priceTicket: String?,val timeScan:String?) {

}
