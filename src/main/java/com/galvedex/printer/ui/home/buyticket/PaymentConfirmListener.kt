/*
 * Builds the handler for the payment confirmation answer: on true it runs confirmPayment in a new
 * IO coroutine, and on false it does nothing.
 */
package com.galvedex.printer.ui.home.buyticket

import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun paymentConfirmListener(fragment: BuyTicketFragment, position:Int, view: RecyclerView) =
    { confirm: Boolean ->
        if (confirm) {
            CoroutineScope(Dispatchers.IO).launch {
                confirmPayment(fragment, position, view)
            }
        }
        Unit
    }
