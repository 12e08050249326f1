/*
 * Applies an invoice status reply to one release row: a 200 status refreshes its bought and
 * remaining ticket counts, and both outcomes then store the row, update its show print in the
 * background, redraw it, close the loading dialog and relabel the view.
 */
package com.galvedex.printer.ui.home.release

import android.view.View
import com.galvedex.printer.data.remote.model.ProvidesStatusUsingInvoice
import com.galvedex.printer.ui.custom.UITextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * position indexes releaseModelV1s and the adapter, while pos indexes typeTicket for the label.
 */
internal class StatusCallback(
    private val releaseModelV1: ReleaseModelV1, private val fragment: ReleaseFragment,
    private val position: Int, private val view: View?, private val pos: Int
) :
    Callback<ProvidesStatusUsingInvoice> {
    override fun onResponse(
        call: Call<ProvidesStatusUsingInvoice>,
        response: Response<ProvidesStatusUsingInvoice>
    ) {
        val resp = response.body()
        if (resp != null) {
            if (resp.status == 200) {
                releaseModelV1.buyedTicket = resp.numOfpublishInv
                // Remaining tickets are the total minus those published, e.g. totalInv 10 and
                // numOfpublishInv 3 give existTicket 7.
                releaseModelV1.existTicket = resp.totalInv - resp.numOfpublishInv
            }
        }
        // This coroutine is not awaited, so the row refresh below runs before the show print
        // update finishes.
        CoroutineScope(Dispatchers.IO).launch {
            fragment.updateShowPrintAfterResponse(
                position,
                releaseModelV1
            )
        }

        fragment.releaseModelV1s[position] = releaseModelV1
        fragment.adapterRelease?.setIsRemoveTextChanged(true)
        fragment.adapterRelease?.notifyItemChanged(position)
        fragment.loadingDialog.dismiss()
        (view as UITextView).text = fragment.typeTicket[pos].name
    }

    /**
     * A failure leaves the ticket counts unchanged but runs the same refresh steps as a response.
     */
    override fun onFailure(call: Call<ProvidesStatusUsingInvoice>, t: Throwable) {
        CoroutineScope(Dispatchers.IO).launch {
            fragment.updateShowPrintAfterFailure(
                position,
                releaseModelV1
            )
        }
        fragment.releaseModelV1s[position] = releaseModelV1
        fragment.adapterRelease?.setIsRemoveTextChanged(true)
        fragment.adapterRelease?.notifyItemChanged(position)
        fragment.loadingDialog.dismiss()
        (view as UITextView).text = fragment.typeTicket[pos].name
    }

}
