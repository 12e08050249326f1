/*
 * Shows the result of a scanned QR payment in a dialog and reports the user's choice back through
 * a callback. After the view is inflated, displayPaymentInfo picks a layout from the payment
 * status. For paid or unpaid tickets, handleUnderpayment compares the time elapsed since the
 * ticket date with the allowed period from the invoice's calculateTicketPrice config. Any
 * shortfall is kept in lackOfMoney, which then changes the plate line, the visible buttons and the
 * amount passed to the print callbacks. Every button dismisses the dialog and calls click with a
 * flag, an action name and, for printing, the amount.
 */
package com.galvedex.printer.ui.dialog.scannerdialog

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.galvedex.printer.R
import com.galvedex.printer.databinding.DialogScannerQrPaymentBinding
import com.galvedex.printer.ui.home.qrcodescan.InvoiceModel
import com.galvedex.printer.utils.UtilDate
import com.galvedex.printer.utils.Utils
import kotlin.math.ceil

/**
 * data supplies the status, ticket details and invoice config; click receives true only from the
 * two confirm buttons, plus an action string and an amount string that is empty except for the two
 * print buttons.
 */
class ScannerQrPaymentDialog(
    private var data: InfoQRPaymentModel?,
    private var click: (status: Boolean, type: String, model: String) -> Unit,
) : DialogFragment() {
    /** For the framework, which re-creates a shown dialog this way after a rotation or process restore; see onCreate. */
    constructor() : this(null, { _, _, _ -> })

    /**
     * View binding, set in onCreateView; the !! uses in onViewCreated rely on that call coming
     * first.
     */
    private var mDialogScannerQrPayment: DialogScannerQrPaymentBinding? = null

    /**
     * Formatted shortfall, empty while none is found; handleUnderpayment fills it before
     * displayPaymentInfo builds the plate line, and the print buttons read it at tap time.
     */
    private var lackOfMoney = ""
    /**
     * A re-created dialog has lost the data and callback it was built with, so it closes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onStart() {
        super.onStart()
        val dialog = this.dialog
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // Dialog width is 90% of the screen width, for example 972 px on a 1080 px display, while
        // the height wraps the content.
        val width = (displayMetrics.widthPixels * 0.9).toInt()
        // Back presses and outside taps don't close the dialog, so it ends only through the
        // buttons, each of which calls click.
        dialog?.setCancelable(false)
        dialog?.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        // With a transparent window background, only the inflated layout is drawn.
        dialog!!.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mDialogScannerQrPayment = DataBindingUtil.inflate(
            inflater,  R.layout.dialog_scanner_qr_payment, container, false,
        )
        mDialogScannerQrPayment?.lifecycleOwner = this
        return mDialogScannerQrPayment!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDialogScannerQrPayment!!.llMain.requestFocus()
        displayPaymentInfo(data?.paymentStatus)
        onClick()
    }

    /**
     * Chooses views by status: 2 shows the unpaid layout with confirm buttons, 1 the success
     * layout with a close button, and null or 0 the failure layout. Any other value leaves the
     * layout's default visibility, and only 1 and 2 check for an underpayment.
     */
    private fun displayPaymentInfo(status: Int?) {
        mDialogScannerQrPayment?.apply {
            when (status) {
                2 -> {
                    llConfirm.visibility = View.VISIBLE
                    llFail.visibility = View.GONE
                    llButtonMissingPayments.visibility = View.GONE
                    txtTitle.text = "Chưa thanh toán"
                    btnClosePayment.visibility = View.GONE
                    imagePayment.setImageResource(R.drawable.ic_status_warning)
                    // Runs before the data block below, so lackOfMoney is already set when the
                    // plate line chooses its wording.
                    data?.invoiceModel?.let { invoiceModel ->
                        handleUnderpayment(invoiceModel, status)
                    }
                }

                1 -> {
                    llConfirm.visibility = View.GONE
                    llFail.visibility = View.GONE
                    llButtonMissingPayments.visibility = View.GONE
                    txtTitle.text = data?.paymentStatusName
                    btnClosePayment.visibility = View.VISIBLE
                    imagePayment.setImageResource(R.drawable.ic_status_success)
                    data?.invoiceModel?.let { invoiceModel ->
                        handleUnderpayment(invoiceModel, status)
                    }
                }

                // For 0 the failure reason keeps the layout's text, while null replaces it with a
                // no-internet message; llPayment is hidden only in this branch.
                null, 0 -> {
                    llConfirm.visibility = View.GONE
                    llPayment.visibility = View.GONE
                    llButtonMissingPayments.visibility = View.GONE
                    llFail.visibility = View.VISIBLE
                    txtTitle.text = "Thất bại"
                    btnClosePayment.visibility = View.VISIBLE
                    imagePayment.setImageResource(R.drawable.ic_status_fail)
                    if (status == null) {
                        txtReasonFail.text = "Không có kết nối internet. Xin vui lòng\nthử lại"
                    }
                }
            }
            data?.apply {
                txtTypeTicket.text = "Loại hóa đơn: ${this.typeInvoice}"
                txtPrice.text = "Giá: ${Utils.getAddDotMoney(this.priceInvoice)} VNĐ"
                val numberPlate = data?.numberplate?.takeIf { it.isNotEmpty() } ?: "[--]"
                // The line reads as unpaid when status is 2 or a shortfall was found, so a
                // status-1 ticket that overran its period also reads as unpaid.
                val paymentStatusText =
                    if (status == 2 || lackOfMoney.isNotEmpty()) {
                        "chưa"
                    } else {
                        "đã"
                    }
                val bsx = "Biển số xe $numberPlate $paymentStatusText thanh toán"
                val spannable = SpannableString(bsx)
                // 11 is the length of the prefix before the plate, so the bold span covers exactly
                // the plate text or the [--] placeholder.
                val start = 11
                val end = start + numberPlate.length
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    end,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                txtBsx.text = spannable

                val dataValue = data?.dateValue
                if (dataValue.isNullOrEmpty()) {
                    txtTime.text = "Giờ: [--]"
                } else {
                    txtTime.text = "Giờ: ${data?.dateValue}"
                }
            }
            onClick()
        }
    }

    /**
     * Runs only when dateValue is present. Worked example: block "hour", period "2", unit price
     * "10000" and a ticket 2.5 hours old give diffInHours 3, so (3 - 2) * 10000.0 is formatted
     * into lackOfMoney. At 1.5 hours, diffInHours is 2, which is not above the period, so nothing
     * changes.
     */
    private fun handleUnderpayment(invoiceModel: InvoiceModel, status: Int) {
        data?.dateValue?.takeIf { it.isNotEmpty() }?.let {
            // The ticket date string is parsed with the dd/MM/yyyy HH:mm:ss pattern.
            val start = UtilDate.convertStringToMilliseconds(it, "dd/MM/yyyy HH:mm:ss")
            val now = System.currentTimeMillis()
            val diff = (now - start).toDouble()
            // Elapsed time since the ticket date, rounded up to whole hours and whole days
            val diffInHours = ceil(diff / 1000 / 60 / 60).toInt()
            val diffInDays = ceil(diff / 1000 / 60 / 60 / 24).toInt()

            val block = getBlock(invoiceModel)
            val duration = getPeriod(invoiceModel)
            val cash = getUnitPricePerBlock(invoiceModel)

            // A null block, or any value other than these two, matches neither branch and leaves
            // lackOfMoney empty.
            when (block) {
                "hour" -> {
                    if (diffInHours > duration) {
                        lackOfMoney =
                            Utils.getAddDotMoney(((diffInHours - duration) * cash).toString())
                        handlePayment(status, lackOfMoney)
                    }
                }

                "day" -> {
                    if (diffInDays > duration) {
                        lackOfMoney =
                            Utils.getAddDotMoney(((diffInDays - duration) * cash).toString())
                        handlePayment(status, lackOfMoney)
                    }
                }
            }
        }
    }

    /**
     * Reads the first invoiceTicketDynamic entry named calculateTicketPrice; the two getters below
     * look up the same entry.
     */
    private fun getBlock(invoiceModel: InvoiceModel): String? {
        return invoiceModel.setupViewTicket?.invoiceTicketDynamic?.firstOrNull { config ->
            config.configName == "calculateTicketPrice"
        }?.configValue?.block
    }

    private fun getPeriod(invoiceModel: InvoiceModel): Int {
        // A missing, blank or non-numeric period gives 0, so any positive elapsed time counts as
        // an overrun.
        return invoiceModel.setupViewTicket?.invoiceTicketDynamic?.firstOrNull { config ->
            config.configName == "calculateTicketPrice"
        }?.configValue?.period?.takeIf { it.isNotBlank() }?.toIntOrNull() ?: 0
    }

    private fun getUnitPricePerBlock(invoiceModel: InvoiceModel): Double {
        // The price passes through Utils.getClearDotMoney before parsing; anything missing or
        // unparsable gives 0.0, which multiplies the overrun into a zero shortfall.
        return invoiceModel.setupViewTicket?.invoiceTicketDynamic?.firstOrNull { config ->
            config.configName == "calculateTicketPrice"
        }?.configValue?.unitPricePerBlock?.let {
            Utils.getClearDotMoney(it)
        }?.toDoubleOrNull() ?: 0.0
    }

    /**
     * With a shortfall, status 1 switches to the missing-payment layout, and status 2 keeps the
     * unpaid layout but swaps its confirm row for llConfirmMissingPayments. With an empty or "0"
     * amount, it falls back to the plain success or confirm view.
     */
    private fun handlePayment(status: Int, lackOfMoney: String) {
        if (lackOfMoney.isNotEmpty() && lackOfMoney != "0") {
            when (status) {
                1 -> showMissingPaymentsDialog(lackOfMoney)
                2 -> {
                    showTxtLackOfMoney(lackOfMoney)
                    mDialogScannerQrPayment?.llConfirmMissingPayments?.visibility = View.VISIBLE
                    mDialogScannerQrPayment?.llConfirm?.visibility = View.GONE
                }
            }
        } else {
            when (status) {
                1 -> showSuccessPaymentDialog()
                2 -> mDialogScannerQrPayment?.llConfirm?.visibility = View.VISIBLE
            }
        }
    }

    private fun showMissingPaymentsDialog(lackOfMoney: String) {
        mDialogScannerQrPayment?.apply {
            btnClosePayment.visibility = View.GONE
            llButtonMissingPayments.visibility = View.VISIBLE
            imagePayment.setImageResource(R.drawable.ic_status_warning)
            txtTitle.text = getString(R.string.missing_payments)
            showTxtLackOfMoney(lackOfMoney)
        }
    }

    private fun showTxtLackOfMoney(lackOfMoney: String) {
        mDialogScannerQrPayment?.apply {
            txtLackOfMoney.visibility = View.VISIBLE
            val fullText = getString(R.string.missing_amount, lackOfMoney)

            val spannableString = SpannableString(fullText)
            // These offsets assume missing_amount puts the amount one character after the text of
            // missing_amount_default. The bold and colour spans then cover the amount plus the
            // next four characters, so a different string resource would shift or overrun them.
            val start = getString(R.string.missing_amount_default).length + 1
            val end = start + lackOfMoney.length + 4
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                end,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            val colorPrimary = ContextCompat.getColor(requireContext(), R.color.color_EE0033)
            spannableString.setSpan(
                ForegroundColorSpan(colorPrimary),
                start,
                end,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            txtLackOfMoney.text = spannableString
        }
    }

    private fun showSuccessPaymentDialog() {
        mDialogScannerQrPayment?.apply {
            btnClosePayment.visibility = View.GONE
            txtTitle.text = data?.paymentStatusName
            btnClosePayment.visibility = View.VISIBLE
            imagePayment.setImageResource(R.drawable.ic_status_success)
        }
    }

    /**
     * Close buttons call click before dismissing, while confirm and print buttons dismiss first;
     * every button sends false except the two confirm buttons.
     */
    private fun onClick() {
        mDialogScannerQrPayment?.apply {
            btnClose.setOnClickListener {
                click(false, "clickBtnClose", "")
                dismiss()
            }
            btnCloseMissingPayment.setOnClickListener {
                click(false, "clickBtnClose", "")
                dismiss()
            }
            btnCloseMissingPayments.setOnClickListener {
                click(false, "clickBtnClosePayment", "")
                dismiss()
            }
            btnClosePayment.setOnClickListener {
                click(false, "clickBtnClosePayment", "")
                dismiss()
            }

            btnConfirmPayment.setOnClickListener {
                dismiss()
                click(true, "clickBtnConfirmPayment", "")
            }
            btnConfirmMissingPayment.setOnClickListener {
                dismiss()
                click(true, "clickBtnConfirmPayment", "")
            }
            // Sends the shortfall through Utils.getClearDotMoney; if no shortfall was found, the
            // empty lackOfMoney is what goes into that call.
            btnPrintMissingPayments.setOnClickListener {
                dismiss()
                click(false, "clickBtnPrintMissingPayments", Utils.getClearDotMoney(lackOfMoney))
            }
            btnPrintMoreUnpaid.setOnClickListener {
                dismiss()
                click(false, "clickBtnPrintMoreUnpaid", Utils.getClearDotMoney(lackOfMoney))
            }
        }
    }
}
