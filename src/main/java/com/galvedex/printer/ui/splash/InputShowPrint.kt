/*
 * Builds and stores a print-summary record for one invoice ticket. It derives a display price,
 * finds where the ticket's item type sits in the activity's local type list, and sends one status
 * request for each matching bill record, all running at once. It then sums their pair results into
 * published and remaining counts and waits for the customer insert id. Finally it saves the record
 * through the view model.
 */
package com.galvedex.printer.ui.splash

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

suspend fun CoroutineScope.inputShowPrint(
    data: DataInvoiceTicketPos, mActivity: SplashActivity, inputCustomerInfo: Deferred<Long?>

): Long? {
    var showPrint: ShowPrint? = null


    // Today's date is read once here; Calendar.MONTH is zero-based, so January arrives as 0.
    val mCalendar = Calendar.getInstance()
    mCalendar.apply {


        val year = get(Calendar.YEAR)
        val month = get(Calendar.MONTH)
        val day = get(Calendar.DAY_OF_MONTH)
        var priceDisplay = ""
        if (data.itemInfo.priceWithTax.isNullOrEmpty()) {

            priceDisplay = "0"
        } else {
            // Keeps the full decimal string only when there is a fractional part: "12.5" gives 12,
            // and 0.5 > 0, so "12.5" is kept; "12000.0" gives 12000 with nothing left over, so
            // "12000" is shown.
            val price = data.itemInfo.priceWithTax?.substringBeforeLast(".")?.toLong()
            priceDisplay = if (data.itemInfo.priceWithTax?.toDouble()!! - price!! > 0)
                data.itemInfo.priceWithTax.toString()
            else price.toString()

        }

        val listDeferred = ArrayList<Deferred<Pair<Int, Int>>>()
        // index is the position of the matching type and is stored below as index + 1, so the
        // first entry becomes 1. If several entries match, each pass rebuilds showPrint and the
        // last one wins.
        mActivity.itemTypesLocal.forEachIndexed { index, itemType ->
            if (itemType == data.itemInfo.itemType) {
                mActivity.itemTypesLocal.forEach { i ->
                    if (i == data.itemInfo.itemType && listDeferred.isEmpty()) {
                        // When no bill record's idRemote equals data.id, nothing is queued and
                        // both sums below come out as 0.
                        mActivity.allBillInfor.forEach { billInfor ->
                            if (data.id == billInfor.idRemote) {
                                var keySymbol = billInfor.billSymbol

                                val providesStatus = ProvidesStatusUsingInvoiceRequest(
                                    keySymbol,
                                    Utils.validateTaxCode(mActivity.mViewModel.getUserName()!!),
                                    billInfor.billForm
                                )
                                // Chuyển đối tượng thành chuỗi JSON bằng Gson
                                val gson = Gson()
                                val providesStatusJson = gson.toJson(providesStatus)

                                // Tạo RequestBody từ chuỗi JSON
                                val requestBody = providesStatusJson.toRequestBody("application/json".toMediaTypeOrNull())
                                // Each request runs as a child of the receiver scope, so all
                                // matching bills are queried in parallel.
                                val deferredResult = async {
                                    mActivity.deferredResult(requestBody)
                                }
                                listDeferred.add(deferredResult)
                            }
                        }
                    }
                }
                // The requests are queued only once, so every matching type awaits the same results
                val results = listDeferred.awaitAll()

                // The second value of each pair is summed as the total and the first as the
                // published count; their difference is stored as the remaining count, so totals of
                // 10 with 4 published store 6.
                val totalCount = results.map { it.second }.sum()

                val publishedCount = results.map { it.first }.sum()

                // The customer id is awaited only after the requests, so the insert and the
                // requests run alongside each other.
                val idBill = inputCustomerInfo.await()

                // printNumber is cut at its first dot, so "3.0" is stored as "3".
                showPrint = ShowPrint(
                    idBill,
                    mActivity.mViewModel.getUserName(),
                    UtilDate.setupStyleDate(date = day, month = month, year = year),
                    totalCount - publishedCount,
                    publishedCount,
                    data.itemInfo.itemType.toString(),
                    data.itemInfo.printNumber!!.split(".")[0],
                    Utils.getAddDotMoney(priceDisplay),
                    index + 1
                )
            }
        }
    }

    // Returns null without saving when no local item type equals the ticket's type.
    return showPrint?.let { mActivity.mViewModel.saveShowPrint(it) }
}
