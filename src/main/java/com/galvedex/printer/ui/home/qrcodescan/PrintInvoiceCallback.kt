/*
 * Handles the outcome of preparing an invoice for printing. Either way, it loads the preview items
 * into the fragment's print adapter, saves the printed-ticket record and dismisses the loading
 * dialog. Only on success does it also get the printer utility, render the adapter to a bitmap and
 * print it.
 */
package com.galvedex.printer.ui.home.qrcodescan

import com.galvedex.printer.data.remote.model.SaveInvoicePrint
import com.galvedex.printer.ui.home.preview.ItemPreviewModel
import com.galvedex.printerlib.IminPrintUtils

import java.util.LinkedHashMap

import kotlin.jvm.internal.Ref

/**
 * The element of invoiceModel is read when invoke runs, so whatever the caller last assigned is
 * what gets printed and saved.
 */
internal class PrintInvoiceCallback(
    private val fragment: ScanQrCodeFragment,
    private val invoiceModel: Ref.ObjectRef<InvoiceModel>,
    private val lackOfMoney: String
) : Function3<LinkedHashMap<String, ItemPreviewModel>, SaveInvoicePrint, Boolean, Unit> {

    override fun invoke(
        billDataPrint: LinkedHashMap<String, ItemPreviewModel>,
        data: SaveInvoicePrint,
        success: Boolean
    ) {
        if (success) {
            fragment.mIminPrintUtils =
                IminPrintUtils.getInstance(fragment.context)

            fragment.adapterPrint.setData(
                listItem = billDataPrint,
                mode = fragment.mode,
                originalTemplateCode = invoiceModel.element.billInfors.originalTemplateCode
            )

            fragment.saveTicketPrinted(
                data,
                invoiceModel = invoiceModel.element,
                lackOfMoney = lackOfMoney
            )

            // setData must run before this line, because the bitmap is rendered from the adapter's
            // current contents.
            val bitMapPrint = fragment.getTicketPrintV2(fragment.adapterPrint)
            fragment.funPrintInvoice(bitMapPrint)

        } else {
            fragment.adapterPrint.setData(
                listItem = billDataPrint,
                mode = fragment.mode,
                originalTemplateCode = invoiceModel.element.billInfors.originalTemplateCode
            )

            fragment.saveTicketPrinted(
                data,
                invoiceModel = invoiceModel.element,
                lackOfMoney = lackOfMoney
            )
        }

        fragment.loadingDialog.dismiss()
    }
}
