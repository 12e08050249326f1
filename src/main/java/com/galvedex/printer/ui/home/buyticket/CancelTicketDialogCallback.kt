/*
 * Runs after the cancel-ticket dialog closes, and only does anything when the user confirmed. It
 * sends a cancel-invoice request for the ticket in the fragment's filtered list at the given row.
 * On success it sets status 2 and the cancel time on that ticket and on its copy in the backing
 * list, then hands the ticket to updateDataToLocal, refreshes the adapter row and posts an
 * ACTION_CHANGE_DATA event. On any other outcome it shows either the server's "data" message or a
 * generic string, and every reply path dismisses the loading dialog.
 */
package com.galvedex.printer.ui.home.buyticket

import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.galvedex.printer.R
import com.galvedex.printer.data.remote.BaseApiHelper
import com.galvedex.printer.data.remote.model.releaseInvoice.CancelTransactionInvoice
import com.galvedex.printer.event.ShowTicketModel
import com.galvedex.printer.utils.UtilDate
import com.galvedex.printer.utils.Utils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Calendar

internal class CancelTicketDialogCallback(
    private val fragment: BuyTicketFragment,
    private val recyclerView: RecyclerView,
    private val position: Int
) : (Boolean, String?) -> Unit {

    override fun invoke(cancelInvoice: Boolean, reason: String?) {
        if (cancelInvoice) {
            fragment.loadingDialog.show()

            // The current epoch milliseconds, as text, passed through UtilDate.convertEpoch as the
            // request's last argument.
            val requestId = System.currentTimeMillis().toString()
            // The row is followed by its ticket, as an insert event may refilter the list before
            // the answer comes.
            val ticket = fragment.listShowTicket!![position].ticketPrinted

            // Each argument is read from the filtered row at position when the request is made, so
            // a later change to the list cannot alter what is sent.
            BaseApiHelper.getOnApiRequest(recyclerView.context).cancelTransactionInvoice(
                Utils.validateTaxCode(fragment.mViewModel.username!!),
                fragment.listShowTicket!![position].ticketPrinted.invoiceNo,
                UtilDate.convertEpoch(fragment.listShowTicket!![position].ticketPrinted.invoiceIssuedDate.toString()),
                fragment.getString(R.string.bien_ban_huy_ve),
                reason.orEmpty(),
                UtilDate.convertEpoch(requestId)
            ).enqueue(object : Callback<CancelTransactionInvoice> {
                override fun onResponse(
                    call: Call<CancelTransactionInvoice>,
                    response: Response<CancelTransactionInvoice>
                ) {
                    fragment.loadingDialog.dismiss()
                    // Success needs both a body and a null or empty errorCode. A 2xx reply
                    // carrying an errorCode falls through to the else branch.
                    if (response.body() != null && response.body()!!.errorCode.isNullOrEmpty()) {

                        val calendar = Calendar.getInstance()

                        // Status 2 and the cancel time go to both the ticket and the backing list
                        // at its index, so the two agree.
                        val shown = fragment.listShowTicket!!.indexOfFirst { it.ticketPrinted === ticket }
                        // indexOf matches by equals, while shown above matches by identity, so the
                        // two lookups can find different elements.
                        val index = fragment.ticketPrinteds!!.indexOf(ticket)
                        ticket.status = 2
                        ticket.dateCancel = calendar.timeInMillis.toString()
                        // When the backing list holds the same instance, these writes repeat the
                        // two above. They matter when the element at index is an equal but
                        // distinct object.
                        fragment.ticketPrinteds!![index].status = 2
                        fragment.ticketPrinteds!![index].dateCancel = calendar.timeInMillis.toString()
                        fragment.updateDataToLocal(ticket)
                        // Refreshes the row at the ticket's filtered position, which is the index
                        // the adapter shows.
                        if (shown != -1) fragment.adapterBuyTicket?.notifyItemChanged(shown)


                        Toast.makeText(
                            recyclerView.context,
                            fragment.getString(R.string.da_huy_ve_thanh_cong),
                            Toast.LENGTH_SHORT
                        ).show()

                        // The event carries the index in the backing list, not the filtered
                        // position used for the adapter.
                        EventBus.getDefault().post(ShowTicketModel(
                            index,
                            ticket,
                            ShowTicketModel.ACTION_CHANGE_DATA
                        ))
                    } else {
                        try {
                            // Expects a JSON error body with a "data" string. For a 2xx reply
                            // errorBody() is null, so the !! throws and control goes to the catch
                            // and its generic toast.
                            val mes = JSONObject(response.errorBody()!!.string()).getString("data")
                            Toast.makeText(
                                recyclerView.context,
                                mes,
                                Toast.LENGTH_SHORT
                            ).show()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Toast.makeText(
                                recyclerView.context,
                                fragment.getString(R.string.ve_chua_duoc_huy),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }

                // Network or conversion failures get the same generic message as an unreadable
                // error body.
                override fun onFailure(call: Call<CancelTransactionInvoice>, t: Throwable) {
                    fragment.loadingDialog.dismiss()
                    Toast.makeText(
                        recyclerView.context,
                        fragment.getString(R.string.ve_chua_duoc_huy),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
        }
    }
}
