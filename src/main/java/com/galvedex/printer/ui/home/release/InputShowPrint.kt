/*
 * Builds one print-summary row for an invoice ticket and saves it through the fragment's view
 * model. First the price loses a zero fraction. Next the ticket's item type is matched against
 * fragment.listItemTypesLocal, and a status request starts for each fragment.allBillInfo entry
 * whose idRemote equals the ticket id. The awaited counts and the customer value from
 * inputCustomerInfo are combined into a ShowPrint. The caller must start the customer save first,
 * because this function awaits it.
 */
package com.galvedex.printer.ui.home.release

import com.google.gson.Gson
import com.galvedex.printer.data.local.db.model.ShowPrint
import com.galvedex.printer.data.remote.model.ProvidesStatusUsingInvoiceRequest
import com.galvedex.printer.data.remote.model.invoiceticketpos.DataInvoiceTicketPos
import com.galvedex.printer.utils.UtilDate
import com.galvedex.printer.utils.Utils
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Returns the value from saveShowPrint, or null when no entry of listItemTypesLocal equals the
 * ticket's item type.
 */
internal suspend fun CoroutineScope.inputShowPrint(data: DataInvoiceTicketPos, fragment: ReleaseFragment, inputCustomerInfo: Deferred<Long>): Long? {
    var showPrint: ShowPrint? = null
    val calendar = Calendar.getInstance()
    val year = calendar[Calendar.YEAR]
    // Calendar.MONTH is zero-based, so January is passed to setupStyleDate as 0.
    val month = calendar[Calendar.MONTH]
    val day = calendar[Calendar.DAY_OF_MONTH]
    // Drop the fractional part of the price when it is zero
    val total = if (data.itemInfo.priceWithTax.isNullOrEmpty())
        "0"
    else {
        val price = data.itemInfo.priceWithTax ?: "0"
        // For "12000.00" the integer part is 12000 and the difference is 0, giving "12000", while
        // "12000.5" is kept as is. A price without a dot is parsed whole, and a non-numeric price
        // makes toLong throw.
        val integerPart = price.substringBeforeLast(".").toLong()
        if (price.toDouble() - integerPart > 0) price else integerPart.toString()
    }

    val listDefer = ArrayList<Deferred<Pair<Int, Int>>>()

    for (i in 0..(fragment.listItemTypesLocal.size - 1)) {
        if (fragment.listItemTypesLocal[i] == data.itemInfo.itemType) {
            for (j in 0..(fragment.listItemTypesLocal.size - 1)) {
                // Requests are queued only while listDefer is still empty, so once any request was
                // added, later matches of i or j add none.
                if (fragment.listItemTypesLocal[j] == data.itemInfo.itemType && listDefer.isEmpty()) {
                    for (k in 0..(fragment.allBillInfo.size - 1)) {
                        if (data.id == fragment.allBillInfo[k].idRemote) {
                            // The !! throws when getUserName returns null.
                            val requestBody = ProvidesStatusUsingInvoiceRequest(
                                fragment.allBillInfo[k].billSymbol,
                                Utils.validateTaxCode(fragment.mViewModel.getUserName()!!),
                                fragment.allBillInfo[k].billForm

                            )
                            val gson = Gson()
                            val json = gson.toJson(requestBody)
                            val body = json.toRequestBody(
                                "application/json".toMediaTypeOrNull()
                            )
                            // Each async starts at once in the receiver scope; the first value of
                            // the returned Pair is summed as the published count and the second as
                            // the total.
                            listDefer.add(async { fragment.deferredResult(body) })
                        }
                    }

                }
            }
            // Waits for the requests in listDefer, started once for all matches, then sums the
            // published and total counts.
            val list = listDefer.awaitAll()
            val publishedCount = list.sumOf { it.first }
            // Results (3, 10) and (2, 5) give publishedCount 5, totalCount 15 and existTicket 10.
            val totalCount = list.sumOf { it.second }
            val customerInfo = inputCustomerInfo.await()
            // position is the one-based index of the matching type; a printNumber of "4.0" gives
            // quantity "4", and a null printNumber throws.
            showPrint = ShowPrint(
                group = customerInfo,
                userName = fragment.mViewModel.getUserName(),
                time = UtilDate.setupStyleDate(day, month, year),
                existTicket = totalCount - publishedCount,
                buyedTicket = publishedCount,
                typeTicket = data.itemInfo.itemType.toString(),
                quantity = data.itemInfo.printNumber!!.split(".")[0],
                priceTicket = Utils.getAddDotMoney(total),
                position = i + 1
            )
        }
    }
    // Only the last matching entry is stored
    return showPrint?.let { fragment.mViewModel.saveShowPrint(it) }
}
