/*
 * Renders TicketPrinted records as report rows showing type, account, amount, invoice number,
 * issue date and a coloured status. onBindViewHolder passes each record to ViewHolder.bind. bind
 * parses the bill JSON stored with the ticket to choose which amount field to show. Dates are
 * epoch milliseconds, formatted by UtilDate.setUpDateFromCalendar with the holder's own setDate
 * and setTime as formatters. A cancel date is filled only for status 2.
 */
package com.galvedex.printer.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.galvedex.printer.R
import com.galvedex.printer.data.local.db.model.TicketPrinted
import com.galvedex.printer.databinding.ItemReportBinding
import com.galvedex.printer.ui.home.bill_list.BillModel
import com.galvedex.printer.utils.UtilDate
import com.galvedex.printer.utils.Utils
import java.util.Calendar

class ReportAdapter(
    private val paymentList: ArrayList<TicketPrinted>
) : RecyclerView.Adapter<ReportAdapter.ViewHolder>() {

    class ViewHolder(private val itemBinding: ItemReportBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * One Calendar per holder serves both the issue date and the cancel date. Each use sets
         * timeInMillis first, so nothing carries over between binds or between the two dates.
         */
        private var calendar = Calendar.getInstance()
        /**
         * Joins day, month and year with slashes, passing day and month through insertFirstZero.
         * For example, (5, 3, 2024) gives insertFirstZero("5") + "/" + insertFirstZero("3") +
         * "/2024". Passed by reference to setUpDateFromCalendar.
         */
        internal fun setDate(dd: Int, mm: Int, yyyy: Int): String {
            return "${UtilDate.insertFirstZero(dd.toString())}/${
                UtilDate.insertFirstZero(
                    mm.toString()
                )
            }/${yyyy}"
        }

        /**
         * Produces hour and minute joined by a colon, each through insertFirstZero, so report rows
         * show time as hh:mm.
         */
        internal fun setTime(hh: Int, mm: Int, ss: Int): String {
            return "${UtilDate.insertFirstZero(hh.toString())}:${
                UtilDate.insertFirstZero(
                    mm.toString()
                )
            }"
        }

        fun bind(ticketPrinted: TicketPrinted) {
            itemBinding.txtTypeTicket.text = ticketPrinted.typeTicket
            itemBinding.txtAccount.text = ticketPrinted.groupUser

            val billModel = ticketPrinted.billModel
            val gson = Gson()
            // Stays null when the JSON is malformed. The null-safe chain below then treats it as
            // having no adjust ratio.
            var billInfo: BillModel?

            try {
                // billModel holds the bill as JSON text, which Gson maps onto BillModel.
                billInfo = gson.fromJson(billModel, BillModel::class.java)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                // Malformed JSON: continue without bill info
                billInfo = null
            }

            // When checkTypeTicket returns 5 for the template code, totalPrice is shown and the
            // bill info is not consulted. Any other result picks between the adjusted amount and
            // money.
            if (Utils.checkTypeTicket(ticketPrinted.originalTemplateCode) == 5) {
                itemBinding.txtMoney.text = Utils.getAddDotMoney(ticketPrinted.totalPrice)
            } else {
                // The safe-call chain gives null if billInfo, billInfors or adjustRatio is null,
                // and isNullOrEmpty also rejects an empty ratio. So valueAfterAdjustAmount20 is
                // shown only when a non-empty adjustRatio was parsed.
                if (!billInfo?.billInfors?.adjustRatio.isNullOrEmpty()) {
                    itemBinding.txtMoney.text =
                        Utils.getAddDotMoney(ticketPrinted.valueAfterAdjustAmount20)
                } else {
                    itemBinding.txtMoney.text = Utils.getAddDotMoney(ticketPrinted.money)
                }
            }

            itemBinding.txtInvoino.text = ticketPrinted.invoiceNo

            // The issue date is converted with toLong and read as epoch milliseconds before
            // formatting.
            calendar.timeInMillis = ticketPrinted.date.toLong()
            itemBinding.txtDateRelease.text =
                UtilDate.setUpDateFromCalendar(calendar, ::setDate, ::setTime)
            // Only status 2 fills txtDateCancel. Statuses 3, 4, 5 and every other value clear it,
            // so a recycled row never keeps an earlier cancel date. Statuses 2, 3 and 5 use
            // color_EE0033, while 4 and the fallback use color_1C8E4A.
            when (ticketPrinted.status) {
                2 -> {
                    itemBinding.txtStatus.text =
                        itemBinding.root.context.getString(R.string.cancelled)
                    itemBinding.txtStatus.setColor(itemBinding.root.context.getColor(R.color.color_EE0033))
                    // Status 2 requires dateCancel to be present; the !! throws
                    // NullPointerException when it is null.
                    calendar.timeInMillis =
                        ticketPrinted.dateCancel!!.toLong()
                    itemBinding.txtDateCancel.text =
                        UtilDate.setUpDateFromCalendar(calendar, ::setDate, ::setTime)
                }
                3 -> {
                    itemBinding.txtStatus.text =
                        itemBinding.root.context.getString(R.string.time_out)
                    itemBinding.txtStatus.setColor(itemBinding.root.context.getColor(R.color.color_EE0033))
                    itemBinding.txtDateCancel.text = ""
                }
                4 -> {
                    itemBinding.txtStatus.text =
                        itemBinding.root.context.getString(R.string.get_invoice_number_back)
                    itemBinding.txtStatus.setColor(itemBinding.root.context.getColor(R.color.color_1C8E4A))
                    itemBinding.txtDateCancel.text = ""
                }
                5 -> {
                    itemBinding.txtStatus.text =
                        itemBinding.root.context.getString(R.string.phat_hanh_fail)
                    itemBinding.txtStatus.setColor(itemBinding.root.context.getColor(R.color.color_EE0033))
                    itemBinding.txtDateCancel.text = ""
                }
                else -> {
                    itemBinding.txtStatus.text =
                        itemBinding.root.context.getString(R.string.not_canceled_yet)
                    itemBinding.txtStatus.setColor(itemBinding.root.context.getColor(R.color.color_1C8E4A))
                    itemBinding.txtDateCancel.text = ""
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val itemBinding =
            ItemReportBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = paymentList[position]
        holder.bind(item)

    }

    override fun getItemCount(): Int {
        return paymentList.size
    }
}
