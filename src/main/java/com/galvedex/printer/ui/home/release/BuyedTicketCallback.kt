/*
 * Handles the reply to an invoice status request for one row of fragment.releaseModelV1s, the row
 * picked by the position given at construction. Both outcomes first dismiss
 * fragment.loadingDialog. A body with status 200 copies numOfpublishInv into the row's
 * buyedTicket, into the passed view and, in the background, into the stored show-print record for
 * the row's group. A failure only shows the system error toast.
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

class BuyedTicketCallback(
    private val fragment: ReleaseFragment,
    private val position: Int,
    private val view: View?,
) : Callback<ProvidesStatusUsingInvoice> {
    override fun onResponse(
        call: Call<ProvidesStatusUsingInvoice>,
        response: Response<ProvidesStatusUsingInvoice>
    ) {
        fragment.loadingDialog.dismiss()
        // A null body or any other status leaves the row and view unchanged with no message. In
        // Retrofit, an HTTP error response arrives here with a null body, not in onFailure.
        if (response.body() != null && response.body()!!.status == 200) {
            // The write runs in a new CoroutineScope on Dispatchers.IO that is never awaited, so
            // the row and view below change at once whatever it does. A null group throws inside
            // that coroutine.
            CoroutineScope(Dispatchers.IO).launch {
                fragment.mViewModel.updateBuyedTicketShowPrintById(
                    group = fragment.releaseModelV1s[position].billDetails?.group!!,
                    buyedTicket = response.body()!!.numOfpublishInv
                )
            }
            fragment.releaseModelV1s[position].buyedTicket =
                response.body()!!.numOfpublishInv
            (view as UITextView).text =
                fragment.releaseModelV1s[position].buyedTicket.toString()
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
