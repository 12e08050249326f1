/*
 * Release-invoice request payload: general info, items, payments and tax breakdowns are required,
 * and the other sections may be null.
 */
package com.galvedex.printer.data.remote.model.releaseInvoice

import com.galvedex.printer.data.remote.model.CustomFieldOld

data class ReleaseInvoiceRequest(
    val buyerInfo: BuyerInfor?,
    val generalInvoiceInfo: GeneralInvoiceInfo,
    val itemInfo: List<ItemInfo>,
    val payments: List<Payment>,
    val sellerInfo: Any?,
    val taxBreakdowns: List<TaxBreakdown>,
    val metadata: List<CustomFieldOld>?,
    val qrCodeInfo: QrcodeInfor?,
    val summarizeInfo: SummarizeInfo?,
)
