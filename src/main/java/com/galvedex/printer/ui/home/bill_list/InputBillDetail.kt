/*
 * Builds one BillDetail row from a remote ticket's item info, saves it through the view model and
 * returns the stored id. Tax rate, tax amount, unit price and total are turned into display
 * strings first, and the customer-info deferred is awaited so the row carries that customer's id
 * as its group.
 */
package com.galvedex.printer.ui.home.bill_list

import com.galvedex.printer.R
import com.galvedex.printer.data.local.db.model.BillDetail
import com.galvedex.printer.data.remote.model.invoiceticketpos.DataInvoiceTicketPos
import com.galvedex.printer.utils.Utils
import kotlinx.coroutines.Deferred

suspend fun inputBillDetail(
    data: DataInvoiceTicketPos,
    activity: BillListActivity,
    inputCustomerInfo: Deferred<Long>
): Long {
    // A rate of zero or more keeps its integer part plus a percent sign, so "10.0" gives "10%". -2
    // and -1 map to fixed labels, any other negative keeps only its integer part ("-3.0" gives
    // "-3"), and a null rate gives an empty string.
    val taxPercentageFormat: String = when {
        data.itemInfo?.taxPercentage == null -> {
            ""
        }

        data.itemInfo?.taxPercentage!!.split(".")[0].toInt() >= 0 -> {
            val temp: String =
                data.itemInfo?.taxPercentage!!.split(".")[0].toInt().toString() + "%"
            temp
        }

        data.itemInfo?.taxPercentage!!.toDouble() == -2.0 -> {
            "Không chịu thuế"
        }

        data.itemInfo?.taxPercentage!!.toDouble() == -1.0 -> {
            "Không kê khai"
        }

        else -> {
            data.itemInfo?.taxPercentage!!.split(".")[0]
        }
    }

    // A missing amount is derived by getPriceUnitOrTax from the integer rate and priceWithTax,
    // where false selects the tax part; a null rate leaves it null.
    val taxAmountFormat: String? = if (data.itemInfo?.taxAmount.isNullOrEmpty()) {
        data.itemInfo?.taxPercentage?.split(".")?.get(0)?.let {
            activity.getPriceUnitOrTax(
                it.toInt(),
                data.itemInfo?.priceWithTax!!,
                false
            )
        }
    } else {
        Utils.getAddDotMoney(data.itemInfo?.taxAmount) + " VNĐ"
    }

    // Uses the same derivation as the tax amount, with true selecting the price before tax.
    val priceWithoutTaxFormat: String? = if (data.itemInfo?.priceWithoutTax.isNullOrEmpty()) {
        data.itemInfo?.taxPercentage?.split(".")?.get(0)?.let {
            activity.getPriceUnitOrTax(
                it.toInt(),
                data.itemInfo?.priceWithTax!!,
                true
            )
        }
    } else {
        Utils.getAddDotMoney(data.itemInfo?.priceWithoutTax) + " VNĐ"
    }

    // A zero fraction is dropped but a real one is kept: "1500.0" gives "1500", while "1500.5"
    // stays as it is. A missing price becomes "0".
    val priceWithTax: String = if (data.itemInfo?.priceWithTax.isNullOrEmpty()) {
        "0"
    } else {
        val checkPriceWithTax: Long =
            data.itemInfo?.priceWithTax!!.substringBeforeLast(".").toLong()
        if ((data.itemInfo?.priceWithTax!!.toDouble() - checkPriceWithTax) > 0) {
            data.itemInfo?.priceWithTax!!
        } else {
            checkPriceWithTax.toString()
        }
    }

    // A null itemType, printNumber or hasCode throws here. printNumber keeps only its integer
    // part, so "3.0" becomes "3".
    val billDetail = BillDetail(
        groupUser = activity.mViewModel.userName,
        group = inputCustomerInfo.await(),
        property = activity.getString(R.string.hang_hoa),
        merchandise = data.itemInfo?.itemName,
        codeMerchandise = data.itemInfo?.itemCode,
        typeTicket = data.itemInfo?.itemType!!,
        calcUnit = data.itemInfo?.unitCode,
        amount = data.itemInfo?.printNumber!!.split(".")[0],
        priceUnit = priceWithoutTaxFormat,
        tax = taxPercentageFormat,
        taxMoney = taxAmountFormat,
        totalMoneyAfterTax = Utils.getAddDotMoney(priceWithTax),
        hasCode = data.hasCode!!,
        valueAfterAdjustAmount20 = Utils.getConfigValue(
            "Price",
            "valueAfterAdjustAmount20",
            data.invoiceTicketDynamicDTOS
        ),
        nameOfBill = Utils.getConfigValue(
            "NameOfBill",
            "value",
            data.invoiceTicketDynamicDTOS
        )
    )

    return activity.mViewModel.saveBillDetail(billDetail)
}
