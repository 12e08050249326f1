/*
 * Renders a list of printed tickets in a RecyclerView and sends their button taps back to the
 * owning screen. onCreateViewHolder inflates one item layout per holder. onBindViewHolder takes
 * the TicketPrinted from the ShowTicketModel at that position and lets ViewHolder.bind set texts,
 * visibilities and panel heights from the ticket's status code and payment status. It then
 * attaches click listeners that map each tap to an Action plus the adapter position. The adapter
 * keeps only the list and the callback; each holder keeps one reused Calendar for date formatting.
 * The Action sent by the delete button depends on the same status and invoice-number checks that
 * bind uses to label it, so both places must change together.
 */
package com.galvedex.printer.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.galvedex.printer.R
import com.galvedex.printer.data.local.db.model.TicketPrinted
import com.galvedex.printer.databinding.ItemBuyTicketBinding
import com.galvedex.printer.event.ShowTicketModel
import com.galvedex.printer.ui.home.bill_list.BillModel
import com.galvedex.printer.utils.UtilDate
import com.galvedex.printer.utils.Utils
import java.util.Calendar

/**
 * paymentList is read by position on every bind, and its size is the item count, so callers that
 * change it must notify the adapter. The click callback receives the Action and the position
 * captured at bind time, and the caller looks the ticket up itself.
 */
class BuyTicketAdapter(
    private val paymentList: ArrayList<ShowTicketModel>,
    val activity: Activity?,
    private val click: (action: Action, position: Int) -> Unit
) :
    RecyclerView.Adapter<BuyTicketAdapter.ViewHolder>() {

    /**
     * Holders are recycled between tickets of different status, so each status branch in bind sets
     * the visibility of the buttons it relies on rather than assuming a freshly inflated layout.
     */
    class ViewHolder(val itemBinding: ItemBuyTicketBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Created once per holder and overwritten on every bind, so no new Calendar is allocated
         * per row.
         */
        private var calendar = Calendar.getInstance()

        fun bind(ticketPrinted: TicketPrinted) {
            // Cancel starts visible on every bind. The branches for statuses 2, 3 and 5 hide it,
            // and so do statuses 0 and 7 when the invoice number is empty. Status 1 leaves it as
            // set here.
            itemBinding.txtCancel.visibility = View.VISIBLE
            itemBinding.txtTypeTicket.text =
                itemBinding.root.context.getString(R.string.invoice_type) + ": " + ticketPrinted.typeTicket
            itemBinding.txtTicket.text =
                itemBinding.root.context.getString(R.string.number) + ": " + ticketPrinted.invoiceNo

            // Status codes map to panel heights as follows: 0, 1 and 8 use 145dp; 3 and 5 use
            // 170dp; 6 and 7 use 180dp; 2 and 4 use 170dp or 204dp depending on whether a payment
            // row is shown. An unlisted code only clears the status text and leaves visibilities
            // and heights as the holder's previous ticket set them.
            when (ticketPrinted.status) {
                0 -> {
                    itemBinding.txtStatusScan.text =
                        itemBinding.root.context.getString(R.string.not_scanned_yet)
                    itemBinding.txtStatusScan.visibility = View.GONE
                    itemBinding.txtPayment.visibility = View.GONE
                    itemBinding.txtConfirm.visibility = View.GONE
                    setHeightFromDimen(
                        itemBinding.llViewInfo,
                        itemBinding.llPreview,
                        R.dimen.dimen_145dp
                    )
                    // Status 0 without an invoice number turns the delete button into a
                    // retrieve-number button, and onBindViewHolder sends GetNumberTicketAgain for
                    // exactly this combination.
                    if (ticketPrinted.invoiceNo.isNullOrEmpty()) {
                        itemBinding.txtDelete.text =
                            itemBinding.root.context.getString(R.string.get_back_invoice_number)
                        itemBinding.txtDelete.visibility = View.VISIBLE
                        itemBinding.txtCancel.visibility = View.GONE
                    } else {
                        itemBinding.txtDelete.visibility = View.GONE
                        itemBinding.txtCancel.visibility = View.VISIBLE
                    }
                }

                1 -> {
                    itemBinding.txtStatusScan.text =
                        itemBinding.root.context.getString(R.string.da_quet_ve)
                    itemBinding.txtStatusScan.visibility = View.GONE
                    itemBinding.txtDelete.visibility = View.GONE
                    itemBinding.txtPayment.visibility = View.GONE
                    itemBinding.txtConfirm.visibility = View.GONE
                    setHeightFromDimen(
                        itemBinding.llViewInfo,
                        itemBinding.llPreview,
                        R.dimen.dimen_145dp
                    )
                }

                2 -> {
                    itemBinding.txtStatusScan.text =
                        itemBinding.root.context.getString(R.string.cancelled)
                    itemBinding.txtStatusScan.visibility = View.VISIBLE
                    itemBinding.txtCancel.visibility = View.GONE
                    itemBinding.txtDelete.visibility = View.GONE
                    // Only a non-null, empty paymentStatus hides the payment row and uses 170dp. A
                    // null paymentStatus or any text falls to the else branch, which reserves
                    // 204dp for the payment row.
                    if (ticketPrinted.paymentStatus != null && ticketPrinted.paymentStatus!!.isEmpty()) {
                        itemBinding.txtPayment.visibility = View.GONE
                        itemBinding.txtConfirm.visibility = View.GONE
                        setHeightFromDimen(
                            itemBinding.llViewInfo,
                            itemBinding.llPreview,
                            R.dimen.dimen_170dp
                        )
                    } else {
                        setHeightFromDimen(
                            itemBinding.llViewInfo,
                            itemBinding.llPreview,
                            R.dimen.dimen_204dp
                        )
                        // An exact match on this literal selects the waiting background, the grey
                        // colour and the Confirm button. Any other value, null included, is drawn
                        // with the success background and the green colour, and without Confirm.
                        if (ticketPrinted.paymentStatus == "Chưa thanh toán") {
                            itemBinding.txtPayment.setBackgroundResource(R.drawable.bg_bg_waitting_payment)
                            itemBinding.txtPayment.text = ticketPrinted.paymentStatus
                            itemBinding.txtPayment.setColor(
                                itemBinding.root.context.getColor(R.color.color_8E8C8C)
                            )
                            itemBinding.txtConfirm.visibility = View.VISIBLE
                            itemBinding.txtPayment.visibility = View.VISIBLE
                        } else {
                            itemBinding.txtPayment.setBackgroundResource(R.drawable.bg_bg_payment_succes)
                            itemBinding.txtPayment.text = ticketPrinted.paymentStatus
                            itemBinding.txtPayment.setColor(
                                itemBinding.root.context.getColor(R.color.color_12C95B)
                            )
                            itemBinding.txtConfirm.visibility = View.GONE
                            itemBinding.txtPayment.visibility = View.VISIBLE
                        }
                    }
                }

                // Status 3 always labels the delete button with the retrieve-number text, and
                // onBindViewHolder sends GetTicketAgain for status 3 whatever the invoice number
                // is.
                3 -> {
                    itemBinding.txtStatusScan.text =
                        itemBinding.root.context.getString(R.string.time_out)
                    itemBinding.txtStatusScan.visibility = View.VISIBLE
                    itemBinding.txtCancel.visibility = View.GONE
                    itemBinding.txtDelete.text =
                        itemBinding.root.context.getString(R.string.get_back_invoice_number)
                    itemBinding.txtDelete.visibility = View.VISIBLE
                    itemBinding.txtPayment.visibility = View.GONE
                    itemBinding.txtConfirm.visibility = View.GONE
                    setHeightFromDimen(
                        itemBinding.llViewInfo,
                        itemBinding.llPreview,
                        R.dimen.dimen_170dp
                    )
                }

                // Status 4 repeats the payment-row logic of status 2 but keeps Cancel visible.
                4 -> {
                    itemBinding.txtStatusScan.text =
                        itemBinding.root.context.getString(R.string.get_invoice_number_back)
                    itemBinding.txtStatusScan.visibility = View.VISIBLE
                    itemBinding.txtCancel.visibility = View.VISIBLE
                    itemBinding.txtDelete.visibility = View.GONE

                    if (ticketPrinted.paymentStatus != null && ticketPrinted.paymentStatus!!.isEmpty()) {
                        itemBinding.txtPayment.visibility = View.GONE
                        itemBinding.txtConfirm.visibility = View.GONE
                        setHeightFromDimen(
                            itemBinding.llViewInfo,
                            itemBinding.llPreview,
                            R.dimen.dimen_170dp
                        )
                    } else {
                        setHeightFromDimen(
                            itemBinding.llViewInfo,
                            itemBinding.llPreview,
                            R.dimen.dimen_204dp
                        )
                        if (ticketPrinted.paymentStatus == "Chưa thanh toán") {
                            itemBinding.txtPayment.setBackgroundResource(R.drawable.bg_bg_waitting_payment)
                            itemBinding.txtPayment.text = ticketPrinted.paymentStatus
                            itemBinding.txtPayment.setColor(
                                itemBinding.root.context.getColor(R.color.color_8E8C8C)
                            )
                            itemBinding.txtConfirm.visibility = View.VISIBLE
                            itemBinding.txtPayment.visibility = View.VISIBLE
                        } else {
                            itemBinding.txtPayment.setBackgroundResource(R.drawable.bg_bg_payment_succes)
                            itemBinding.txtPayment.text = ticketPrinted.paymentStatus
                            itemBinding.txtPayment.setColor(
                                itemBinding.root.context.getColor(R.color.color_12C95B)
                            )
                            itemBinding.txtConfirm.visibility = View.GONE
                            itemBinding.txtPayment.visibility = View.VISIBLE
                        }

                    }
                }

                // Status 5 shows only the status label, with no action buttons and no payment row.
                5 -> {
                    itemBinding.txtStatusScan.text =
                        itemBinding.root.context.getString(R.string.phat_hanh_fail)
                    itemBinding.txtStatusScan.visibility = View.VISIBLE
                    itemBinding.txtCancel.visibility = View.GONE
                    itemBinding.txtDelete.visibility = View.GONE
                    itemBinding.txtPayment.visibility = View.GONE
                    itemBinding.txtConfirm.visibility = View.GONE
                    setHeightFromDimen(
                        itemBinding.llViewInfo,
                        itemBinding.llPreview,
                        R.dimen.dimen_170dp
                    )
                }

                // Status 6 always draws the payment row in the success style with whatever
                // paymentStatus holds, without comparing it to the waiting-payment literal.
                6 -> {
                    itemBinding.txtStatusScan.visibility = View.GONE
                    itemBinding.txtCancel.visibility = View.VISIBLE
                    itemBinding.txtConfirm.visibility = View.GONE
                    itemBinding.txtDelete.visibility = View.GONE
                    itemBinding.txtPayment.text = ticketPrinted.paymentStatus
                    itemBinding.txtPayment.setColor(
                        itemBinding.root.context.getColor(R.color.color_12C95B)
                    )
                    itemBinding.txtPayment.visibility = View.VISIBLE
                    itemBinding.txtPayment.setBackgroundResource(R.drawable.bg_bg_payment_succes)
                    setHeightFromDimen(
                        itemBinding.llViewInfo,
                        itemBinding.llPreview,
                        R.dimen.dimen_180dp
                    )
                }

                // Status 7 always shows the chua_thanh_toan resource text in the waiting style and
                // ignores paymentStatus. Confirm is offered only when an invoice number exists;
                // otherwise the delete button becomes the retrieve-number button.
                7 -> {
                    itemBinding.txtStatusScan.visibility = View.GONE
                    if (ticketPrinted.invoiceNo.isEmpty()) {
                        itemBinding.txtCancel.visibility = View.GONE
                        itemBinding.txtDelete.text =
                            itemBinding.root.context.getString(R.string.get_back_invoice_number)
                        itemBinding.txtDelete.visibility = View.VISIBLE
                        itemBinding.txtConfirm.visibility = View.GONE
                    } else {
                        itemBinding.txtCancel.visibility = View.VISIBLE
                        itemBinding.txtDelete.visibility = View.GONE
                        itemBinding.txtConfirm.visibility = View.VISIBLE
                    }
                    itemBinding.txtPayment.text =
                        itemBinding.root.context.getString(R.string.chua_thanh_toan)
                    itemBinding.txtPayment.setColor(itemBinding.root.context.getColor(R.color.color_8E8C8C))
                    itemBinding.txtPayment.visibility = View.VISIBLE
                    itemBinding.txtPayment.setBackgroundResource(R.drawable.bg_bg_waitting_payment)
                    setHeightFromDimen(
                        itemBinding.llViewInfo,
                        itemBinding.llPreview,
                        R.dimen.dimen_180dp
                    )
                }

                // Status 8 hides the payment row and keeps the compact 145dp height.
                8 -> {
                    itemBinding.txtStatusScan.visibility = View.GONE
                    itemBinding.txtCancel.visibility = View.VISIBLE
                    itemBinding.txtConfirm.visibility = View.GONE
                    // The button deletes the ticket for this status (see onBindViewHolder).
                    itemBinding.txtDelete.text =
                        itemBinding.root.context.getString(R.string.xoa)
                    itemBinding.txtDelete.visibility = View.VISIBLE
                    itemBinding.txtPayment.visibility = View.GONE
                    setHeightFromDimen(
                        itemBinding.llViewInfo,
                        itemBinding.llPreview,
                        R.dimen.dimen_145dp
                    )
                }

                else -> {
                    itemBinding.txtStatusScan.text = ""
                }
            }

            // The reply arrow, which sends SendEmail when tapped, is hidden for statuses 3 and 5
            // and for any unlisted code.
            when (ticketPrinted.status) {
                0, 1,
                2, 4,
                6, 7,
                8
                    -> {
                    itemBinding.ivRespondArrow.visibility = View.VISIBLE
                }

                else -> {
                    itemBinding.ivRespondArrow.visibility = View.GONE
                }
            }

            // With an empty billModel, the price and total texts are cleared.
            if (ticketPrinted.billModel.isNotEmpty()) {
                var js = Gson()
                var billModel: BillModel? = null
                // A malformed JSON string only logs the stack trace and leaves billModel null. The
                // adjustRatio check below then treats it as unadjusted and shows totalPrice. Other
                // exception types are not caught here.
                try {
                    billModel = js.fromJson(
                        ticketPrinted.billModel,
                        BillModel::class.java
                    )
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                }

                // The unit price always comes from ticketPrinted.money, independent of the parsed
                // bill.
                var money = Utils.getAddDotMoney(ticketPrinted.money)

                // Adjusted bills show the amount after adjustment instead of the plain total
                var bill_money =
                    if (billModel?.billInfors?.adjustRatio.isNullOrEmpty()) Utils.getAddDotMoney(ticketPrinted.totalPrice) else Utils.getAddDotMoney(
                        ticketPrinted.valueAfterAdjustAmount20
                    )

                // Both money lines end with the vnd_low unit string after a space.
                itemBinding.txtMoney.text =
                    itemBinding.root.context.getString(R.string.don_gia) + ": " + money + " " +
                            itemBinding.root.context.getString(R.string.vnd_low)

                itemBinding.txtTotalPrice.text =
                    itemBinding.root.context.getString(R.string.total_amount) + ": " + bill_money + " " +
                            itemBinding.root.context.getString(R.string.vnd_low)
            } else {
                itemBinding.txtMoney.text = ""
                itemBinding.txtTotalPrice.text = ""
            }

            // ticketPrinted.date is taken as epoch milliseconds and read in the time zone
            // Calendar.getInstance picked for this holder.
            calendar.timeInMillis = ticketPrinted.date.toLong()

            // UtilDate.setUpDateFromCalendar receives the two formatters below as function
            // references and builds the displayed string from their results.
            val dateString =
                UtilDate.setUpDateFromCalendar(calendar, ::setDate, ::setTime)

            itemBinding.txtDate.text = dateString
        }

        /**
         * Takes day, month and year in that order but emits the year first, joined by dashes as
         * year-month-day. Month and day each pass through UtilDate.insertFirstZero, and setTime
         * below follows the same pattern with colons.
         */
        fun setDate(dd: Int, mm: Int, yyyy: Int) =
            "$yyyy-${UtilDate.insertFirstZero("$mm")}-${UtilDate.insertFirstZero("$dd")}"

        fun setTime(hh: Int, mm: Int, ss: Int) =
            "${UtilDate.insertFirstZero("$hh")}:${UtilDate.insertFirstZero("$mm")}:${UtilDate.insertFirstZero("$ss")}"

        /**
         * Gives the info panel and the preview panel the same height so the two stay level.
         * getDimension returns a float pixel value for the current density, and toInt truncates
         * the fraction. Both views must already have layout params, which inflation with a parent
         * provides, and assigning layoutParams back is what makes the new height apply on the next
         * layout pass.
         */
        private fun setHeightFromDimen(
            viewInfo: View,
            viewPreview: View,
            dimenResId: Int
        ) {
            var params = viewInfo.layoutParams

            params.height = itemBinding.root.context.resources.getDimension(dimenResId).toInt()

            viewInfo.layoutParams = params

            params = viewPreview.layoutParams

            params.height = itemBinding.root.context.resources.getDimension(dimenResId).toInt()

            viewPreview.layoutParams = params
        }
    }

    /**
     * attachToParent is false because RecyclerView adds the item view itself; passing the parent
     * still lets the root's layout params be resolved.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemBuyTicketBinding =
            ItemBuyTicketBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return paymentList.size
    }

    /**
     * Listeners are set again on every bind, which replaces those from the holder's previous
     * ticket. Each closure captures this bind's entity and position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entity: TicketPrinted = paymentList[position].ticketPrinted

        with(holder) {
            bind(entity)

            itemBinding.txtDelete.setOnClickListener {
                // These checks mirror the labels chosen in bind: status 3 and the empty-invoice
                // cases of 0 and 7 show the retrieve label. Any other status whose delete button
                // bind makes visible, which is status 8, falls through to Delete.
                if (entity.status == 3) {
                    // get ticket again
                    click(Action.GetTicketAgain, position)
                } else if (entity.status == 0 && entity.invoiceNo.isEmpty()) {
                    // get number ticket again
                    click(Action.GetNumberTicketAgain, position)
                } else if (entity.status == 7 && entity.invoiceNo.isEmpty()) {
                    // get number ticket again
                    click(Action.GetNumberTicketAgain, position)
                } else {
                    // delete bill
                    click(Action.Delete, position)
                }
            }

            // Cancel is sent for any status, but the button can only be tapped where bind left it
            // visible.
            itemBinding.txtCancel.setOnClickListener {
                click(Action.Cancel, position)
            }

            itemBinding.txtConfirm.setOnClickListener {
                click(Action.Confirm, position)
            }

            // Taps on the binding's itemView view send Action.ELSE.
            itemBinding.itemView.setOnClickListener {
                // on click item
                click(Action.ELSE, position)
            }

            // ivEye is wired the same way for every status, unlike the reply arrow below, whose
            // visibility bind controls.
            itemBinding.ivEye.setOnClickListener {
                click(Action.SeeBill, position)
            }

            itemBinding.ivRespondArrow.setOnClickListener {
                click(Action.SendEmail, position)
            }
        }
    }
}
