/*
 * Builds the print preview once an invoice number, reservation code and tax code arrive. It parses
 * the filtered row's stored BillModel JSON, fills the preview fields from the model and these
 * three values, then renders the adapter on the IO dispatcher. The rendered bitmap is saved as
 * base64 on the ticket loaded by id.
 */
package com.galvedex.printer.ui.home.buyticket

import com.google.gson.Gson
import com.galvedex.printer.ui.home.bill_list.BillModel
import com.galvedex.printer.utils.SetupViewPrintPage
import com.galvedex.printer.utils.UtilBitmap
import com.galvedex.printer.utils.UtilRegex
import com.galvedex.printer.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class InvoiceResultHandler(
    private val fragment: BuyTicketFragment,
    private val position: Int,
    private val id: Long
) : (String, String, String) -> Unit {

    override fun invoke(invoiceNo: String, reservationCode: String, codeOfTax: String) {
        var invoiceNo = invoiceNo
        try {
            // If stripping throws, the raw invoice number is kept and appended as is.
            invoiceNo = UtilRegex.stripNonDigits(invoiceNo)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val gson = Gson()
        val model = gson.fromJson(fragment.listShowTicket!![position].ticketPrinted.billModel, BillModel::class.java)

        // Copied from billDetails, so this is null when billDetails is null.
        model.valueAfterAdjustAmount20 = model.billDetails?.valueAfterAdjustAmount20

        val data = SetupViewPrintPage.setupDataPreview(fragment.requireContext(), model)

        // Appends the digits to the label text that setupDataPreview already put in this field.
        data["ComboTypeBill"]?.valueText = "${data["ComboTypeBill"]?.valueText as String}$invoiceNo"

        data["QrCodeThanhToan"]?.valueText = model.valueQrPayment

        // With an empty reservation code, the lookup QR field keeps the value from
        // setupDataPreview.
        if (reservationCode.isNotEmpty()) {
            data["QrCodebanthehien"]?.valueText = "https://vinvoice.viettel.vn/tracuu?masothue=${Utils.validateTaxCode(fragment.mViewModel.username ?: "")}&mabimat=$reservationCode"
        }

        // The tax authority code is appended only when it is non-empty and billDetails.hasCode is
        // 1.
        if (codeOfTax.isNotEmpty() && model.billDetails?.hasCode == 1) {
            data["CodeCQT"]?.valueText = "${data["CodeCQT"]?.valueText as String} $codeOfTax"
        }

        // This is appended unconditionally, so an empty code still adds a trailing space.
        data["SecretNumber"]?.valueText = "${data["SecretNumber"]?.valueText as String} $reservationCode"

        // Render the preview and store it as base64 on the printed ticket
        CoroutineScope(Dispatchers.IO).launch {
            // setData must come first, since getTicketPrint draws the bitmap from this same
            // adapter.
            fragment.adapterPrint.setData(data, SetupViewPrintPage.PAGE57MM.DisplayMode.PREVIEW, model.billInfors.originalTemplateCode)

            val bitmap = fragment.getTicketPrint(fragment.adapterPrint)

            val base64Str = UtilBitmap.convertBitmapToBase64(bitmap)

            // Reloads the ticket by id instead of reusing the list row, so the bitmap is written
            // to the record for that id.
            val ticketPrinted = fragment.mViewModel.getTicketPrintedById(id)

            ticketPrinted.bitmapPrint = base64Str
            fragment.mViewModel.updateTicket(ticketPrinted)
        }
    }
}
