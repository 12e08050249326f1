/*
 * Builds one BillDetail row from a downloaded invoice item and saves it through the view model,
 * returning the Long from saveBillDetail. Tax label, tax amount, net unit price and line total are
 * derived from the item's numeric strings first. The customer id is awaited only at save time.
 */
package com.galvedex.printer.ui.splash

import com.galvedex.printer.R
import com.galvedex.printer.data.local.db.model.BillDetail
import com.galvedex.printer.data.remote.model.invoiceticketpos.DataInvoiceTicketPos
import com.galvedex.printer.utils.Utils
import kotlinx.coroutines.Deferred

suspend fun SplashActivity.inputBillDetail(data: DataInvoiceTicketPos, customerInfo: Deferred<Long>): Long{
    // Only the whole part of taxPercentage counts: "10.0" gives "10%", -2.0 and -1.0 map to fixed
    // labels, and other negatives keep their whole part. "-0.5" splits to "-0", which parses as 0
    // and gives "0%".
    val taxCode = when (data.itemInfo.taxPercentage) {
        null -> ""
        else -> {
            if (data.itemInfo.taxPercentage.split(".")[0].toInt() >= 0)
                "${data.itemInfo.taxPercentage.split(".")[0].toInt()}%"
            else {
                if (data.itemInfo.taxPercentage.toDouble() == -2.0){
                    "Không chịu thuế"
                } else if(data.itemInfo.taxPercentage.toDouble() == -1.0){
                    "Không kê khai"
                } else
                    data.itemInfo.taxPercentage.split(".")[0]
            }
        }
    }
    val taxMoney = when {
        // With no amount sent, it is computed from the whole tax percentage and priceWithTax,
        // which must then be non-null. A null percentage leaves the value null.
        data.itemInfo.taxAmount.isNullOrEmpty() -> data.itemInfo.taxPercentage?.split(".")?.get(0)?.let { getPriceUnitOrTax(it.toInt(), data.itemInfo.priceWithTax!!, false) }
        else -> "${Utils.getAddDotMoney(data.itemInfo.taxAmount)} VNĐ"
    }
    val unitPriceNoTax = when {
        // Same fallback as taxMoney, but the true flag asks for the price before tax.
        data.itemInfo.priceWithoutTax.isNullOrEmpty() -> data.itemInfo.taxPercentage?.split(".")?.get(0)?.let { getPriceUnitOrTax(it.toInt(), data.itemInfo.priceWithTax!!, true) }
        else -> "${Utils.getAddDotMoney(data.itemInfo.priceWithoutTax)} VNĐ"
    }
    val lineTotalAmount = when {
        data.itemInfo.priceWithTax.isNullOrEmpty() -> "0"
        else -> {
            // For "1500.00" the whole part is 1500 with nothing left over, so "1500" is stored.
            // "1500.5" is kept as sent.
            val priceWithTaxWhole = data.itemInfo.priceWithTax!!.substringBeforeLast(".").toLong()
            // Keep the fractional part only when there is one
            if (data.itemInfo.priceWithTax!!.toDouble() - priceWithTaxWhole > 0)
                data.itemInfo.priceWithTax
            else
                priceWithTaxWhole.toString()
        }
    }
    // Suspends on customerInfo until the customer id is ready. printNumber keeps only its whole
    // part.
    return mViewModel.saveBillDetail(
        BillDetail(
            mViewModel.getUserName(),
            customerInfo.await(),
            getString(R.string.hang_hoa),
            data.itemInfo.itemName,
            data.itemInfo.itemCode,
            data.itemInfo.itemType!!,
            data.itemInfo.unitCode,
            data.itemInfo.printNumber!!.split(".")[0],
            unitPriceNoTax,
            taxCode,
            taxMoney,
            Utils.getAddDotMoney(lineTotalAmount),
            data.hasCode,
            Utils.getConfigValue("Price", "valueAfterAdjustAmount20", data.invoiceTicketDynamicDTOS),
            Utils.getConfigValue("NameOfBill", "value", data.invoiceTicketDynamicDTOS)
        )
    )
}
