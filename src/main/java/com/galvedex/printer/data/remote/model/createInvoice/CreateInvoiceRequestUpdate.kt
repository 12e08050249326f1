/*
 * Has the same shape as CreateInvoiceRequest. Buyer, ticket and QR code parts come from local
 * database models, and the metadata holds InvoiceTicketDynamicObj entries.
 */
package com.galvedex.printer.data.remote.model.createInvoice

import com.galvedex.printer.data.local.db.model.AddInfor
import com.galvedex.printer.data.local.db.model.BillInfor
import com.galvedex.printer.data.local.db.model.QrCodeInfor
import com.galvedex.printer.data.remote.model.InvoiceTicketDynamicDTOS
import com.galvedex.printer.data.remote.model.InvoiceTicketDynamicObj
import com.galvedex.printer.data.remote.model.invoiceticketpos.ItemInfo

/**
 * Ticket and item info are required. Metadata and invoiceTicketDynamicDTOS default to null, and
 * only the latter can be reassigned.
 */
data class CreateInvoiceRequestUpdate(
    val id:String?,
    val hasCode: Int,
    val buyerNotGetTicket: Int,
    val hasQRCode: Int,
    val status: Int,
    val buyerInfo: AddInfor?,
    val ticketInfo: BillInfor,
    val itemInfo: ItemInfo,
    val qrCode: QrCodeInfor?,
    val metadata: ArrayList<InvoiceTicketDynamicObj>? = null,
    var invoiceTicketDynamicDTOS: ArrayList<InvoiceTicketDynamicDTOS>? = null
)
