/*
 * Reacts to the outcome of a payment-info dialog shown after a QR scan. A positive status sends
 * the first invoice's supplier tax code, transaction UUID and issue date to the fragment's
 * updatePaymentPos with a SaveConfirmedPaymentCallback. Any other status branches on the clicked
 * button id, then restarts the camera. The invoice to print is read from the Ref when the dialog
 * fires, not when the handler is built.
 */
package com.galvedex.printer.ui.home.qrcodescan

import android.util.Log
import android.widget.Toast
import com.galvedex.printer.PrintInvoice
import com.galvedex.printer.R
import com.galvedex.printer.data.remote.model.InvoicesItem
import com.galvedex.printer.data.remote.model.QRScanInfoResponse
import com.galvedex.printer.utils.UtilNetwork
import kotlin.jvm.internal.Ref

internal class QRScanInfoDialogHandler(
    private val fragment: ScanQrCodeFragment,
    private val qrResponse: QRScanInfoResponse,
    private val item: InvoicesItem,
    private val invoiceModel: Ref.ObjectRef<InvoiceModel>,
) : Function3<Boolean, String, String?, Unit> {
    override fun invoke(status: Boolean, clickBtn: String, s: String?) {
        Log.e("devlog", "cf click status = $status")
        if (status) {
            // A null invoices list makes all three values null; a non-null list must have at least
            // one entry or get(0) throws.
            val taxCode = qrResponse.invoices?.get(0)?.supplierTaxCode
            val invoiceNo = qrResponse.invoices?.get(0)?.transactionUuid
            val dateQR = qrResponse.invoices?.get(0)?.issueDateStr

            fragment.updatePaymentPos(
                taxCode,
                invoiceNo,
                dateQR,
                SaveConfirmedPaymentCallback(fragment, item),
            )
        } else {
            if (clickBtn == "clickBtnClosePayment") {
                fragment.saveDataToTicketPrinted(1, item, "clickBtnClosePayment")
            }
            if (clickBtn == "clickBtnPrintMissingPayments" ||
                clickBtn == "clickBtnPrintMoreUnpaid"
            ) {
                val context = fragment.context
                // A null context skips the network check and falls through to printing.
                if (context != null && !UtilNetwork.isNetworkConnected(context)) {
                    Toast.makeText(
                        context,
                        fragment.resources.getString(R.string.no_network),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    fragment.loadingDialog.setIsDimissOnBackPress(false).show()
                    invoiceModel.element?.let { invoice ->
                        val tongTienSauThue = s ?: return@let
                        invoice.billDetails?.totalMoneyAfterTax = tongTienSauThue
                        val adjustRatio = invoice.billInfors.adjustRatio
                        var moneyReduced = tongTienSauThue
                        // A null or empty adjustRatio sends "" to the printer; otherwise the
                        // amount stays equal to s, e.g. s "150000" with adjustRatio "5" passes
                        // "150000".
                        moneyReduced = if (adjustRatio == null || adjustRatio.isEmpty()) {
                            ""
                        } else {
                            moneyReduced
                        }
                        PrintInvoice.printInvoice(
                            invoice,
                            fragment.requireContext(),
                            fragment.mViewModel.userName!!,
                            moneyReduced,
                            PrintInvoiceCallback(
                                fragment,
                                invoiceModel,
                                s,
                            ),
                        )
                    }
                }
            }
            // Runs after every non-confirm branch.
            fragment.mScannerView?.startCamera()
        }
    }
}
