/*
 * Takes an invoice number, reservation code and tax code, and fills them into the print preview of
 * the ticket at the given list position. That ticket's bill JSON is parsed with Gson into a
 * BillModel. SetupViewPrintPage then turns the model into a keyed map of preview fields, which
 * this callback patches. Rendering the preview and saving the base64 snapshot onto the stored
 * ticket, found by id, run in an IO coroutine. Because of that, invoke returns before the ticket
 * is updated.
 */
package com.galvedex.printer.ui.home.buyticket

import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.galvedex.printer.ui.home.bill_list.BillModel
import com.galvedex.printer.utils.SetupViewPrintPage
import com.galvedex.printer.utils.UtilBitmap
import com.galvedex.printer.utils.UtilRegex
import com.galvedex.printer.utils.Utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InvoiceInfoCallback(
    private val fragment: BuyTicketFragment,
    private val position: Int,
    private val id: Long
) : (String, String, String) -> Unit {

    override fun invoke(
        invoiceNo: String,
        reservationCode: String,
        codeOfTax: String
    ) {
        // Starts as the raw value, so that if digit stripping throws, the unstripped number is
        // still appended.
        var invoicenumberorder = invoiceNo
        try {
            invoicenumberorder = UtilRegex.stripNonDigits(invoiceNo)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Any null in this chain, including a missing list, leads to the null-JSON log branch.
        val billModelJson = fragment.listShowTicket?.get(position)?.ticketPrinted?.billModel

        if (billModelJson != null) {
            val billModel = try {
                Gson().fromJson(billModelJson, BillModel::class.java)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                null
            }
            if (billModel != null) {
                // Copied up from the nested details before the model is passed to
                // setupDataPreview.
                billModel.valueAfterAdjustAmount20 = billModel.billDetails?.valueAfterAdjustAmount20

                val billDetails = SetupViewPrintPage.setupDataPreview(
                    fragment.requireContext(),
                    billModel
                )

                // The cast throws if the key is missing, because null cannot be cast to String, so
                // this field must exist in the preview map.
                billDetails["ComboTypeBill"]?.valueText = (billDetails["ComboTypeBill"]?.valueText as String) + invoicenumberorder

                billDetails["QrCodeThanhToan"]?.valueText = billModel.valueQrPayment

                // The lookup URL is built only when a reservation code exists, using a tax code
                // derived from the username.
                if (reservationCode.isNotEmpty()) {
                    billDetails["QrCodebanthehien"]?.valueText =
                        "https://vinvoice.viettel.vn/tracuu?masothue=${Utils.validateTaxCode(fragment.mViewModel.username ?: "")}&mabimat=$reservationCode"
                }

                // The tax code is appended only when it is non-empty and the bill's hasCode flag
                // equals 1.
                if (codeOfTax.isNotEmpty() && billModel.billDetails?.hasCode == 1) {
                    billDetails["CodeCQT"]?.valueText = (billDetails["CodeCQT"]?.valueText as String) + " $codeOfTax"
                }

                // This is appended even for an empty reservation code, which leaves only a
                // trailing space.
                billDetails["SecretNumber"]?.valueText = (billDetails["SecretNumber"]?.valueText as String) + " $reservationCode"

                // Render the preview and store it as the ticket's print bitmap
                CoroutineScope(Dispatchers.IO).launch {
                    // The fragment's shared print adapter is loaded with this bill before the
                    // snapshot is taken.
                    val adapter = fragment.adapterPrint
                    adapter.setData(
                        billDetails,
                        SetupViewPrintPage.PAGE57MM.DisplayMode.PREVIEW,
                        billModel.billInfors.originalTemplateCode
                    )
                    val pathScreenShot = fragment.getTicketPrint(adapter)
                    val bitmapBase64 = UtilBitmap.convertBitmapToBase64(pathScreenShot)
                    // The ticket is reloaded by id rather than taken from the list entry, and only
                    // its bitmapPrint changes before the update.
                    val ticketPrintedById = fragment.mViewModel.getTicketPrintedById(id)
                    ticketPrintedById.bitmapPrint = bitmapBase64
                    fragment.mViewModel.updateTicket(ticketPrintedById)


                }
            } else {
                Log.e("YourTag", "Failed to convert JSON to BillModel")
            }
        } else {
            Log.e("YourTag", "billModelJson is null")
        }
    }
}
