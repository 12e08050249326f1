/*
 * Builds one invoice request from buyer, ticket, item and QR code parts, plus integer flags and a
 * status. Ticket and item info must be present. Buyer info, QR code and id may be null.
 */
package com.galvedex.printer.data.remote.model.createInvoice

import com.galvedex.printer.data.remote.model.InvoiceTicketDynamicDTOS
import com.galvedex.printer.data.remote.model.MetaDataCustomField
import com.galvedex.printer.data.remote.model.invoiceticketpos.BuyerInfo
import com.galvedex.printer.data.remote.model.invoiceticketpos.ItemInfo
import com.galvedex.printer.data.remote.model.invoiceticketpos.QrCode
import com.galvedex.printer.data.remote.model.invoiceticketpos.TicketInfo

/**
 * Both lists default to null when omitted. Only invoiceTicketDynamicDTOS is a var, so it can be
 * replaced after the request is built.
 */
data class CreateInvoiceRequest(
    val id:String?,
    val hasCode: Int,
    val buyerNotGetTicket: Int,
    val hasQRCode: Int,
    val status: Int,
    val buyerInfo: BuyerInfo?,
    val ticketInfo: TicketInfo,
    val itemInfo: ItemInfo,
    val qrCode: QrCode?,
    val metadata: ArrayList<MetaDataCustomField>? = null,
    var invoiceTicketDynamicDTOS: ArrayList<InvoiceTicketDynamicDTOS>? = null
)
