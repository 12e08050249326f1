/*
 * Handles an invoice status reply for one row, the same way as BuyedTicketCallback. Here the value
 * kept is existTicket, the invoices not yet published, worked out as totalInv minus
 * numOfpublishInv. On status 200 that value goes into the row in fragment.releaseModelV1s and the
 * passed view, and an IO coroutine stores it by the row's group. Either outcome dismisses the
 * loading dialog first. Failure shows a toast and leaves the row unchanged.
 */
package com.galvedex.printer.ui.home.release

import android.view.View
import android.widget.Toast

import com.galvedex.printer.R
import com.galvedex.printer.data.remote.model.ProvidesStatusUsingInvoice
import com.galvedex.printer.ui.custom.UITextView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ExistTicketCallback(
    private val fragment: ReleaseFragment,
    private val position: Int,
    private val view: View?,
) : Callback<ProvidesStatusUsingInvoice> {
    override fun onResponse(
        call: Call<ProvidesStatusUsingInvoice>,
        response: Response<ProvidesStatusUsingInvoice>
    ) {
        fragment.loadingDialog.dismiss()
        if (response.body() != null && response.body()!!.status == 200) {
            // The row's group must be set; a null throws inside this coroutine, not in onResponse.
            CoroutineScope(Dispatchers.IO).launch {
                // The difference is worked out again from the body here and below, so both places
                // get the same number. For example, totalInv 100 and numOfpublishInv 30 give 70.
                // Nothing keeps the result from going negative.
                fragment.mViewModel.updateExistTicketShowPrintById(
                    group = fragment.releaseModelV1s[position].billDetails?.group!!,
                    existTicket = response.body()!!.totalInv - response.body()!!
                        .numOfpublishInv
                )
            }
            // The change to the row in memory does not wait for the database write above to
            // finish.
            fragment.releaseModelV1s[position].existTicket =
                response.body()!!.totalInv - response.body()!!.numOfpublishInv
            (view as UITextView).text =
                fragment.releaseModelV1s[position].existTicket.toString()
        }
    }

    override fun onFailure(call: Call<ProvidesStatusUsingInvoice>, t: Throwable) {
        fragment.loadingDialog.dismiss()
        Toast.makeText(
            fragment.context,
            fragment.getString(R.string.system_error),
            Toast.LENGTH_SHORT
        ).show()
    }
}
