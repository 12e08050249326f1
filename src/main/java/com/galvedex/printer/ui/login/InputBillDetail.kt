/*
 * Formats the item of a fetched invoice ticket into display strings and saves them as one
 * bill-detail row linked to the awaited customer-info id, returning the save's Long result. A
 * missing tax amount or pre-tax price is derived from the tax rate and the tax-inclusive price by
 * the activity's getPriceUnitOrTax.
 */
package com.galvedex.printer.ui.login

import com.galvedex.printer.R
import com.galvedex.printer.data.local.db.model.BillDetail
import com.galvedex.printer.data.remote.model.invoiceticketpos.DataInvoiceTicketPos
import com.galvedex.printer.utils.Utils
import kotlinx.coroutines.Deferred

suspend fun DataInvoiceTicketPos.inputBillDetail(activity: LoginActivity, inputCustomerInfo: Deferred<Long>) : Long = with(itemInfo) {
    val taxPercentage =
        when {
            this.taxPercentage == null -> ""
            // Only the integer part of the rate counts, so "10.0" shows as "10%"; negative codes
            // fall through to the checks below.
            this.taxPercentage!!.split(".")[0].toInt() >= 0 -> this.taxPercentage!!.split(".")[0].toInt().toString() + "%"
            // The codes -2 and -1 map to fixed Vietnamese labels, and any other negative rate
            // keeps only its integer part.
            this.taxPercentage!!.toDouble() == -2.0 -> "Không chịu thuế" // -2
            this.taxPercentage!!.toDouble() == -1.0 -> "Không kê khai" // -1
            else -> this.taxPercentage!!.split(".")[0]
        }

    // A supplied tax amount is dot-grouped with a VNĐ suffix; only a blank one is computed, and a
    // null rate leaves it null.
    val taxAmount =
        if (this.taxAmount.isNullOrEmpty()){
            if(this.taxPercentage == null){
                null
            }else{
                val number = this.taxPercentage!!.split(".")[0]
                activity.getPriceUnitOrTax((number).toInt(), this.priceWithTax!!, false)
            }
        }else{
            Utils.getAddDotMoney(this.taxAmount) + " VNĐ"
        }

    val priceWithOutTaxValue =
        if (priceWithoutTax.isNullOrEmpty()){
            if (this.taxPercentage == null){
                null
            }else{
                activity.getPriceUnitOrTax(this.taxPercentage!!.split(".")[0].toInt(), this.priceWithTax!!, true)
            }
        }else{
            Utils.getAddDotMoney(priceWithoutTax) + " VNĐ"
        }

    var newPrice: String? =
        if (this.priceWithTax.isNullOrEmpty()){
            "0"
        }else{
            // A zero fraction is dropped, so "15000.0" becomes "15000" while "15000.5" is kept as
            // is; a blank price becomes "0".
            val getPrice = this.priceWithTax!!.substringBeforeLast(".").toLong()
            val calculatorPrice = this.priceWithTax!!.toDouble() - getPrice
            if (calculatorPrice > 0){
                this.priceWithTax
            }else{
                getPrice.toString()
            }
        }

    val data = BillDetail(
        activity.mViewModel.getUserName(),
        inputCustomerInfo.await(),
        activity.getString(R.string.hang_hoa),
        itemName,
        itemCode,
        itemType!!,
        unitCode,
        printNumber!!.split(".")[0],
        priceWithOutTaxValue,
        taxPercentage,
        taxAmount,
        Utils.getAddDotMoney(newPrice),
        this@inputBillDetail.hasCode,
        Utils.getConfigValue(_keyConfig = "Price", _key = "valueAfterAdjustAmount20", _listConfigs =this@inputBillDetail.invoiceTicketDynamicDTOS),
        Utils.getConfigValue(_keyConfig = "NameOfBill", _key = "value", _listConfigs = this@inputBillDetail.invoiceTicketDynamicDTOS)
    )

    return activity.mViewModel.saveBillDetail(data)
}
