/*
 * Shows the invoice_is_not_displayed text as a short toast, resolved through the RecyclerView's
 * resources. The function calls nothing that suspends.
 */
package com.galvedex.printer.ui.home.buyticket

import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.galvedex.printer.R

suspend fun BuyTicketFragment.initRvToast(recyclerView: RecyclerView) {
    Toast.makeText(
        requireContext(),
        recyclerView.resources.getString(R.string.invoice_is_not_displayed),
        Toast.LENGTH_SHORT
    )
        .show()
}
