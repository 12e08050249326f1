/*
 * Holds one invoice ticket record, grouping buyer, ticket, item and QR code details with optional
 * metadata and dynamic entries; only ticketInfo and itemInfo must always be present.
 */
package com.galvedex.printer.data.remote.model.invoiceticketpos

import com.galvedex.printer.data.remote.model.InvoiceTicketDynamicDTOS

import java.util.ArrayList

data class DataInvoiceTicketPos(
    val id: String?,
    val hasCode: Int,
    val buyerNotGetTicket: Int,
    val hasQRCode: Int,
    val status: Int,
    val buyerInfo: BuyerInfo?,
    val ticketInfo: TicketInfo,
    val itemInfo: ItemInfo,
    val qrCode: QrCode?,
    val metadata: ArrayList<MetaData>?,
    val invoiceTicketDynamicDTOS: ArrayList<InvoiceTicketDynamicDTOS>?,
    val reasonDelete : String?,
    val created : Boolean?
)
