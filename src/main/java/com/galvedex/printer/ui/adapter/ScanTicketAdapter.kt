/*
 * Lists ScanTicketInfor records with type, number, price, a coloured result, the remaining scan
 * count and the scan time. bind takes the result from paymentStatus when it is set and from the
 * boolean status otherwise. remainScan becomes either a count or a message for known error codes.
 * The scan time is formatted through UtilDate with this holder's setDate and setTime, giving a
 * year-first date and a time with seconds.
 */
package com.galvedex.printer.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galvedex.printer.R
import com.galvedex.printer.data.local.db.model.ScanTicketInfor
import com.galvedex.printer.databinding.ItemScanTicketBinding
import com.galvedex.printer.utils.UtilDate
import com.galvedex.printer.utils.Utils
import java.util.Calendar

class ScanTicketAdapter(
    private val paymentList: List<ScanTicketInfor>
) : RecyclerView.Adapter<ScanTicketAdapter.ViewHolder>() {

    class ViewHolder(private val itemBinding: ItemScanTicketBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Orders the date as year/month/day, with month and day passed through insertFirstZero.
         */
        internal fun setDate(dd: Int, mm: Int, yyyy: Int): String {
            return "${yyyy}/${UtilDate.insertFirstZero(mm.toString())}/${
                UtilDate.insertFirstZero(
                    dd.toString()
                )
            }"
        }

        /**
         * Builds hh:mm:ss, passing each part through insertFirstZero.
         */
        internal fun setTime(hh: Int, mm: Int, ss: Int): String {
            return "${UtilDate.insertFirstZero(hh.toString())}:${
                UtilDate.insertFirstZero(
                    mm.toString()
                )
            }:${
                UtilDate.insertFirstZero(
                    ss.toString()
                )
            }"
        }

        fun bind(data: ScanTicketInfor) {
            // A fresh Calendar starts at the current time, so a record with a null timeScan
            // displays the moment it was bound.
            var calendar = Calendar.getInstance()
            if (data.timeScan != null) {
                calendar.timeInMillis = data.timeScan!!.toLong()
            }
            val infor = "Loại hoá đơn: ${data.typeTicket}"
            val invoino = "Số: ${data.invoino}"

            itemBinding.txtTypeTicket.text = infor
            itemBinding.txtInvoino.text = invoino
            // The price goes through getClearDotMoney and then getAddDotMoney, and the VNĐ suffix
            // is appended after that.
            val scanMoney =
                "Giá tiền: ${Utils.getAddDotMoney(Utils.getClearDotMoney(data.priceTicket))} VNĐ"
            itemBinding.txtMoney.text = scanMoney
            // A non-null paymentStatus overrides status: 1 gives the paid text in color_12C95B,
            // and any other value gives the unpaid text in color_8E8C8C. Only a null paymentStatus
            // lets status decide. Because the check is == true, a null status shows the failure
            // text.
            if(data.paymentStatus == null){
                if(data.status == true){
                    itemBinding.txtStatusScan.text = itemBinding.root.context.getString(R.string.thanh_cong)
                    itemBinding.txtStatusScan.setColor(itemBinding.root.context.getColor(R.color.color_12C95B))
                }else{
                    itemBinding.txtStatusScan.text = itemBinding.root.context.getString(R.string.that_bai)
                    itemBinding.txtStatusScan.setColor(itemBinding.root.context.getColor(R.color.color_EE0033))
                }
            }else{
                if(data.paymentStatus != 1){
                    itemBinding.txtStatusScan.setColor(itemBinding.root.context.getColor(R.color.color_8E8C8C))
                    itemBinding.txtStatusScan.text = itemBinding.root.context.getString(R.string.chua_thanh_toan)
                }else{
                    itemBinding.txtStatusScan.setColor(itemBinding.root.context.getColor(R.color.color_12C95B))
                    itemBinding.txtStatusScan.text = itemBinding.root.context.getString(R.string.da_thanh_toan)
                }

            }

            // A null or empty remainScan hides the line with GONE, so it takes no space. Any other
            // value makes it visible again for recycled rows.
            if (data.remainScan.isNullOrEmpty()) {
                itemBinding.txtRemain.visibility = View.GONE
            } else {
                itemBinding.txtRemain.visibility = View.VISIBLE
                try {
                    // toInt throws for non-numeric text, and the catch maps that text to a
                    // message. For example, "12" shows the count 12, while
                    // "BAD_REQUEST_SCAN_REMAIN_ZERO" shows the het_luot string.
                    var lastText = "Số lượng còn lại: ${data.remainScan!!.toInt()}"
                    itemBinding.txtRemain.text = lastText
                }catch (e: Exception){
                    when(data.remainScan){
                        "BAD_REQUEST_SCAN_REMAIN_ZERO" -> {
                            itemBinding.txtRemain.text = itemBinding.root.context.getString(R.string.het_luot)
                        }
                        "BAD_REQUEST_SCAN_OVER_TIME" -> {
                            itemBinding.txtRemain.text = itemBinding.root.context.getString(R.string.het_hieu_luc)
                        }
                        "BAD_REQUEST_SCAN_NOT_EFFECTED" -> {
                            itemBinding.txtRemain.text = itemBinding.root.context.getString(R.string.chua_den_ngay_su_dung)
                        }
                        else ->{
                            // Unrecognised non-numeric text is displayed exactly as received.
                            itemBinding.txtRemain.text = data.remainScan
                        }
                    }


                }
            }
            // Uses the Calendar set at the top of bind, which holds either timeScan or the
            // bind-time current time.
            itemBinding.txtDate.text =
                UtilDate.setUpDateFromCalendar(calendar, ::setDate, ::setTime)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val itemBinding =
            ItemScanTicketBinding.inflate(LayoutInflater.from(parent.context), parent, false)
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
