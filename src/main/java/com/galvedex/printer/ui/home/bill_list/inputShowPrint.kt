/*
 * Builds and saves one ShowPrint summary row for an invoice's item type. It counts published
 * against total tickets by querying status for each local bill tied to the invoice, then stores
 * the row through the view model. The customer-info deferred is awaited only when a row is built,
 * and the function returns saveShowPrint's result, or null when no local item type matches.
 */
package com.galvedex.printer.ui.home.bill_list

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
 * The status requests are async children of the receiver scope, so cancelling that scope cancels
 * them.
 */
suspend fun CoroutineScope.inputShowPrint(data : DataInvoiceTicketPos,activity : BillListActivity,inputCustomerInfo : Deferred<Long?>) : Long? {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so January reaches setupStyleDate as 0.
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        //price with tax
        val priceWithTax = data.itemInfo.priceWithTax
        // Drops a zero fraction: "12.00" has integer part 12 and difference 0, so "12" is used,
        // while "12.50" stays unchanged; text without a dot is its own integer part, and null or
        // empty gives "0".
        val priceWithTaxString = if (priceWithTax.isNullOrEmpty()) "0"
        else {
            val integerPart = priceWithTax.substringBeforeLast(".").toLong()
            if (priceWithTax.toDouble() - integerPart > 0) priceWithTax else integerPart.toString()
        }
        var showPrint : ShowPrint? = null
        // shared by every matching item type, so each await covers the same requests
        val listItemTypeByDate = arrayListOf<Deferred<Pair<Int,Int>>>()

        // If several entries equal the item type, each builds a row and the later one replaces the
        // earlier, so only the last match is saved.
        activity.listItemTypesLocal.forEachIndexed { index, item ->
            if(item == data.itemInfo.itemType){
                // The requests, one per bill whose idRemote equals data.id, are started only once;
                // later matches reuse them.
                activity.listItemTypesLocal.forEachIndexed { indexCoroutine, itemC ->
                if(itemC == data.itemInfo.itemType && listItemTypeByDate.isEmpty()){
                        activity.allBillInfors.forEachIndexed { indexCoroutineBillInfor, itemBillInfor ->
                            if(data.id == itemBillInfor.idRemote){
                                val input = ProvidesStatusUsingInvoiceRequest(
                                    itemBillInfor.billSymbol,
                                    Utils.validateTaxCode(activity.mViewModel.userName!!),
                                    itemBillInfor.billForm
                                )
                                val gson = Gson()
                                val proJson = gson.toJson(input)
                                val body = proJson.toRequestBody(
                                    "application/json".toMediaTypeOrNull()
                                )

                               val load = async {
                                   deferredResult(activity, body)
                               }
                                listItemTypeByDate.add(load)
                            }

                        }
                    }
                }
                var publishedCount = 0
                var totalCount = 0
                // Sums the first values of all results into publishedCount and the second values
                // into totalCount.
                val result = listItemTypeByDate.awaitAll()
                for (i in result){
                    publishedCount += i.first
                }
                for (i in result){
                    totalCount += i.second
                }

                // For results (3, 10) and (2, 5), buyedTicket is 5 and existTicket is 10; quantity
                // keeps the text before the first dot, so "5.0" becomes "5", and position is the
                // one-based index of the match.
                showPrint = ShowPrint(
                    group = inputCustomerInfo.await(), userName = activity.mViewModel.userName, time = UtilDate.setupStyleDate(day,month,year),
                    existTicket = totalCount - publishedCount, buyedTicket = publishedCount, typeTicket = data.itemInfo.itemType.toString(),
                    quantity = data.itemInfo.printNumber!!.split(".")[0], priceTicket = Utils.getAddDotMoney(priceWithTaxString),position = index+1
                )


            }
        }
        return if(showPrint != null){
            activity.mViewModel.saveShowPrint(showPrint!!)
        }else null

    }
