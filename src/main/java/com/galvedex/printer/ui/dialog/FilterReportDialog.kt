/*
 * Shows a bottom-anchored dialog for editing report filter settings and returns the edited
 * settings through a callback when the user confirms. inIt copies the incoming entries into
 * demoListConfig and fills the labels. onClick then wires each row to a picker: a bottom sheet, or
 * a date dialog followed by a time dialog. Each picker writes its result into the copy and its
 * label. Indexes 0 to 5 hold, in order, the range label, the from millis, the to millis, the
 * status code, the ticket type and the symbol. calendarFromTime and calendarToTime mirror entries
 * 1 and 2 and are updated together with them.
 */
package com.galvedex.printer.ui.dialog

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.galvedex.printer.R
import com.galvedex.printer.databinding.DialogBottomSheetReportBinding
import com.galvedex.printer.ui.dialog.bottom_sheet.BottomSheetModel
import com.galvedex.printer.ui.dialog.bottom_sheet.BottomSheetPickerUIFragment
import com.galvedex.printer.ui.home.report.ConfigFilterModel
import com.galvedex.printer.utils.UtilDate.insertFirstZero
import com.galvedex.printer.utils.UtilDate.setUpDateFromCalendar
import java.util.Calendar

/**
 * dataConfig must hold at least six entries, and entries 1 and 2 must be decimal millisecond
 * strings. listTypeTicket and listSymbolTicket feed the pickers for entries 4 and 5. returnData
 * receives the edited list only when choose is tapped.
 */
class FilterReportDialog(
    private var dataConfig: List<ConfigFilterModel>,
    private val listTypeTicket: ArrayList<BottomSheetModel>,
    private val listSymbolTicket: ArrayList<BottomSheetModel>,
    private var returnData: (listConfigFilter: List<ConfigFilterModel>) -> Unit
) : DialogFragment() {
    /** For the framework, which re-creates a shown dialog this way after a rotation or process restore; see onCreate. */
    constructor() : this(emptyList(), arrayListOf(), arrayListOf(), {})

    /**
     * Assigned in onCreateView; every later access uses safe calls, so label updates are skipped
     * while it is null.
     */
    private var mDialogReportBinding: DialogBottomSheetReportBinding? = null
    /**
     * Working copy of dataConfig made of new ConfigFilterModel objects, so closing without choose
     * leaves the caller's entries untouched.
     */
    private var demoListConfig: MutableList<ConfigFilterModel> = mutableListOf()
    /**
     * Current bounds of the range; the from and to pickers validate each new value against the
     * opposite calendar.
     */
    private var calendarFromTime = Calendar.getInstance()
    private var calendarToTime = Calendar.getInstance()

    /**
     * A re-created dialog has lost the data and callback it was built with, so it closes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The null assertions require the fragment to be shown as a dialog; with no dialog or
        // window they throw. The dialog spans the full width and takes the content height.
        dialog!!.window!!.setLayout(width, height)
        // Back presses and outside taps do not close it, so only the close and choose buttons end
        // it.
        dialog.setCancelable(false)
        dialog.window!!.setGravity(Gravity.BOTTOM)
        // A transparent window background leaves only what the inflated layout draws.
        dialog.window!!.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the DialogFragment adds the returned root to its window
        // itself.
        mDialogReportBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_bottom_sheet_report, container, false)
        mDialogReportBinding?.lifecycleOwner = this
        return mDialogReportBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // inIt runs first so the working list exists before any click handler can index into it.
        inIt()
        onClick()
    }

    private fun inIt() {
        demoListConfig.addAll(dataConfig.map { ConfigFilterModel(it.id, it.title, it.positionChildDialog, it.valueChildDialog) })
        // toLong throws NumberFormatException if these entries are not plain millisecond numbers.
        calendarFromTime.timeInMillis = demoListConfig[1].valueChildDialog.toLong()
        calendarToTime.timeInMillis = demoListConfig[2].valueChildDialog.toLong()
        mDialogReportBinding?.txtValueTime?.text = demoListConfig[0].valueChildDialog
        mDialogReportBinding?.txtValueFromTime?.text =
            setUpDateFromCalendar(calendarFromTime, ::setDate, ::setTime)
        mDialogReportBinding?.txtValueToTime?.text =
            setUpDateFromCalendar(calendarToTime, ::setDate, ::setTime)
        // Entry 3 holds one of the companion codes. A value that matches none of them leaves the
        // status label as the layout set it.
        when (demoListConfig[3].valueChildDialog) {
            ALL -> mDialogReportBinding?.txtValueStatus?.text = getString(R.string.tat_ca)
            TICKET_NOT_CANCEL -> mDialogReportBinding?.txtValueStatus?.text =
                getString(R.string.not_canceled_yet)

            TICKET_CANCELED -> mDialogReportBinding?.txtValueStatus?.text = getString(R.string.canceled)
            TIME_OUT -> mDialogReportBinding?.txtValueStatus?.text = getString(R.string.time_out)
            GET_TIME_OUT_SUCCESS -> mDialogReportBinding?.txtValueStatus?.text =
                getString(R.string.get_invoice_number_back)

            GET_TIME_OUT_FAIL -> mDialogReportBinding?.txtValueStatus?.text = getString(R.string.phat_hanh_fail)
        }
        // Type and symbol entries store display names, so they are shown directly.
        mDialogReportBinding?.txtValueTypeTicket?.text = demoListConfig[4].valueChildDialog
        mDialogReportBinding?.txtValueSymbol?.text = demoListConfig[5].valueChildDialog
    }

    private fun onClick() {
        mDialogReportBinding?.rlTime?.setOnClickListener { openTimeDialog() }
        mDialogReportBinding?.rlFromTime?.setOnClickListener { openFromTimeDialog() }
        mDialogReportBinding?.rlToTime?.setOnClickListener { openToTimeDialog() }
        mDialogReportBinding?.rlStatus?.setOnClickListener { openStatusTicketDialog() }
        mDialogReportBinding?.rlTypeTicket?.setOnClickListener { openTypeTicketDialog() }
        mDialogReportBinding?.rlSymbol?.setOnClickListener { openSymbolDialog() }
        mDialogReportBinding?.close?.setOnClickListener {
            dismiss()
        }
        mDialogReportBinding?.choose?.setOnClickListener {
            // The working list itself is handed over, not another copy.
            returnData(demoListConfig)
            dismiss()
        }
    }

    private fun openTimeDialog() {
        val bottomSheetData = arrayListOf(
            BottomSheetModel(getString(R.string.tat_ca)),
            BottomSheetModel(getString(R.string.hom_nay)),
            BottomSheetModel(getString(R.string.tuan_nay)),
            BottomSheetModel(getString(R.string.thang_nay))
        )
        val bottomSheetPickerUIFragment = BottomSheetPickerUIFragment(
            bottomSheetData,
            resources.getString(R.string.chon_khoan_thoi_gian), demoListConfig[0].positionChildDialog
        ) { data, position ->
            val calendar = Calendar.getInstance()
            // Each option sets only the start. setTimeFromTimeAndToTime then resets the end to now
            // and writes entries 0 to 2.
            when (position) {
                0 -> {
                    // 32 × 24 × 60 × 60 × 1000 = 2,764,800,000 ms, so "all" means the last 32
                    // days. This is the same window the date pickers allow.
                    calendarFromTime.timeInMillis = calendar.timeInMillis - (32L * 24 * 60 * 60 * 1000)
                    setTimeFromTimeAndToTime(position, getString(R.string.tat_ca))
                }

                1 -> {
                    // This six-argument set leaves the MILLISECOND field as it was, so the start
                    // is midnight plus whatever milliseconds the calendar already held.
                    calendarFromTime.set(
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH),
                        0,
                        0,
                        0
                    )
                    setTimeFromTimeAndToTime(position, getString(R.string.hom_nay))
                }

                2 -> {
                    // (DAY_OF_WEEK + 5) % 7 gives the days since Monday: Sunday (1) gives 6,
                    // Monday (2) gives 0, Wednesday (4) gives 2. On Sunday the 3rd the day becomes
                    // -3, and the lenient Calendar rolls it back into the previous month.
                    calendarFromTime.set(
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH) - (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7,
                        0,
                        0,
                        0
                    )
                    setTimeFromTimeAndToTime(position, getString(R.string.tuan_nay))
                }

                3 -> {
                    // Midnight on day 1 of the current month.
                    calendarFromTime.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1, 0, 0, 0)
                    setTimeFromTimeAndToTime(position, getString(R.string.thang_nay))
                }
            }
            // The label shows the picked option's name, while entry 0 receives the matching string
            // resource.
            mDialogReportBinding?.txtValueTime?.text = data.name
        }
        bottomSheetPickerUIFragment.show(childFragmentManager, "time")
    }

    /**
     * This reads calendarFromTime, so callers must update it first. calendarToTime is replaced by
     * a fresh instance set to the current moment.
     */
    private fun setTimeFromTimeAndToTime(position: Int, valueChildDialog: String) {
        calendarToTime = Calendar.getInstance()
        demoListConfig[0].positionChildDialog = position
        demoListConfig[0].valueChildDialog = valueChildDialog
        demoListConfig[1].valueChildDialog = calendarFromTime.timeInMillis.toString()
        demoListConfig[2].valueChildDialog = calendarToTime.timeInMillis.toString()
        mDialogReportBinding?.txtValueFromTime?.text =
            setUpDateFromCalendar(calendarFromTime, ::setDate, ::setTime)
        mDialogReportBinding?.txtValueToTime?.text = setUpDateFromCalendar(calendarToTime, ::setDate, ::setTime)
    }

    private fun openFromTimeDialog() {
        val calendarCurrent = Calendar.getInstance()
        val calendar = Calendar.getInstance()
        // The date dialog opens a time dialog once a date is set. Only the combined moment is
        // validated and then applied.
        val datePickerDialog = DatePickerDialog(requireContext(), { _, year, month, dayOfMonth ->
            val timePickerDialog = TimePickerDialog(
                requireContext(), { _, hourOfDay, minute ->
                    calendar.set(year, month, dayOfMonth, hourOfDay, minute, 0)
                    // A start later than the current end is rejected with a toast, and nothing is
                    // changed.
                    if (calendar.timeInMillis > calendarToTime.timeInMillis) {
                        Toast.makeText(context, getString(R.string.tu_ngay_more), Toast.LENGTH_LONG)
                            .show()
                    } else {
                        calendarFromTime.set(year, month, dayOfMonth, hourOfDay, minute, 0)
                        demoListConfig[1].valueChildDialog = calendarFromTime.timeInMillis.toString()
                        mDialogReportBinding?.txtValueFromTime?.text =
                            setUpDateFromCalendar(calendarFromTime, ::setDate, ::setTime)
                        // After a manual edit, the range label is re-derived from the new bounds.
                        resetTime(calendarCurrent)
                    }
                },
                calendarFromTime.get(Calendar.HOUR_OF_DAY),
                calendarFromTime.get(Calendar.MINUTE), true
            )
            timePickerDialog.show()
        },
            calendarFromTime.get(Calendar.YEAR),
            calendarFromTime.get(Calendar.MONTH),
            calendarFromTime.get(Calendar.DAY_OF_MONTH)
        )
        // Dates are limited to the 32 days before now and nothing after today, matching the "all"
        // preset.
        datePickerDialog.datePicker.minDate = calendarCurrent.timeInMillis - (32L * 24 * 60 * 60 * 1000)
        datePickerDialog.datePicker.maxDate = calendarCurrent.timeInMillis
        datePickerDialog.show()
    }

    private fun openToTimeDialog() {
        val calendarCurrent = Calendar.getInstance()
        val calendar = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(requireContext(), { _, year, month, dayOfMonth ->
            val timePickerDialog = TimePickerDialog(
                requireContext(), { _, hourOfDay, minute ->
                    calendar.set(year, month, dayOfMonth, hourOfDay, minute, 0)
                    // An end earlier than the current start is rejected, which keeps from ≤ to.
                    if (calendar.timeInMillis < calendarFromTime.timeInMillis) {
                        Toast.makeText(context, getString(R.string.den_ngay_less), Toast.LENGTH_LONG)
                            .show()
                    } else {
                        calendarToTime.set(year, month, dayOfMonth, hourOfDay, minute, 0)
                        demoListConfig[2].valueChildDialog = calendarToTime.timeInMillis.toString()
                        mDialogReportBinding?.txtValueToTime?.text =
                            setUpDateFromCalendar(calendarToTime, ::setDate, ::setTime)
                        resetTime(calendarCurrent)
                    }
                },
                calendarToTime.get(Calendar.HOUR_OF_DAY),
                calendarToTime.get(Calendar.MINUTE), true
            )
            timePickerDialog.show()
        },
            calendarToTime.get(Calendar.YEAR),
            calendarToTime.get(Calendar.MONTH),
            calendarToTime.get(Calendar.DAY_OF_MONTH)
        )
        datePickerDialog.datePicker.minDate = calendarCurrent.timeInMillis - (32L * 24 * 60 * 60 * 1000)
        datePickerDialog.datePicker.maxDate = calendarCurrent.timeInMillis
        datePickerDialog.show()
    }

    /**
     * Maps the current bounds back to a preset. "Today" matches when both bounds fall on today's
     * day-of-month and the start is in today's month. "Week" matches a Monday start on this week's
     * Monday with the end today. "Month" matches a start on day 1 with the end today. Anything
     * else is custom. Checks run in that order, so a range that fits both today and week is
     * labelled today.
     */
    private fun resetTime(calendarCurrent: Calendar) {
        if (calendarFromTime.get(Calendar.DAY_OF_MONTH) == calendarCurrent.get(Calendar.DAY_OF_MONTH)
            && calendarToTime.get(Calendar.DAY_OF_MONTH) == calendarCurrent.get(Calendar.DAY_OF_MONTH)
            && calendarFromTime.get(Calendar.MONTH) == calendarCurrent.get(Calendar.MONTH)
        ) {
            demoListConfig[0].valueChildDialog = getString(R.string.hom_nay)
            demoListConfig[0].positionChildDialog = 1
            mDialogReportBinding?.txtValueTime?.text = getString(R.string.hom_nay)
        } else if (calendarFromTime.get(Calendar.DAY_OF_WEEK) == 2
            && calendarToTime.get(Calendar.DAY_OF_MONTH) == calendarCurrent.get(Calendar.DAY_OF_MONTH)
            && calendarCurrent.get(Calendar.DAY_OF_MONTH) - (calendarCurrent.get(Calendar.DAY_OF_WEEK) + 5) % 7 == calendarFromTime.get(
                Calendar.DAY_OF_MONTH
            )
        ) {
            demoListConfig[0].valueChildDialog = getString(R.string.tuan_nay)
            demoListConfig[0].positionChildDialog = 2
            mDialogReportBinding?.txtValueTime?.text = getString(R.string.tuan_nay)
        } else if (calendarFromTime.get(Calendar.DAY_OF_MONTH) == 1
            && calendarToTime.get(Calendar.DAY_OF_MONTH) == calendarCurrent.get(Calendar.DAY_OF_MONTH)
        ) {
            demoListConfig[0].valueChildDialog = getString(R.string.thang_nay)
            demoListConfig[0].positionChildDialog = 3
            mDialogReportBinding?.txtValueTime?.text = getString(R.string.thang_nay)
        } else {
            // Custom ranges store position 0, the same position the "all" preset uses, and that
            // position is what the range picker receives next time.
            demoListConfig[0].valueChildDialog = getString(R.string.tuy_chon)
            demoListConfig[0].positionChildDialog = 0
            mDialogReportBinding?.txtValueTime?.text = getString(R.string.tuy_chon)
        }
    }

    /**
     * The list order differs from the code values: position 1 stores TICKET_CANCELED ("2") and
     * position 2 stores TICKET_NOT_CANCEL ("1"). A position and a code must not be used
     * interchangeably.
     */
    private fun openStatusTicketDialog() {
        val bottomSheetData = arrayListOf(
            BottomSheetModel(getString(R.string.tat_ca)),
            BottomSheetModel(getString(R.string.cancelled)),
            BottomSheetModel(getString(R.string.ve_chua_huy)),
            BottomSheetModel(getString(R.string.time_out)),
            BottomSheetModel(getString(R.string.get_invoice_number_back)),
            BottomSheetModel(getString(R.string.phat_hanh_fail))
        )
        val bottomSheetPickerUIFragment = BottomSheetPickerUIFragment(
            bottomSheetData,
            resources.getString(R.string.select_status), demoListConfig[3].positionChildDialog
        ) { _, position ->
            when (position) {
                0 -> {
                    demoListConfig[3].valueChildDialog = ALL
                    mDialogReportBinding?.txtValueStatus?.text = getString(R.string.tat_ca)
                }

                1 -> {
                    demoListConfig[3].valueChildDialog = TICKET_CANCELED
                    mDialogReportBinding?.txtValueStatus?.text = getString(R.string.cancelled)
                }

                2 -> {
                    demoListConfig[3].valueChildDialog = TICKET_NOT_CANCEL
                    mDialogReportBinding?.txtValueStatus?.text = getString(R.string.not_canceled_yet)
                }

                3 -> {
                    demoListConfig[3].valueChildDialog = TIME_OUT
                    mDialogReportBinding?.txtValueStatus?.text = getString(R.string.time_out)
                }

                4 -> {
                    demoListConfig[3].valueChildDialog = GET_TIME_OUT_SUCCESS
                    mDialogReportBinding?.txtValueStatus?.text = getString(R.string.get_invoice_number_back)
                }

                5 -> {
                    demoListConfig[3].valueChildDialog = GET_TIME_OUT_FAIL
                    mDialogReportBinding?.txtValueStatus?.text = getString(R.string.phat_hanh_fail)
                }
            }
            // The position is saved so the next status picker opens with it.
            demoListConfig[3].positionChildDialog = position
        }
        bottomSheetPickerUIFragment.show(
            childFragmentManager,
            "status"
        )
    }

    /**
     * Both the name and the position are stored, so the label and the picker's starting position
     * stay in step.
     */
    private fun openTypeTicketDialog() {
        val bottomSheetPickerUIFragment = BottomSheetPickerUIFragment(
            listTypeTicket,
            resources.getString(R.string.loai_ve), demoListConfig[4].positionChildDialog
        ) { data, position ->
            demoListConfig[4].positionChildDialog = position
            demoListConfig[4].valueChildDialog = data.name
            mDialogReportBinding?.txtValueTypeTicket?.text = data.name
        }
        bottomSheetPickerUIFragment.show(
            childFragmentManager,
            "typeTicket"
        )
    }

    private fun openSymbolDialog() {
        val bottomSheetPickerUIFragment = BottomSheetPickerUIFragment(
            listSymbolTicket,
            resources.getString(R.string.ky_hieu_ve), demoListConfig[5].positionChildDialog
        ) { data, position ->
            demoListConfig[5].positionChildDialog = position
            demoListConfig[5].valueChildDialog = data.name
            mDialogReportBinding?.txtValueSymbol?.text = data.name
        }
        bottomSheetPickerUIFragment.show(
            childFragmentManager,
            "symbolTicket"
        )
    }

    /**
     * Passed as a function reference to setUpDateFromCalendar to build "day/month/year", with day
     * and month each passed through insertFirstZero.
     */
    fun setDate(day: Int, month: Int, year: Int): String {
        return "${insertFirstZero(day.toString())}/${insertFirstZero(month.toString())}/$year"
    }

    /**
     * The second argument is accepted to fit the callback shape but is not used, so the result is
     * "hour:minute".
     */
    fun setTime(hour: Int, minute: Int, second: Int): String {
        return "${insertFirstZero(hour.toString())}:${insertFirstZero(minute.toString())}"
    }

    /**
     * Status codes stored as strings in entry 3. inIt reads them back to pick the label, and the
     * status picker writes them.
     */
    companion object {
        const val ALL = "0"
        const val TICKET_NOT_CANCEL = "1"
        const val TICKET_CANCELED = "2"
        const val TIME_OUT = "3"
        const val GET_TIME_OUT_SUCCESS = "4"
        const val GET_TIME_OUT_FAIL = "5"
    }
}
