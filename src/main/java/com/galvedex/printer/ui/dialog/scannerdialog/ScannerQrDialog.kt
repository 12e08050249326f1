/*
 * Shows the outcome of a ticket scan in a non-cancelable dialog and reports acceptance through a
 * callback. The caller supplies an InfoScannerModel and a lambda. onCreateView inflates the
 * data-bound layout into mDialogScannerBinding, and onViewCreated then fills the title, status
 * badge, price, remaining-scan text and scan time before wiring the accept button. The binding is
 * read with !! after inflation, so view code must run only after onCreateView. Accepting calls the
 * lambda with true and dismisses; no path here passes false.
 */
package com.galvedex.printer.ui.dialog.scannerdialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.galvedex.printer.R
import com.galvedex.printer.databinding.DialogScannerBinding
import com.galvedex.printer.utils.UtilDate
import com.galvedex.printer.utils.Utils
import java.util.Calendar

/**
 * data supplies every displayed value; click is invoked only from the accept button.
 */
class ScannerQrDialog(private val data: InfoScannerModel, private val click: (accept: Boolean) -> Unit) : DialogFragment() {
    /** For the framework, which re-creates a shown dialog this way after a rotation or process restore; see onCreate. */
    constructor() : this(InfoScannerModel(null, null, null, null, null), {})

    private var mDialogScannerBinding: DialogScannerBinding? = null

    companion object {
        /**
         * These codes may arrive in remain instead of a count, and each selects its own red
         * message in onViewCreated.
         */
        const val BAD_REQUEST_SCAN_NOT_EFFECTED = "BAD_REQUEST_SCAN_NOT_EFFECTED"
        const val BAD_REQUEST_SCAN_OVER_TIME = "BAD_REQUEST_SCAN_OVER_TIME"
        const val BAD_REQUEST_SCAN_REMAIN_ZERO = "BAD_REQUEST_SCAN_REMAIN_ZERO"
    }

    /**
     * A re-created dialog has lost the data and callback it was built with, so it closes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        // The dialog takes 90% of the display width, so a 1080px-wide display gives a 972px
        // dialog.
        val width = (metrics.widthPixels * 0.9)
        // With cancel disabled, back presses and outside taps do not close the dialog, leaving the
        // accept button as the normal way out.
        dialog?.setCancelable(false)
        dialog?.window!!.setLayout(width.toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        // A transparent window background keeps the default dialog frame from drawing around the
        // layout.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mDialogScannerBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.dialog_scanner,
                container,
                false
            )
        mDialogScannerBinding?.lifecycleOwner = this
        return mDialogScannerBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDialogScannerBinding!!.llMain.requestFocus()
        mDialogScannerBinding!!.txtTitle.text = data.title
        // A null status is not true, so it shows the failure badge just like false.
        if (data.status == true) {
            mDialogScannerBinding!!.txtStatus.text = context?.getString(R.string.thanh_cong)
            context?.getColor(R.color.color_1C8E4A)
                ?.let { mDialogScannerBinding!!.txtStatus.setColor(it) }
            mDialogScannerBinding!!.txtStatus.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.bg_status_dialog_success,
                null
            )
        } else {
            mDialogScannerBinding!!.txtStatus.text = context?.getString(R.string.that_bai)
            context?.getColor(R.color.color_EE0033)
                ?.let { mDialogScannerBinding!!.txtStatus.setColor(it) }
            mDialogScannerBinding!!.txtStatus.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.bg_status_dialog_failed,
                null
            )
        }
        // If the formatter throws, the raw priceTicket value is shown with the same label instead.
        val priceTicket = try {
            "Giá tiền: ${Utils.getAddDotMoney(data.priceTicket)} VNĐ"
        } catch (e: Exception) {
            "Giá tiền: ${data.priceTicket} VNĐ"
        }
        mDialogScannerBinding!!.txtPrice.text = priceTicket
        // remain is either an error code or the number of scans left
        when (data.remain) {
            BAD_REQUEST_SCAN_REMAIN_ZERO -> {
                context?.getColor(R.color.color_EE0033)
                    ?.let { mDialogScannerBinding!!.txtRemain.setColor(it) }
                mDialogScannerBinding!!.txtRemain.text = requireContext().getString(R.string.het_luot)
            }
            BAD_REQUEST_SCAN_OVER_TIME -> {
                context?.getColor(R.color.color_EE0033)
                    ?.let { mDialogScannerBinding!!.txtRemain.setColor(it) }
                mDialogScannerBinding!!.txtRemain.text =
                    requireContext().getString(R.string.het_hieu_luc)
            }
            BAD_REQUEST_SCAN_NOT_EFFECTED -> {
                context?.getColor(R.color.color_EE0033)
                    ?.let { mDialogScannerBinding!!.txtRemain.setColor(it) }
                mDialogScannerBinding!!.txtRemain.text =
                    requireContext().getString(R.string.chua_den_ngay_su_dung)
            }
            else -> {
                context?.getColor(R.color.black)
                    ?.let { mDialogScannerBinding!!.txtRemain.setColor(it) }
                try {
                    // toInt throws for non-numeric text, sending it to the catch block where it is
                    // shown as-is in red. For example, "5" renders as a count, while a null remain
                    // skips the parse and renders as "null".
                    mDialogScannerBinding!!.txtRemain.text =
                        "Số lần quét còn lại: ${data.remain?.toInt()}"
                } catch (e: Exception) {
                    val remain = data.remain
                    context?.getColor(R.color.color_EE0033)
                        ?.let { mDialogScannerBinding!!.txtRemain.setColor(it) }
                    mDialogScannerBinding!!.txtRemain.text = remain
                }
            }
        }
        val calendar = Calendar.getInstance()
        // timeScan is parsed as epoch milliseconds; a null value throws here through !!, and
        // non-numeric text throws NumberFormatException.
        calendar.timeInMillis = data.timeScan!!.toLong()

        // The two private formatters are passed as callbacks, and the final combined string comes
        // from UtilDate.
        val timeScan = UtilDate.setUpDateFromCalendar(calendar, ::setDate, ::setTime)
        val reultTimeScan = "Thời gian quét: $timeScan"
        mDialogScannerBinding!!.txtTime.text = reultTimeScan
        onClick()
    }

    private fun onClick() {
        mDialogScannerBinding!!.btnAccept.setOnClickListener {
            click(true)
            // The callback runs before dismiss, so the caller reacts while the dialog is still
            // attached.
            dismiss()
        }
    }

    /**
     * The parameters arrive as day, month, year, but the output puts the year first with slashes
     * between the parts; month and day each pass through UtilDate.insertFirstZero.
     */
    private fun setDate(dd: Int, mm: Int, yyyy: Int): String {
        return "$yyyy/${UtilDate.insertFirstZero(mm.toString())}/${
            UtilDate.insertFirstZero(
                dd.toString()
            )
        }"
    }

    /**
     * Builds hour, minute and second separated by colons, each part passed through
     * UtilDate.insertFirstZero.
     */
    private fun setTime(hh: Int, mm: Int, ss: Int): String {
        return "${UtilDate.insertFirstZero(hh.toString())}:${
            UtilDate.insertFirstZero(
                mm.toString()
            )
        }:${UtilDate.insertFirstZero(ss.toString())}"
    }
}
