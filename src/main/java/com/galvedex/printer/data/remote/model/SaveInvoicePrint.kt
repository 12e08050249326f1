/*
 * Immutable holder that pairs invoice identifiers, issue time and ticket status with a BillModel.
 */
package com.galvedex.printer.data.remote.model

import com.galvedex.printer.ui.home.bill_list.BillModel

data class SaveInvoicePrint(
    val numberTicker: String,
    val invoiceNo: String,
    val date: String,
    val invoiceIssuedDate: Long,
    val statusTicket: Int,
    val billModel: BillModel
)
