/*
 * Thin suspend wrapper around PrintInvoice.performPrintInvoice that returns the preview item map
 * paired with the saved print result, or null. The print flow shown calls it inside the IO
 * dispatcher.
 */
package com.galvedex.printer

import android.content.Context
import com.galvedex.printer.data.remote.model.SaveInvoicePrint
import com.galvedex.printer.ui.home.preview.ItemPreviewModel
import com.galvedex.printer.ui.home.qrcodescan.InvoiceModel
import java.util.LinkedHashMap

suspend fun performPrintInvoiceResult(
    invoiceModel: InvoiceModel,
    context: Context,
    userName: String,
    valueAfterAdjustAmount20: String
): Pair<LinkedHashMap<String, ItemPreviewModel>, SaveInvoicePrint>? {
    return PrintInvoice.performPrintInvoice(invoiceModel, context, userName, valueAfterAdjustAmount20)
}
